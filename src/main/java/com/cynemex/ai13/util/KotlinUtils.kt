/*
 * Gates two user actions in an activity: a paid AI action, and opening PictureAllActivity only
 * once storage access is available. The paid action needs a logged-in user first. It then runs
 * getAiUseCount and then ensureUsePay before the caller's callback runs. From Android R onward,
 * storage access means all-files access, granted on a system settings screen whose return is
 * handled by a launcher registered in the constructor. Every route into PictureAllActivity uses
 * request code 0x200, so the activity sees the same code whichever way it was reached.
 */
package com.cynemex.ai13.util

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.login.LoginManager
import com.cynemex.ai13.dialog.PublicDialog
import com.cynemex.ai13.entity.IDialogCallBack
import com.cynemex.ai13.ext.ensureUsePay
import com.cynemex.ai13.ext.getAiUseCount
import com.cynemex.ai13.net.CacheUtils
import com.cynemex.ai13.ui.LoginActivity
import com.cynemex.ai13.ui.PictureAllActivity
import com.cynemex.ai13.ui.ThemeCreateMainActivity

/**
 * Must be constructed while the activity is still initializing, because registerForActivityResult
 * throws once the activity is started.
 */
class KotlinUtils (context: AppCompatActivity){
    /**
     * The result code is ignored and the permission is read again from Environment; if it is still
     * missing, nothing happens.
     */
    private val allFilesAccessLauncher: ActivityResultLauncher<Intent> =
        context.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT && Environment.isExternalStorageManager()) {
                // 权限已授予，可以执行后续操作
                context.startActivityForResult(
                    Intent(
                        context,
                        PictureAllActivity::class.java
                    ), 0x200
                )
            }
        }



    /**
     * If the stored user name is null or empty, a login prompt is shown instead; otherwise
     * callBack runs only if both getAiUseCount and ensureUsePay invoke their lambdas.
     */
    fun payNet(context: AppCompatActivity,callBack: IKotlinUtils,loginManager: LoginManager?) {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            val dialog = PublicDialog.newInstance(7)
            // The dialog's type argument is unused, so any callback from this dialog leads to a
            // login screen.
            dialog.setCallBack { type ->
                if(FileHelper.isOneKeyLoginEnabled()){
                    // loginManager must be non-null whenever FileHelper.isOneKeyLoginEnabled() is true.
                    loginManager!!.launchLoginPage(context)
                }else{
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            dialog.show(context.supportFragmentManager, "PublicDialog")
        } else {
            getAiUseCount(context) {
                ensureUsePay(
                    context
                ) {
                    callBack.callback()
                }
            }
        }
    }
    fun pickDocument(context: ThemeCreateMainActivity) {
        if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
            if (Environment.isExternalStorageManager()) {
                context.startActivityForResult(Intent(context, PictureAllActivity::class.java), 0x200)
            } else {
                // If building or showing the dialog throws, the generic settings screen opens
                // directly, without the package URI and outside the launcher, so
                // PictureAllActivity is not opened afterwards.
                try {
                    val dialog = PublicDialog.newInstance(24)
                    dialog.setCallBack { type ->
                        val intent =
                            Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                        // The package URI points the settings screen at this app's own entry.
                        intent.data =
                            Uri.parse("package:" + context.packageName)
                        allFilesAccessLauncher.launch(intent)
                    }
                    dialog.show(context.supportFragmentManager, "dialog13")
                } catch (e: java.lang.Exception) {
                    var intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    context.startActivity(intent)
                }
            }
        } else {
            // Below R, runtime storage permissions are requested instead; a refusal does nothing.
            PermissionHelper.requestPermission(context, "存储权限，用于浏览本地文件",
                PermissionHelper.STORAGE_PERMISSIONS,
                object: PermissionHelper.PermissionCallback {
                    override fun onConsent() {
                        context.startActivityForResult(Intent(context, PictureAllActivity::class.java), 0x200)
                    }
                    override fun onReject() {
                    }
                })
        }
    }
    companion object{
        /**
         * Runs the same pay chain as payNet but with no login check, passing "1" to ok on success;
         * JvmStatic lets Java callers use KotlinUtils.getTag.
         */
        @kotlin.jvm.JvmStatic
        fun getTag(context: FragmentActivity, iDialogCallBack2: IDialogCallBack) {
            getAiUseCount(context) {
                ensureUsePay(
                    context
                ) {
                    iDialogCallBack2.ok("1")
                }
            }
        }
    }
    /**
     * Receives the go-ahead from payNet once the login and pay checks have passed.
     */
    interface IKotlinUtils {
        fun callback()
    }
}
