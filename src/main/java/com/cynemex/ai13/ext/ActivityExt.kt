/*
 * Helpers the screens share. getAiUseCount refreshes the stored used-count from the backend, and
 * ensureUsePay decides from that count and the backend's settings whether a paid action may run.
 * ensureUsePay reads only the stored count, so it sees a fresh number only after getAiUseCount has
 * stored one. The permission and toast extensions wrap PermissionHelper and ToastUtils2.
 */
package com.cynemex.ai13.ext

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cynemex.ai13.net.AppExecutors
import com.cynemex.ai13.net.CacheUtils
import com.cynemex.ai13.net.HttpUtils
import com.cynemex.ai13.net.common.CommonApiService
import com.cynemex.ai13.net.common.dto.AddFreeUseCountDto
import com.cynemex.ai13.net.constants.SysConfigEnum
import com.cynemex.ai13.ui.PayActivity
import com.cynemex.ai13.util.PermissionHelper
import com.cynemex.ai13.util.PreferenceUtils
import com.cynemex.ai13.util.ToastUtils2
import membership.MembershipUtils

/**
 * Fetches how many free uses the signed-in user has spent into USE_NUMBER (the count that
 * AiInterface.sendCounts also reads), then runs [block] on the UI thread. A failed fetch keeps the
 * last known count.
 */
fun getAiUseCount(context: FragmentActivity, block: () -> Unit) {
    AppExecutors.runNetworkIO {
        try {
            val response = HttpUtils.getInstance().getService(CommonApiService::class.java)
                .getUseCount(AddFreeUseCountDto("CHAT_CONSTANTUIL"))
            if (response != null && response.success() && response.data != null) {
                PreferenceUtils.put("USE_NUMBER", response.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after both success and failure, so block always gets its turn unless the activity
        // is finishing by then.
        AppExecutors.runOnUi {
            if (!context.isFinishing) block()
        }
    }
}

/**
 * Runs [block] when the app sells nothing, the user is a member, or free uses remain; otherwise
 * stops at the pay screen.
 */
fun ensureUsePay(context: FragmentActivity, block: () -> Unit) {
    val trials = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
    // Stays 0 until a first fetch stores a count.
    val used = PreferenceUtils.get("USE_NUMBER", 0) as Int
    // Example: with 3 trials and 2 used, block runs; with 3 used, the user goes to pay unless
    // payment is off or the user is a member. A missing or non-numeric trials setting gives 0, so
    // a non-member is sent to pay whenever payment applies.
    if (!CacheUtils.isNeedPay() || MembershipUtils.isMember() || used < trials) {
        block()
    } else {
        context.toast("免费次数已用完，开通会员后继续使用")
        context.startActivity(Intent(context, PayActivity::class.java))
    }
}

fun FragmentActivity.ensureWriteAndReadPermission(granted: () -> Unit, denied: () -> Unit) {
    PermissionHelper.requestPermission(this, "存储权限，用于保存文件", PermissionHelper.STORAGE_PERMISSIONS,
        object : PermissionHelper.PermissionCallback {
            override fun onConsent() = granted()
            override fun onReject() = denied()
        })
}

/**
 * Fragment form of the same request. requireActivity throws if the fragment is not attached.
 */
fun Fragment.ensureWriteAndReadPermission(granted: () -> Unit, denied: () -> Unit) =
    requireActivity().ensureWriteAndReadPermission(granted, denied)

fun Context.toast(message: String) = ToastUtils2.show(this, message)
