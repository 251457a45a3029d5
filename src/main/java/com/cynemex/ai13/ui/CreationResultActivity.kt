/*
 * Shows an AI-generated text for a prompt and a CreationListInfo passed in the intent, streaming
 * partial output into the screen and then letting the user copy, share or save it as a text file.
 * init reads the extras, prepares the target file and calls initData, which either audits the
 * prompt first or requests the result straight away. The request listener appends partial chunks
 * and, on the final result, stores a record and marks the item as history. mNum and leaving are
 * shared by the audit, the listener, back handling and onDestroy to decide whether to confirm
 * leaving, hide errors and post a refresh event.
 */
package com.cynemex.ai13.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.pdjjxxt.zzzs.R
import com.cynemex.ai13.database.DatabaseSingle
import com.cynemex.ai13.database.entity.CreationListInfo
import com.cynemex.ai13.database.entity.CreationRecordInfo
import com.cynemex.ai13.databinding.ActivityCreationResultBinding
import com.cynemex.ai13.dialog.DialogTipAiFirst222
import com.cynemex.ai13.dialog.PublicDialog
import com.cynemex.ai13.entity.EventRefresh
import com.cynemex.ai13.entity.IDialogCallBack
import com.cynemex.ai13.entity.RefreshHistoryEventBus
import com.cynemex.ai13.ext.ensureWriteAndReadPermission
import com.cynemex.ai13.ext.toast
import com.cynemex.ai13.net.CacheUtils
import com.cynemex.ai13.net.ai.AiInterface
import com.cynemex.ai13.net.constants.SysConfigEnum
import com.cynemex.ai13.util.PreferenceUtils
import com.cynemex.ai13.util.DateUtils
import com.cynemex.ai13.util.FileHelper
import com.cynemex.ai13.util.ToastUtils2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class CreationResultActivity : BaseActivity<ActivityCreationResultBinding>() {

    /**
     * Text used by copy, share and save; it mirrors the streamed text and is then replaced by the
     * final result.
     */
    private var mData = ""
    private var mSendText = ""

    /**
     * Captured through the listener's onCancel and cancelled in onDestroy.
     */
    var mCall: okhttp3.Call? = null
    var file: File? = null
    /**
     * 0 means no stored result, so back asks for confirmation; 3 means leave without asking; 1
     * means a record was written, so onDestroy posts a refresh event.
     */
    var mNum = 0
    lateinit var info: CreationListInfo
    /**
     * Accumulates the partial chunks; it is never cleared, so each chunk is appended to everything
     * received before.
     */
    private var resultData: String = ""
    /**
     * Set once the user chooses to leave, so a later error from the request is not toasted.
     */
    var leaving = false

    companion object {
        /**
         * The keys must match those read in init, which uses !! and throws when either extra is
         * missing.
         */
        fun startActivity(context: Context, str: String, info: CreationListInfo) {
            context.startActivity(Intent(context, CreationResultActivity::class.java).apply {
                putExtra("EXTRA_DATA_CHAT_STR", info)
                putExtra("EXTRA_DATA", str)
            })
        }
    }


    override fun init() {
        setCustomTitle("生成结果")

        val imgClickFinish = findViewById<ImageView>(R.id.imgClickFinish)
        mSendText =
            intent.getStringExtra("EXTRA_DATA")!!
        info = intent.getParcelableExtra("EXTRA_DATA_CHAT_STR")!!
        // The file is created up front from info.title; save re-creates it if it was removed
        // since.
        file = FileHelper.createFile(this, ".txt", info.title)

        initData()

        viewBinding.btnExport.setOnClickListener {
            // From Android 11 export first needs all-files access; without it dialog 13 is shown,
            // where "@#" just closes it and "1" opens the system settings screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    viewBinding.loadingLayout.visibility = View.VISIBLE
                    val dialogTip13 = PublicDialog.newInstance(13)
                    dialogTip13.setCallBack {
                        viewBinding.loadingLayout.visibility = View.GONE
                        if ("@#" == it) {
                            return@setCallBack
                        }
                        if (it == "1") {
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data = Uri.parse("package:$packageName")
                            myExportActivityLauncher.launch(intent)
                        }
                    }
                    dialogTip13.show(supportFragmentManager, "dialog13")
                } else {
                    export()
                }
            } else {
                // Below Android 11 the runtime permission is requested; the loading overlay is
                // hidden whether it is granted or denied.
                viewBinding.loadingLayout.visibility = View.VISIBLE
                ensureWriteAndReadPermission({
                    export()
                    viewBinding.loadingLayout.visibility = View.GONE
                }, {
                    viewBinding.loadingLayout.visibility = View.GONE
                })
            }
        }
        viewBinding.btnSave.setOnClickListener {
            viewBinding.loadingLayout.visibility = View.VISIBLE
            ensureWriteAndReadPermission({
                    // save returns "" on failure, which picks the failure toast.
                    toast(if (save().isEmpty()) "保存失败" else "保存成功")
                viewBinding.loadingLayout.visibility = View.GONE
            }, {
                viewBinding.loadingLayout.visibility = View.GONE
            })
        }
        viewBinding.btnCopy.setOnClickListener {
            // While streaming, this copies the partial text gathered so far.
            FileHelper.copyToClipboard(this, mData)
            toast("复制成功")
        }

        adControl.loadAd(viewBinding.adContainer, this)
        imgClickFinish.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Registered as a property so it exists before the activity starts; on return it exports only
     * if access was granted, otherwise nothing happens.
     */
    private val myExportActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    export()
                }
            }
        }

    fun export() {
        // Shares the text itself through a share intent; no file is written.
        val intent = IntentUtils.getShareTextIntent(mData)
        startActivity(intent)
    }

    private fun initData() {

        // The audit runs only when the config flag is set; it defaults to false, so the request
        // goes out directly.
        if( CacheUtils.getConfigBoolean(SysConfigEnum.AITOOL_ENABLE_TEXTCENSOR.keyName,false) ){
            auditThenRequest()
        }else{
            net()
        }



        viewBinding.tvSendContent.text = mSendText

        // Any exception here is printed and tvTime keeps its layout text; the request has already
        // been started.
        try {
            val curDate = DateUtils.format(
                DateUtils.toDate(System.currentTimeMillis()),
                "yyyy-MM-dd"
            )
            val isSameDay = DateUtils.isSameDay(
                DateUtils.format(
                    DateUtils.toDate(System.currentTimeMillis()),
                    "yyyy-MM-dd"
                ), curDate
            )
            // On the same day the time is "HH:mm" passed through FileHelper.formatTime, otherwise
            // "MM-dd HH:mm".
            if (isSameDay) {
                val hhmm = DateUtils.format(Date(System.currentTimeMillis()), "HH:mm")
                viewBinding.tvTime.text = FileHelper.formatTime(System.currentTimeMillis(), hhmm)
            } else {
                viewBinding.tvTime.text = DateUtils.format(DateUtils.toDate(System.currentTimeMillis()), "MM-dd HH:mm")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun auditThenRequest(){
        AiInterface.contextAudit(mSendText){
            // The audit result is handled on the main thread because it touches views and dialogs.
            runOnUiThread {
                when(it){
                    -2  -> {
                        ToastUtils.showShort("检测敏感词，获取token失败,请稍后重试")
                        leaving = true
                        mNum = 3
                        onBackPressed()
                    }
                    -1  -> {
                        // Rejected prompt: a dialog is shown and its callback leaves the screen
                        // the same way; codes other than -2, -1 and 1 do nothing.
                        val dialog = DialogTipAiFirst222.newInstance()
                        dialog.setCallback {
                            leaving = true
                            mNum = 3
                            onBackPressed()
                        }
                        dialog.show(supportFragmentManager,"DialogTipAiFirst222")
                    }
                     1  -> {
                        net()
                    }
                }
            }
        }
    }

    private fun net() {
        AiInterface.requestResponse(this, mSendText, "", object :
            AiInterface.Listener {
            override fun onCancel(call: Call?) {
                mCall = call
            }
            override fun onTooLongError() {
            }
            override fun onSucceed(requestAdType: Int, data: String) {
                // A chunk arriving after the screen began finishing would touch views that are
                // going away.
                if( isFinishing ){
                    return
                }
                // 0 and 1 deliver partial output, any other code the final result
                if (requestAdType == 0 || requestAdType == 1) {
                    if (requestAdType == 0) {
                        // Only type 0 hides the bottom layout; it is shown again when the final
                        // result arrives.
                        viewBinding.bottomLayout.visibility = View.GONE
                    }
                    // For example chunks "Hel" then "lo" give resultData "Hello", shown in full
                    // each time.
                    resultData = resultData + data
                    mData = resultData
                    viewBinding.tvResult.text = resultData
                    // Posted so the scroll runs after the new text has been laid out.
                    viewBinding.scrollView.post {
                        viewBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                } else {
                    // The final data replaces the streamed text rather than being appended to it.
                    mData = data

                    viewBinding.tvResult.text = mData

                    viewBinding.bottomLayout.visibility = View.VISIBLE
                    //保存历史记录
                    lifecycleScope.launch {
                        val record = CreationRecordInfo(
                            info.id,
                            info.title,
                            mSendText,
                            data,
                            System.currentTimeMillis(),
                            CacheUtils.getUserPassword().userName,
                            info.image
                        )
                        val recordDao = DatabaseSingle.getInstance().db.creationRecordInfoDao()
                        recordDao.insert(record)//添加新数据
                        // The list item is updated so it shows as history with this prompt, time
                        // and user.
                        info.apply {
                            isHistory = true
                            messageContent = mSendText
                            historyTime = System.currentTimeMillis()
                            userName = CacheUtils.getUserPassword().userName
                        }
                        DatabaseSingle.getInstance().db.creationListInfoDao().update(info)
                        EventBus.getDefault().post(RefreshHistoryEventBus())
                        PreferenceUtils.put("SHOW_CREATION3", true)
                        mNum = 1
                    }
                }
            }
            override fun onError(requestAdType: Int, data: String) {
                // After the user chose to leave, the request is cancelled and its error is
                // expected, so nothing is shown.
                if( leaving ){
                    return
                }
                ToastUtils2.show(this@CreationResultActivity,"生成失败,$data")
                // Any other error closes the screen after the toast.
                finish()
            }
            override fun onComplete() {}
        })
    }

    /** The saved file's path, or "" when it could not be written. */
    fun save(): String {
        // If the file was deleted since init, a new one is created from the same title.
        if (!file!!.exists()) {
            file = FileHelper.createFile(this, ".txt", info.title)
        }
        try {
            val parentFile = file!!.parentFile
            if (parentFile != null) {
                if (!parentFile.exists()) {
                    if (!parentFile.mkdirs()) {
                        if (parentFile.exists()) {
                            parentFile.delete()
                        }
                    }
                }
            }
            // FileOutputStream overwrites earlier content; the text is written with Kotlin's
            // default UTF-8, and only IOException is caught, returning "".
            FileOutputStream(file).use { it.write(mData.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        return file!!.absolutePath
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation_result
    }

    override fun usesAdControl() = true

    override fun onBackPressed() {
        // With no stored result, back asks first. Confirming sets leaving so the cancelled request's
        // error is not shown.
        if( mNum == 0 ){
            // Dialog 6 confirms leaving; leaving is set before finish so the error from the
            // cancelled request is ignored.
            val dialog6 = PublicDialog.newInstance(6)
            dialog6.setCallBack(object : IDialogCallBack{
                override fun ok(txt: String) {
                    leaving = true
                    finish()
                }
            })
            dialog6.show(supportFragmentManager,"PublicDialog6")
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Listeners for the record-saved event are told only when this screen stored a new record.
        if( mNum == 1 ){
            EventBus.getDefault().post(EventRefresh(EventRefresh.RECORD_SAVED))
        }
        super.onDestroy()
        // The pending call is cancelled after super.onDestroy, so a stream still running stops
        // delivering chunks.
        mCall?.let {
            it.cancel()
            mCall = null
        }
    }
}
