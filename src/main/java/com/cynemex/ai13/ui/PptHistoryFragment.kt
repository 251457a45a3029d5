/*
 * Lists the user's saved PPT history and lets each entry be opened, exported to a local file or
 * deleted. Row clicks store the chosen item in mBean and the intended action in pendingAction,
 * with 1 meaning export and 0 meaning delete. export() reads both later, possibly after a
 * permission round trip. Downloads finish through EventRefresh events handled in onRefreshEvent.
 * That handler records the downloaded path in both the adapter data and the stored history, and
 * opens the file for exports. onResume rebuilds the list from FileHelper.getHistory() each time
 * the fragment returns to the foreground.
 */
package com.cynemex.ai13.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pdjjxxt.zzzs.R
import com.cynemex.ai13.databinding.FragmentCreationPptBinding
import com.cynemex.ai13.dialog.PublicDialog
import com.cynemex.ai13.entity.EventRefresh
import com.cynemex.ai13.entity.PPTBean
import com.cynemex.ai13.ext.ensureWriteAndReadPermission
import com.cynemex.ai13.net.CacheUtils
import com.cynemex.ai13.net.constants.FeatureEnum
import com.cynemex.ai13.util.DateUtils
import com.cynemex.ai13.util.DownloadTask
import com.cynemex.ai13.util.FileHelper
import com.cynemex.ai13.util.FileOpenUtils
import com.cynemex.ai13.util.ImageLoader
import com.cynemex.ai13.util.ToastUtils2
import membership.MembershipUtils

import java.io.File
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PptHistoryFragment : BaseFragment<FragmentCreationPptBinding>() {

    companion object {
        @JvmStatic
        fun newFragments(): PptHistoryFragment {
            return PptHistoryFragment()
        }
    }


    /**
     * Created with the fragment and attached to the RecyclerView in initData. It is refilled in
     * onResume and after a delete.
     */
    private val historyAdapter = RecyclerAdapterInner(R.layout.adapter_ppt_history)
    /**
     * Set true in onResume and false in onPause. onRefreshEvent drops any event that arrives while
     * this is false.
     */
    private var mOnResume: Boolean = false

    /**
     * Receives the return from the all-files-access settings screen. It resumes export() only on
     * Android 11 and above, and only if access was granted. It relies on mBean and pendingAction
     * having been set before the launch.
     */
    private val myExportActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11及以上的权限申请
            if (Environment.isExternalStorageManager()){
                export()
            }
        }
    }

    inner class RecyclerAdapterInner(i: Int) :
        BaseQuickAdapter<PPTBean, BaseViewHolder>(i) {
        /**
         * For the title, title2 takes priority over title. If both are empty, the title view is
         * hidden.
         */
        override fun convert(baseViewHolder: BaseViewHolder, item: PPTBean) {
            if (!TextUtils.isEmpty(item.title2)) {
                baseViewHolder.setText(R.id.tvTitle, item.title2)
                baseViewHolder.setVisible(R.id.tvTitle, true)
            } else if (!TextUtils.isEmpty(item.title)) {
                baseViewHolder.setText(R.id.tvTitle, item.title)
                baseViewHolder.setVisible(R.id.tvTitle, true)
            } else {
                baseViewHolder.setGone(R.id.tvTitle, true)
            }
            baseViewHolder.getView<LinearLayout>(R.id.rootSearchHistory).setOnClickListener {
                PPTResultActivity.startIntent(requireActivity(), item.pptUrl!!)
            }
            ImageLoader.load(
                requireActivity(),
                item.coverUrl,
                baseViewHolder.getView<ImageView>(R.id.imgSrc))
            // Both times are formatted as yyyy-MM-dd and compared as day strings. A same-day item
            // shows just its time, such as "09:05", through formatTime. Others also show
            // month and day.
            val date = DateUtils.toDate(item.time)
            val now = DateUtils.toDate(System.currentTimeMillis())
            val today = DateUtils.format(now, "yyyy-MM-dd")
            val itemDay = DateUtils.format(date, "yyyy-MM-dd")
            val isToday = DateUtils.isSameDay(today, itemDay)
            if (isToday) {
                baseViewHolder.setText(R.id.tvTime, FileHelper.formatTime(item.time, DateUtils.format(Date(item.time), "HH:mm")))
            } else {
                baseViewHolder.setText(R.id.tvTime, DateUtils.format(date, "MM-dd HH:mm"))
            }
            // mBean and pendingAction are set before any permission check, because export() may
            // only run later from the settings launcher or the permission callback.
            baseViewHolder.getView<LinearLayout>(R.id.linExit).setOnClickListener {
                mBean = item
                pendingAction = 1
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //先判断有没有权限
                    if (!Environment.isExternalStorageManager()) {
                        // The mask stays visible while the dialog is open. Only a callback value
                        // of "1" goes on to open the system screen that grants all-files access
                        // for this package.
                        viewBinding.maskView.visibility = View.VISIBLE
                        val publicDialog13 = PublicDialog.newInstance(13)
                        publicDialog13.setCallBack {
                            viewBinding.maskView.visibility = View.GONE
                            if (it == "1") {
                                val packageName = "" + requireActivity().packageName
                                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.data = Uri.parse("package:$packageName")
                                myExportActivityLauncher.launch(intent)
                            }
                        }
                        publicDialog13.show(requireActivity().supportFragmentManager, "dialog13")
                    } else {
                        export()
                    }
                } else {
                    // Below Android 11 the runtime read and write permission helper is used
                    // instead. The mask is cleared whether the permission is granted or denied.
                    viewBinding.maskView.visibility = View.VISIBLE
                    this@PptHistoryFragment.ensureWriteAndReadPermission(
                        {
                            export()
                            viewBinding.maskView.visibility = View.GONE
                        },
                        {
                            viewBinding.maskView.visibility = View.GONE
                        }
                    )
                }
            }
            baseViewHolder.getView<LinearLayout>(R.id.linDelete).setOnClickListener {
                mBean = item
                pendingAction = 0
                // Deletion also goes through export(). With pendingAction 0 it only asks for confirmation.
                export()
            }
        }

    }

    /**
     * Shared between the row click handlers, export(), the settings launcher and onRefreshEvent.
     * The last row tapped wins.
     */
    private var mBean: PPTBean? = null
    private var pendingAction: Int = 0

    /**
     * Download target created by export(). onRefreshEvent reads it to record and open the finished
     * file.
     */
    private var file: File? = null

    /**
     * Runs the action that pendingAction selects for mBean. With 1, it opens the existing download
     * or starts a new one. With any other value, it asks for confirmation and then deletes the
     * entry from the stored history.
     */
    fun export() {
        if (pendingAction == 1) {
            // A previous download is reused only if its recorded path is non-empty and the file
            // still exists. Otherwise a fresh .ppt file is created and downloaded again.
            if (!TextUtils.isEmpty(mBean!!.downFilePath) && File(mBean!!.downFilePath!!).exists()) {
                FileOpenUtils.openFile(requireActivity(), File(mBean!!.downFilePath!!), "application/vnd.ms-powerpoint")
                return
            }
            file = FileHelper.createFile(requireActivity(), ".ppt", "PPT__")
            DownloadTask(requireActivity()).execute(
                mBean!!.pptUrl, file!!.absolutePath
            )
            // The loading dialog is closed by DOWNLOAD_FAILED, DOWNLOAD_DONE or an exception in
            // onRefreshEvent.
            showLoadDialog(false, "正在加载中...")
        } else {
            val publicDialog9 = PublicDialog.newInstance(9)
            publicDialog9.setCallBack {
                // After confirmation, the stored history is reloaded, and the first entry whose
                // pptUrl matches mBean is removed and saved.
                val listLocal = FileHelper.getHistory()
                for (item in listLocal) {
                    if (item.pptUrl == mBean!!.pptUrl) {
                        listLocal.remove(item)
                        FileHelper.saveHistory(listLocal)
                        if (listLocal.size > 0) {
                            // The list is reversed so that the last stored entry appears at the
                            // top, matching the order onResume uses.
                            historyAdapter.setList(listLocal.reversed())
                            viewBinding.recyclerView.visibility = View.VISIBLE
                            viewBinding.emptyLayout.visibility = View.GONE
                        } else {
                            viewBinding.recyclerView.visibility = View.GONE
                            viewBinding.emptyLayout.visibility = View.VISIBLE
                        }
                        // The loop must stop right after remove(), because it iterates the same
                        // list it just modified.
                        break
                    }
                }
            }
            publicDialog9.show(
                requireActivity().supportFragmentManager,
                "publicDialog9"
            )
        }
    }

    override fun initData() {
        super.initData()
        viewBinding.btnMine.setOnClickListener {
            startActivity(Intent(requireActivity(), MineNewActivity::class.java))
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.recyclerView.adapter = historyAdapter
    }

    override fun onPause() {
        super.onPause()
        mOnResume = false
    }

    override fun onResume() {
        super.onResume()
        try {
            mOnResume = true
            // The user counts as logged in when the cached user name is non-empty. The same test
            // gates the history list below.
            val isLogin = !TextUtils.isEmpty(CacheUtils.getUserPassword().userName)
            val canUse = CacheUtils.canUse(FeatureEnum.AI_TOOL)
            // tipLayout is visible only when the user is logged in, is in member mode or needs to
            // pay, and can use the AI_TOOL feature. For example, a logged-in non-member with
            // isNeedPay false sees no tip, even when canUse is true.
            if (!isLogin) viewBinding.tipLayout.visibility = View.GONE
            else if (MembershipUtils.isMemberMode() || CacheUtils.isNeedPay()) {
                viewBinding.tipLayout.visibility = if (canUse) View.VISIBLE else View.GONE
            } else viewBinding.tipLayout.visibility = View.GONE

            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                val listPPT = FileHelper.getHistory()
                // With three stored entries A, B and C, the adapter shows C, B, A. An empty or
                // missing history shows emptyLayout instead.
                if (listPPT != null && listPPT.size > 0) {
                    historyAdapter.setList(listPPT.reversed())
                    viewBinding.recyclerView.visibility = View.VISIBLE
                    viewBinding.emptyLayout.visibility = View.GONE
                } else {
                    viewBinding.recyclerView.visibility = View.GONE
                    viewBinding.emptyLayout.visibility = View.VISIBLE
                }
            } else {
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.emptyLayout.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_creation_ppt
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Registers the fragment on the event bus, so that onRefreshEvent receives EventRefresh
     * messages on the main thread.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(message: EventRefresh?) {
        try {
            if (mOnResume) {
                when (message!!.path) {
                    EventRefresh.DOWNLOAD_DONE -> {
                        hideLoadDialog()
                        // The path is written into both the in-memory rows and the persisted
                        // history, so the next export tap takes the local-file branch in export().
                        // saveHistory runs once for each matching stored entry.
                        for (item in historyAdapter.data) {
                            if (item.pptUrl == mBean!!.pptUrl) {
                                item.downFilePath = file!!.absolutePath
                            }
                        }
                        val listLocal = FileHelper.getHistory()
                        for (item in listLocal) {
                            if (item.pptUrl == mBean!!.pptUrl) {
                                item.downFilePath = file!!.absolutePath
                                FileHelper.saveHistory(listLocal)
                            }
                        }
                        // Only an export opens the file. If a delete was tapped since,
                        // pendingAction is 0 and the download is just recorded.
                        if (pendingAction == 1) {
                            FileOpenUtils.openFile(requireActivity(), file, "application/vnd.ms-powerpoint")
                        }
                    }

                    // Shows a download-failure toast and closes the loading dialog. file and the
                    // stored history stay unchanged.
                    EventRefresh.DOWNLOAD_FAILED -> {
                        ToastUtils2.show(requireActivity(), "下载PPT失败")
                        hideLoadDialog()
                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoadDialog()
        }
    }
}
