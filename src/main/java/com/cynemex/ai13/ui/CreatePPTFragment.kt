/*
 * Offers four presentation theme entries and a profile entry. Each theme opens
 * ThemeCreateMainActivity with its own number from 1 to 4 when a stored user name exists, and
 * otherwise shows a login dialog. The four theme handlers differ only in that number, so a change
 * to the login path has to be repeated in all four. onResume recomputes the VIP tag from login
 * state, membership, isNeedPay() and the AI_TOOL allowance, with the same rules AppToolsFragment
 * uses.
 */
package com.cynemex.ai13.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.login.LoginManager
import com.pdjjxxt.zzzs.R
import com.cynemex.ai13.databinding.FragmentCreatePptBinding
import com.cynemex.ai13.dialog.PublicDialog
import com.cynemex.ai13.net.CacheUtils
import com.cynemex.ai13.net.constants.FeatureEnum
import com.cynemex.ai13.util.FileHelper
import membership.MembershipUtils

class CreatePPTFragment : BaseFragment<FragmentCreatePptBinding>() {

    companion object {

        @JvmStatic
        fun newFragments(): CreatePPTFragment {
            return CreatePPTFragment()
        }
    }




    /**
     * Listeners are attached once here; only the VIP tag is refreshed on resume.
     */
    override fun initData() {
        // The number passed is fixed per layout, not set by the order in which the listeners are
        // attached; clickTheme2Layout passes 2.
        viewBinding.clickTheme2Layout.setOnClickListener {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                ThemeCreateMainActivity.startIntent(requireActivity(), 2)
            } else {
                val publicDialog = PublicDialog.newInstance(7)
                // The callback only starts a login, either one-key or through LoginActivity; after
                // signing in the user has to tap the theme again.
                publicDialog.setCallBack { s ->
                    if (FileHelper.isOneKeyLoginEnabled()) {
                        // The LoginManager is built on first need and reused by every theme
                        // handler, so it is non-null at the !! that follows.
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

        // Same flow as theme 2, passing 1.
        viewBinding.clickTheme1Layout.setOnClickListener {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                ThemeCreateMainActivity.startIntent(requireActivity(), 1)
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

        // Same flow, passing 3.
        viewBinding.clickTheme3Layout.setOnClickListener {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                ThemeCreateMainActivity.startIntent(requireActivity(), 3)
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

        // Same flow, passing 4.
        viewBinding.clickTheme4Layout.setOnClickListener {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                ThemeCreateMainActivity.startIntent(requireActivity(), 4)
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

        // The profile screen opens whether or not a user name is stored.
        viewBinding.clickMineLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), MineNewActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // isEmpty is true when no user name is stored, so !isEmpty marks the signed-in branch.
        val isEmpty = TextUtils.isEmpty(CacheUtils.getUserPassword().userName)
        val canUse = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        if (!isEmpty) {
            // Example: signed in, not a member and isNeedPay() false hides the tag. A member whose
            // canUse(AI_TOOL) is false also hides it, and the same member with canUse true shows
            // it.
            if (!MembershipUtils.isMember() && !CacheUtils.isNeedPay()) {
                viewBinding.vipTagView.visibility = View.GONE
            } else {
                viewBinding.vipTagView.visibility =  if (canUse) View.VISIBLE else View.GONE
            }
        } else {
            viewBinding.vipTagView.visibility = View.GONE
        }
    }

    /**
     * Only the layout id is returned; the inflater, container and saved state are not used here.
     */
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_create_ppt
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
