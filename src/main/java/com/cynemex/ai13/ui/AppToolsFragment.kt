/*
 * Shows a screen of ten fixed tool tiles plus a history entry and a profile entry, and opens a
 * feature only when a stored user name exists, otherwise offering a login dialog. On every resume,
 * loads() reads all CreationListInfo rows from the local database inside the fragment's lifecycle
 * scope, stores them in listcreationListInfo and passes them to the adapter. Each tile click picks
 * a row by its fixed position in that list, so a tile responds only after a load has returned
 * enough rows. onResume also sets the VIP tag from login state, membership, isNeedPay() and the
 * AI_TOOL allowance.
 */
package com.cynemex.ai13.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.login.LoginManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pdjjxxt.zzzs.R
import com.cynemex.ai13.database.DatabaseSingle
import com.cynemex.ai13.database.entity.CreationListInfo
import com.cynemex.ai13.databinding.FragmentToolsBinding
import com.cynemex.ai13.dialog.PublicDialog
import com.cynemex.ai13.net.CacheUtils
import com.cynemex.ai13.net.constants.FeatureEnum
import com.cynemex.ai13.util.FileHelper
import kotlinx.coroutines.launch
import membership.MembershipUtils

class AppToolsFragment : BaseFragment<FragmentToolsBinding>() {

    companion object {

        @JvmStatic
        fun newFragments(): AppToolsFragment {
            return AppToolsFragment()
        }
    }

    /**
     * Replaced on every resume by loads(). It stays empty until the first query returns, and a
     * tile whose row is missing does nothing.
     */
    var listcreationListInfo: MutableList<CreationListInfo> = mutableListOf()
    /**
     * Gets its rows only from loads() through setList; convert() sets each item's background from
     * a drawable name and its title text.
     */
    private val toolsAdapter = RecyclerAdapterInner(R.layout.adapter_inner_tab)

    /**
     * Tile i opens the row at index i in the order getAll() returned them, from clickXmtLayout at
     * 0 to clickTtczLayout at 9; getOrNull turns a tile into a no-op when the list is shorter, so
     * with 4 rows only the first four tiles respond.
     */
    private fun click() {
        viewBinding.apply {
            clickXmtLayout.setOnClickListener {
                listcreationListInfo.getOrNull(0)?.let { startCreationActivity(it) }
            }
            clickDspjbLayout.setOnClickListener {
                listcreationListInfo.getOrNull(1)?.let { startCreationActivity(it) }
            }
            clickGzzjLayout.setOnClickListener {
                listcreationListInfo.getOrNull(2)?.let { startCreationActivity(it) }
            }
            clickJqbjLayout.setOnClickListener {
                listcreationListInfo.getOrNull(3)?.let { startCreationActivity(it) }
            }
            clickYjgLayout.setOnClickListener {
                listcreationListInfo.getOrNull(4)?.let { startCreationActivity(it) }
            }
            clickZtwzLayout.setOnClickListener {
                listcreationListInfo.getOrNull(5)?.let { startCreationActivity(it) }
            }
            clickMfzwLayout.setOnClickListener {
                listcreationListInfo.getOrNull(6)?.let { startCreationActivity(it) }
            }
            clickSgqsLayout.setOnClickListener {
                listcreationListInfo.getOrNull(7)?.let { startCreationActivity(it) }
            }
            clickZbdhLayout.setOnClickListener {
                listcreationListInfo.getOrNull(8)?.let { startCreationActivity(it) }
            }
            clickTtczLayout.setOnClickListener {
                listcreationListInfo.getOrNull(9)?.let { startCreationActivity(it) }
            }

            // History needs no list row, only a non-empty stored user name; the else branch
            // repeats the login flow of startCreationActivity.
            clickHistoryLayout.setOnClickListener {

                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                    startActivity(Intent(requireActivity(), HistoryRecordActivity::class.java))
                } else {
                    val publicDialog = PublicDialog.newInstance(7)
                    publicDialog.setCallBack { s ->
                        if (FileHelper.isOneKeyLoginEnabled()) {
                            // The LoginManager is created on first use and kept for later taps, so
                            // it is non-null when the !! below runs.
                            if (oneKeyLoginUtils == null) {
                                oneKeyLoginUtils = LoginManager()
                            }
                            oneKeyLoginUtils!!.launchLoginPage(requireActivity())
                        } else {
                            startActivity(Intent(requireActivity(), LoginActivity::class.java))
                        }
                    }
                    publicDialog.show(childFragmentManager, "PublicDialog")
                }
            }

        }
    }


    private fun loads() {
        // The lifecycle scope cancels this work when the fragment's lifecycle ends; any exception
        // is swallowed, which leaves the previous list and adapter contents unchanged.
        lifecycleScope.launch {
            try {
                val creationListInfoDao = DatabaseSingle.instance.db.creationListInfoDao()
                // The field is assigned before setList, so tile clicks and the adapter read the
                // same rows.
                listcreationListInfo =
                    creationListInfoDao.getAll().toMutableList()

                toolsAdapter.setList(listcreationListInfo)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The signed-in test is only a non-empty stored user name. When it is empty, the dialog
     * callback starts one-key login if FileHelper enables it and LoginActivity otherwise, and the
     * requested tool is not opened afterwards.
     */
    private fun startCreationActivity(info: CreationListInfo) {
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            requireContext().let { CreationActivity.startActivity(it, info) }
        } else {
            val publicDialog = PublicDialog.newInstance(7)
            publicDialog.setCallBack { s ->
                if (FileHelper.isOneKeyLoginEnabled()) {
                    if (oneKeyLoginUtils == null) {
                        oneKeyLoginUtils = LoginManager()
                    }
                    oneKeyLoginUtils!!.launchLoginPage(requireActivity())
                } else {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }
            }
            publicDialog.show(childFragmentManager, "PublicDialog")
        }
    }

    override fun initData() {
        super.initData()
        click()

        viewBinding.mineLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), MineNewActivity::class.java))
        }

    }


    inner class RecyclerAdapterInner(layoutResId: Int) :
        BaseQuickAdapter<CreationListInfo, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CreationListInfo) {
            holder.setBackgroundResource(
                R.id.imgSrc,
                getImageResourceId(item.image)
            )
            holder.setText(R.id.tvTitle, item.title)
        }

        //根据名称获取图片资源ID
        private fun getImageResourceId(name: String): Int {
            // getIdentifier returns 0 when no drawable has that name, so a row with an unknown
            // image name passes resource id 0 as the background.
            return resources.getIdentifier(name, "drawable", context.packageName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up rows that changed while this fragment was not shown.
        loads()

        // isLogin is true when the user name is empty, so the first branch below is the signed-in
        // case. Signed in, not a member and isNeedPay() false hides the tag. A member, or
        // isNeedPay() true, shows it only when canUse(AI_TOOL) is true. Signed out always hides
        // it.
        val isLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().userName)
        val canUse = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        if (!isLogin) {
            if (!MembershipUtils.isMember() && !CacheUtils.isNeedPay()) {
                viewBinding.vipTag.visibility = View.GONE
            } else {
                viewBinding.vipTag.visibility = if (canUse) View.VISIBLE else View.GONE
            }
        } else {
            viewBinding.vipTag.visibility = View.GONE
        }
    }

    public override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_tools
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
