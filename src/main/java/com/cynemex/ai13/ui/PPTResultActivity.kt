/*
 * Shows the result of a PPT generation job in one of two modes, chosen by the "type" extra. With
 * no type, net polls a remote service until the job ends, stores a history entry and previews the
 * file. With a type (a pptUrl), the screen previews that URL directly and reuses any download path
 * already recorded for it. The preview loads in an X5 WebView, and on the first X5 error it moves
 * to AgentWeb; either view shows the save and theme buttons only after an error-free load. Saving
 * runs DialogPPTSave, then a storage-permission step, then export. export starts DownloadTask, and
 * the DOWNLOAD_DONE or DOWNLOAD_FAILED events that onRefreshEvent handles end the step, sharing
 * file, historyList, progressResponse, saveChoice and downloadOnly along the way.
 */
package com.cynemex.ai13.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.luck.picture.lib.utils.DensityUtil
import com.pdjjxxt.zzzs.R
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.QbSdk
import com.cynemex.ai13.MyApplication
import com.cynemex.ai13.databinding.ActivityPptResultBinding
import com.cynemex.ai13.dialog.DialogPPTSave
import com.cynemex.ai13.dialog.PublicDialog
import com.cynemex.ai13.entity.EventRefresh
import com.cynemex.ai13.entity.IDialogCallBack
import com.cynemex.ai13.entity.PPTBean
import com.cynemex.ai13.entity.ProgressResponse
import com.cynemex.ai13.ext.ensureWriteAndReadPermission
import com.cynemex.ai13.net.AppExecutors
import com.cynemex.ai13.net.CacheUtils
import com.cynemex.ai13.net.constants.SysConfigEnum
import com.cynemex.ai13.net.util.HttpUtil
import com.cynemex.ai13.util.ClickUtils
import com.cynemex.ai13.util.DownloadTask
import com.cynemex.ai13.util.FileHelper
import com.cynemex.ai13.util.FileOpenUtils
import com.cynemex.ai13.util.ToastUtils2

import java.io.File
import java.util.LinkedList

import kotlin.math.ceil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xfyunapi.PptApiClient
import xfyunapi.SignGenerator

class PPTResultActivity : BaseActivity<ActivityPptResultBinding>() {
    /**
     * Null or empty means generation mode. Otherwise it holds a pptUrl, used as the preview
     * source, the download URL and the key into the stored history.
     */
    var type: String? = null
    /**
     * Target of the current download, or a file already downloaded for this PPT. In generation
     * mode each save creates a new one before export runs.
     */
    var file: File? = null
    /**
     * Last parsed poll response. It is written on the network thread and read on the main thread
     * by the Handler, export, onRefreshEvent and showSavedFile.
     */
    var progressResponse: ProgressResponse? = null
    /**
     * In-memory copy of the stored history. It stays null in generation mode until polling
     * succeeds, and in history mode it may be null when nothing is stored.
     */
    var historyList: LinkedList<PPTBean>? = null
    /**
     * Stays true until a preview finishes loading without error. onBackPressed reads it to pick
     * which confirmation dialog to show.
     */
    private var mLoading: Boolean? = true
    /**
     * Set in onDestroy and read by the polling loop, both web clients and onRefreshEvent, so none
     * of them touch views after teardown.
     */
    var destroyed = false
    /**
     * Error flag for the AgentWeb page. mWebClient sets and clears it, and mWebChromeClient reads
     * it at 100% progress.
     */
    var mAgentWebError = false
    /**
     * X5 errors since the last page start. Only the X5 chrome client's zero check reads it.
     */
    var mX5ErrorCount = 0
    private var mAgentWeb: AgentWeb? = null
    private var client: PptApiClient? = null
    /**
     * Last pptStatus seen. The polling loop treats "" (no successful parse yet) the same as
     * "building".
     */
    private  var progress: String? = null
    /**
     * Set from the DialogPPTSave callback before any download starts, so showSavedFile sees the
     * choice for this save.
     */
    var saveChoice: String? = null

    private var downloadOnly = false
    /**
     * The loading dialog shown here is hidden in onRefreshEvent when DOWNLOAD_DONE or DOWNLOAD_FAILED
     * arrives.
     */
    private fun downFile(url: String, path: String) {
        DownloadTask(this).execute(url, path)
        showLoadDialog(false, "正在加载中...")
    }

    /**
     * Downloads the generated PPT into a new file in generation mode only. The downloadOnly flag
     * stops the file from being opened or reported when the download completes.
     */
    private fun downPPt() {
        if (TextUtils.isEmpty(type)) {
            // With downloadOnly set, the next DOWNLOAD_DONE records the download path but skips
            // showSavedFile, and then clears the flag.
            downloadOnly = true
            file = FileHelper.createFile(this, ".ppt", "PPT__")
            downFile(progressResponse!!.data.pptUrl, file!!.absolutePath)
        }
    }


    /**
     * Runs after storage permission is granted. In generation mode every caller in this class
     * creates file just before calling, so file!! below holds. In history mode it uses the file
     * found in init, or downloads from type into a new file.
     */
    fun export() {
        if (destroyed) return
        if (TextUtils.isEmpty(type)) {
            // If this generated PPT already has a recorded download path, the download is skipped,
            // the empty file just made goes (unless it has the recorded name), and the recorded file
            // is opened or reported.
            for (pptBean in historyList!!) {
                if (pptBean.pptUrl == progressResponse!!.data.pptUrl) {
                    if (!TextUtils.isEmpty(pptBean.downFilePath)) {
                        val saved = File(pptBean.downFilePath)
                        if (file != saved) file?.delete()
                        file = saved
                        showSavedFile()
                        return
                    }
                }
            }

            // No recorded path matched, so the generated pptUrl is downloaded into the file the
            // caller just created.
            downFile(progressResponse!!.data.pptUrl, file!!.absolutePath)

        } else {
            // A non-null file here means init found a recorded download path, or an earlier export
            // created one.
            if (file != null) {
                showSavedFile()
            } else {
                file = FileHelper.createFile(this, ".ppt", "PPT__")
                downFile(type!!, file!!.absolutePath)
            }
        }
    }

    var mPreviewUrl: String = ""

    /**
     * Records the URL so the X5 error handler can hand the same page to AgentWeb. It then
     * configures the X5 view, loads the URL and attaches both clients.
     */
    fun loadWebView(activityUrl: String) {
        mPreviewUrl = activityUrl
        // X5 setup only runs when the environment is not initialised yet. Both callbacks are
        // empty, so this method goes on configuring and loading without waiting for it.
        if (!QbSdk.getIsInitX5Environment()) {
            QbSdk.setDownloadWithoutWifi(true)
            val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
                override fun onViewInitFinished(b: Boolean) {

                }

                override fun onCoreInitFinished() {

                }
            }
            QbSdk.initX5Environment(MyApplication.getInstance(), cb)
        }
        val content_web = findViewById<com.tencent.smtt.sdk.WebView>(R.id.forumContextWebview)
        content_web.getSettings().setBuiltInZoomControls(false)
        content_web.getSettings().setDisplayZoomControls(true)
        content_web.getSettings().setBlockNetworkImage(false)
        content_web.getSettings().setLoadsImagesAutomatically(true)
        content_web.getSettings().setDefaultTextEncodingName("utf-8")


        content_web.getSettings().setDomStorageEnabled(true)
        // The cache limit is 1024 * 1024 * 8 = 8,388,608 bytes.
        content_web.getSettings().setAppCacheMaxSize((1024 * 1024 * 8).toLong())
        val appCachePath: String = getApplicationContext().getCacheDir().getAbsolutePath()
        content_web.getSettings().setAppCachePath(appCachePath)
        content_web.getSettings().setAllowFileAccess(true)
        content_web.getSettings().setAppCacheEnabled(true)
        content_web.getSettings().setJavaScriptEnabled(true)
//设置Web视图支持混合模式
        content_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        content_web.loadUrl(activityUrl)
        content_web.setWebViewClient(object : com.tencent.smtt.sdk.WebViewClient() {
            override fun onPageStarted(p0: com.tencent.smtt.sdk.WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
                mX5ErrorCount = 0;
            }

            override fun onReceivedError(
                p0: com.tencent.smtt.sdk.WebView?,
                p1: com.tencent.smtt.export.external.interfaces.WebResourceRequest?,
                p2: com.tencent.smtt.export.external.interfaces.WebResourceError?
            ) {
                super.onReceivedError(p0, p1, p2)
                // The first X5 load error hides the X5 layout and reloads the same URL in AgentWeb.
                mX5ErrorCount++;
                // fall back to AgentWeb when the X5 view fails to load
                if (mAgentWeb == null) loadAgentWeb(mPreviewUrl);
            }

            fun onReceivedSslError(p0: WebView?, sslErrorHandler: SslErrorHandler, p2: SslError?) {
                sslErrorHandler.cancel();
            }

            fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
                return false;
            }

            fun onPageFinished(p0: WebView?, p1: String?) {
            }

            override fun onReceivedHttpError(
                p0: com.tencent.smtt.sdk.WebView?,
                p1: com.tencent.smtt.export.external.interfaces.WebResourceRequest?,
                p2: WebResourceResponse?
            ) {
                super.onReceivedHttpError(p0, p1, p2)
                Log.e("url", "onReceivedHttpError  " + p2!!.getStatusCode() + "   " );
            }

        })

        // Reveals the result UI for X5 loads. The AgentWeb path does the same in mWebChromeClient.
        content_web.setWebChromeClient(object : com.tencent.smtt.sdk.WebChromeClient() {
            override fun onProgressChanged(p0: com.tencent.smtt.sdk.WebView?, p1: Int) {
                super.onProgressChanged(p0, p1)
                if (destroyed) return
                // X5 treats 99 or more as loaded. The result views are revealed only if no error
                // arrived since the last page start, because mX5ErrorCount is reset in onPageStarted.
                if (p1 >= 99) {
                    if (destroyed) return
                    if (mX5ErrorCount == 0) {
                        viewBinding.loadingLayout.setVisibility(View.GONE)
                        viewBinding.resultLayout.setVisibility(View.VISIBLE)
                        viewBinding.saveButton.setVisibility(View.VISIBLE)
                        mLoading = false;
                        if (TextUtils.isEmpty(type))
                            viewBinding.themeButton.setVisibility(View.VISIBLE)
                    }
                }
            }

            override fun getVideoLoadingProgressView(): View {
                return super.getVideoLoadingProgressView()
            }


        });
    }

    /**
     * Replaces the X5 view with an AgentWeb view inside agentWebLayout and hooks up
     * mWebChromeClient and mWebClient. Because the X5 handler checks that mAgentWeb is null, this
     * runs at most once.
     */
    private fun loadAgentWeb(activityUrl: String) {
        viewBinding.x5WebLayout.setVisibility(View.GONE);

        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(
                viewBinding.agentWebLayout,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator(-1, 0)//使用默认进度条
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(
                mWebClient
            )
            .setMainFrameErrorView(R.layout.layout_error_webs, -1)
            .createAgentWeb()
            .ready()
            .go(activityUrl)
        /** 设置WebView属性 */
        val webSettings = mAgentWeb!!.getWebCreator().getWebView().getSettings()
        // These cache and storage settings are applied to the AgentWeb WebView after the go call,
        // and they turn off the caching the X5 view had enabled.
        webSettings.setAppCacheEnabled(false) //AppCache
        webSettings.setDatabaseEnabled(false)
        webSettings.setDomStorageEnabled(false)
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)

    }

    /**
     * Each new page start clears the error flag and shows the loading layout until
     * mWebChromeClient reports 100%. Any resource error marks the page as failed.
     */
    private val mWebClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mAgentWebError = false;
            viewBinding.agentWebLayout.setVisibility(View.GONE)
            viewBinding.loadingLayout.setVisibility(View.VISIBLE)
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            mAgentWebError = true;
        }
    }
    /**
     * At 100% the AgentWeb layout is always shown, so the main-frame error view also becomes
     * visible. The save and theme buttons appear only if no error was flagged. Unlike X5, which
     * counts 99 as done, this waits for exactly 100.
     */
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (destroyed) return
            if (newProgress == 100) {
                if (destroyed) return
                viewBinding.agentWebLayout.setVisibility(View.VISIBLE)
                viewBinding.loadingLayout.setVisibility(View.GONE)

                if (!mAgentWebError) {
                    viewBinding.saveButton.setVisibility(View.VISIBLE)
                    viewBinding.resultLayout.setVisibility(View.VISIBLE)
                    mLoading = false
                    if (TextUtils.isEmpty(type))
                        viewBinding.themeButton.setVisibility(View.VISIBLE)
                }
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onShowCustomView(view: View, callback: android.webkit.WebChromeClient.CustomViewCallback) { //播放网络视频时全屏会被调用的方法
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() { //视频播放退出全屏会被调用的
            super.onHideCustomView()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun net() {

        // All polling runs on the network IO executor. View updates are posted back with
        // runOnUiThread and a main-looper Handler.
        AppExecutors.runNetworkIO {
            //生成当前时间戳
            val startTime = System.currentTimeMillis() / 1000
            val timeStamp = startTime.toString()
            val gen = SignGenerator()
            // The sign is built once from the configured app id, the secret and the start time in
            // seconds. Every poll reuses that same timestamp and sign.
            val sign = gen.generateSign(
                CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.keyName, ""), CacheUtils.getConfig(
                    SysConfigEnum.AITOOL_PPT_SECRET.keyName, ""
                ), startTime
            )

            client = PptApiClient(
                "https://zwapi.xfyun.cn"
            )
            progress = ""


            // Polls every 4 s while the status is unknown or "building", until the service
            // answers with an error code, or the activity is destroyed. A response that fails to
            // parse leaves progress at its previous value, so polling continues.
            while ((progress == "" || progress == "building") && !destroyed) {
                // Needs MyApplication's lastCreateResponse, with its data and sid, set before this
                // screen starts. The call blocks this worker thread.
                val resp = client!!.checkProgress(
                    CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.keyName, ""),
                    timeStamp,
                    sign,
                    MyApplication.getInstance().lastCreateResponse.data.sid
                )
                try {
                    progressResponse =
                        JSON.parseObject(resp, ProgressResponse::class.java)
                    // A non-zero code leaves the loop with that response kept, so the main-thread
                    // handler below reports it in the failure toast.
                    if (progressResponse!!.code != 0) break
                    progress = progressResponse!!.data.pptStatus
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Updates the percentage text after every poll, but only while the status is
                // "building". Failures in this block are ignored, so a bad response never stops
                // polling.
                runOnUiThread {
                    try {
                        if (progress == "building") {
                            if (progressResponse!!.data != null) {
                                // With 1 page done of 3, this gives 33.3…, and ceil below raises
                                // it to 34, shown as "34 %".
                                var res =
                                    progressResponse!!.data.donePages / progressResponse!!.data.totalPages * 100
                                Log.e(
                                    "url",
                                    "progress=" + progress + "  " + progressResponse!!.data.donePages + "    " + progressResponse!!.data.totalPages + "     " + res
                                )
                                res = ceil(res)
                                viewBinding.progressText.setText(res.toInt().toString() +" %")
                            }
                        }
                    } catch (e: Exception) {

                    }

                }
                // No sleep after "done", and the loop condition fails right away. Any status other
                // than "" or "building" also ends the loop.
                if (progress != "done") Thread.sleep(4000)
            }

            // The result is handled on the main thread by a one-off Handler on the main looper,
            // which receives the single empty message sent at the end.
            if (destroyed) return@runNetworkIO
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (progressResponse != null) {
                        if (progressResponse!!.code == 0) {
                            // Success needs code 0 and a non-empty pptUrl. Only then is a history
                            // entry built, saved and broadcast, and the preview started.
                            if (!TextUtils.isEmpty(progressResponse!!.data.pptUrl)) {

                                var history = FileHelper.getHistory()
                                // With no stored history, the new entry starts a fresh list.
                                if (history == null) history = LinkedList<PPTBean>()
                                var mPPtBean = PPTBean()
                                mPPtBean!!.pptUrl = progressResponse!!.data.pptUrl

                                // The cover comes from lastCreateResponse if it has one, otherwise
                                // from createResponse. If neither has a cover, coverUrl stays
                                // unset.
                                if (MyApplication.getInstance().lastCreateResponse != null && MyApplication.getInstance().lastCreateResponse.data != null && !TextUtils.isEmpty(
                                        MyApplication.getInstance().lastCreateResponse.data.getCoverImgSrc()
                                    )
                                ) {
                                    mPPtBean!!.coverUrl =
                                        MyApplication.getInstance().lastCreateResponse.data.getCoverImgSrc()
                                } else if (MyApplication.getInstance().createResponse != null && MyApplication.getInstance().createResponse.data != null && !TextUtils.isEmpty(
                                        MyApplication.getInstance().createResponse.data.getCoverImgSrc()
                                    )
                                ) {
                                    mPPtBean!!.coverUrl =
                                        MyApplication.getInstance().createResponse.data.getCoverImgSrc()
                                }
                                if (destroyed) return
                                mPPtBean!!.title = MyApplication.getInstance().inputContent
                                // title2 and sid come from createResponse without null checks, so
                                // that response must be set by the time polling ends.
                                mPPtBean!!.title2 =
                                    MyApplication.getInstance().createResponse.data.outlineFormat
                                        .title
                                mPPtBean!!.sid =
                                    MyApplication.getInstance().createResponse.data.sid
                                mPPtBean.time = System.currentTimeMillis()
                                history.add(mPPtBean)
                                // historyList becomes a copy of the stored history plus the new
                                // entry. export, onRefreshEvent and showSavedFile all iterate it with !!. It
                                // gets its value here before the save button can appear.
                                historyList = LinkedList(history)
                                FileHelper.saveHistory(historyList)
                                EventBus.getDefault()
                                    .post(EventRefresh(EventRefresh.FINISH_CREATION))
                                // The percentage text is hidden because the wait from here on is
                                // the preview load.
                                viewBinding.loadingText.setText("正在加载ppt...")
                                viewBinding.progressText.visibility = View.GONE

                                // The finished file is shown through a viewer page that takes the
                                // pptUrl, encoded by HttpUtil.toUtf8, as its src parameter.
                                loadWebView(
                                    "https://view.xdocin.com/view?src=" + HttpUtil.toUtf8(
                                        mPPtBean!!.pptUrl
                                    )
                                )
                                return
                            }
                            // Code 0 with no pptUrl (a status other than "done") falls through to
                            // the failure toast and hidden buttons below.
                        }
                    }
                    // A non-zero code ends up here and is shown in the toast. The branch without a
                    // code covers a response that was never set.
                    if (progressResponse != null) {
                        ToastUtils2.show(
                            this@PPTResultActivity,
                            "PPT生成失败 code=" + progressResponse!!.code
                        )
                    } else ToastUtils2.show(this@PPTResultActivity, "PPT生成失败")

                    // Hiding both buttons keeps save and theme changes out of reach after a failed
                    // job.
                    viewBinding.saveButton.setVisibility(View.GONE)
                    viewBinding.themeButton.setVisibility(View.GONE)

                }
            }.sendEmptyMessage(1)
        }
    }


    /**
     * Receives EventRefresh posts on the main thread; usesEventBus returning true opts this
     * activity in. Any exception, including a null historyList in generation mode, is caught and
     * only hides the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refreshEvent: EventRefresh?) {
        try {

            if (destroyed) return
            val message = refreshEvent!!.path
            // DOWNLOAD_DONE stores the downloaded path on every history entry whose pptUrl
            // matches, saving after each match. The else branch matches on type, which holds the
            // pptUrl when opened from history.
            if (message == EventRefresh.DOWNLOAD_DONE) {
                hideLoadDialog()
                if (TextUtils.isEmpty(type)) {
                    for (pptBean in historyList!!) {
                        if (pptBean.pptUrl == progressResponse!!.data.pptUrl) {
                            pptBean.downFilePath = file!!.absolutePath
                            FileHelper.saveHistory(historyList)
                        }
                    }
                } else {
                    // orEmpty is used because in history mode historyList stays null when
                    // FileHelper has no stored history.
                    for (pptBean in historyList.orEmpty()) {
                        if (pptBean.pptUrl == type) {
                            pptBean.downFilePath = file!!.absolutePath
                            FileHelper.saveHistory(historyList)
                        }
                    }
                }
                // A normal save opens or reports the file. A downPPt download only records the
                // path.
                if (!downloadOnly) showSavedFile()
                downloadOnly = false
            } else if (EventRefresh.DOWNLOAD_FAILED == message) {
                downloadOnly = false
                ToastUtils2.show(this@PPTResultActivity, "下载PPT失败");
                hideLoadDialog()
            } else if (message == EventRefresh.FINISH_RESULT) {
                finish()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            hideLoadDialog()
        }

    }

    /**
     * saveChoice is the DialogPPTSave choice. "1" opens the file, and any other value only shows the
     * saved path.
     */
    private fun showSavedFile() {
        // In generation mode a path recorded in history takes priority over file. Any exception
        // during the lookup is swallowed, and file is opened instead.
        if (saveChoice == "1") {
            if (TextUtils.isEmpty(type)) {
                try {
                    for (pptBean in historyList!!) {
                        if (pptBean.pptUrl == progressResponse!!.data.pptUrl) {
                            if (!TextUtils.isEmpty(pptBean.downFilePath)) {
                                FileOpenUtils.openFile(
                                    this@PPTResultActivity,
                                    File(pptBean.downFilePath), "application/vnd.ms-powerpoint"
                                )
                                return
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {

                }
                FileOpenUtils.openFile(this@PPTResultActivity, file, "application/vnd.ms-powerpoint")
            } else {
                FileOpenUtils.openFile(this@PPTResultActivity, file, "application/vnd.ms-powerpoint")
            }


        } else {
            // Any choice other than "1" ends here, and file!! requires that a download target was
            // set.
            ToastUtils2.show(this@PPTResultActivity, "保存成功,位置：" + file!!.absolutePath)
        }

    }

    /**
     * Result of the all-files-access settings screen. The result code is ignored and the
     * permission is checked again, so if access is still missing nothing happens. Registering as a
     * property initialiser meets the rule that launchers be registered before the activity is
     * started.
     */
    val myExportActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (TextUtils.isEmpty(type)) {
                    file = FileHelper.createFile(this@PPTResultActivity, ".ppt", "PPT__")
                }
                export()
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ppt_result
    }

    override fun usesEventBus() = true

    /**
     * Reads the mode from the intent, wires the buttons, then either starts polling (generation
     * mode) or previews the given pptUrl (history mode).
     */
    override fun init() {
        if (intent != null) {
            type = intent.getStringExtra("type")
        }
        viewBinding.themeButton.setOnClickListener {
            // isValidClick guards against opening ThemeSelectActivity twice from rapid taps.
            if (ClickUtils.isValidClick()) ThemeSelectActivity.startIntent(this, 1)
        }
        // Each tap opens DialogPPTSave. Its choice is stored in saveChoice, then storage access is
        // secured before export. On Android R and later that means all-files access; below R it
        // means the runtime read and write permissions.
        viewBinding.saveButton.setOnClickListener {
            var dialogPPTSave = DialogPPTSave.newInstance()
            dialogPPTSave.setCallBack(
                object : IDialogCallBack {
                    override fun ok(string: String) {
                        saveChoice = string
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // Without all-files access, PublicDialog 13 explains why. Only a "1"
                            // answer opens the settings screen, and the launcher callback above
                            // resumes the export.
                            if (!Environment.isExternalStorageManager()) {
                                viewBinding.permissionTip.visibility = View.VISIBLE
                                var dialog = PublicDialog.newInstance(13)
                                dialog!!.setCallBack(object : IDialogCallBack {
                                    override fun ok(string: String) {
                                        viewBinding.permissionTip.visibility = View.GONE
                                        if ("@#" != string) if (string == "1") {
                                            val intent =
                                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                            val uri = Uri.parse("package:" + this@PPTResultActivity.packageName)
                                            intent.data = uri
                                            myExportActivityLauncher.launch(intent)
                                        }
                                    }

                                })
                                dialog!!.show(supportFragmentManager, "dialog13")
                            } else {
                                viewBinding.permissionTip.visibility = View.GONE
                                // Generation mode gets a fresh target file on every save. export
                                // may then drop it in favour of a recorded download.
                                if (TextUtils.isEmpty(type)) {
                                    file = FileHelper.createFile(this@PPTResultActivity, ".ppt", "PPT__")
                                }
                                export()
                            }
                        } else {
                            viewBinding.permissionTip.visibility = View.VISIBLE
                            // The first lambda runs once permission is granted and the second when
                            // it is refused. The permission tip stays visible until one of them
                            // runs.
                            this@PPTResultActivity.ensureWriteAndReadPermission({
                                if (TextUtils.isEmpty(type)) {
                                    file =
                                        FileHelper.createFile(this@PPTResultActivity, ".ppt", "PPT__")
                                }
                                export()
                                viewBinding.permissionTip.visibility = View.GONE
                            }, {
                                viewBinding.permissionTip.visibility = View.GONE
                            })
                        }
                    }

                })
            dialogPPTSave.show(supportFragmentManager, "DialogPPTSave")
        }
        Glide.with(this).asGif().load(R.drawable.load_ai_message)
            .into(viewBinding.loadingImage);
        // Generation mode uses a taller header and starts the polling in net.
        if (TextUtils.isEmpty(type)) {
            viewBinding.headerLayout.layoutParams.height = DensityUtil.dip2px(this, 184f)
            net()

        } else {
            setCustomTitleWithMenuIcon("生成PPT")
            // History mode looks up a recorded download for this pptUrl. If several entries match,
            // the last one with a path decides file.
            historyList = FileHelper.getHistory()
            if (historyList != null) {
                for (pptBean in historyList!!) {
                    if (pptBean.pptUrl == type) {
                        if (!TextUtils.isEmpty(pptBean.downFilePath)) {
                            file = File(pptBean.downFilePath)
                        }
                    }
                }
            }
            viewBinding.headerLayout.layoutParams.height = DensityUtil.dip2px(this, 140f)
            setCustomTitleWithMenuIcon("PPT生成结果")
            viewBinding.generateTip.setVisibility(View.GONE)
            viewBinding.loadingText.setText("正在加载ppt...")
            viewBinding.progressText.visibility = View.GONE
            loadWebView("https://view.xdocin.com/view?src=" + HttpUtil.toUtf8(type))
        }
        findViewById<ImageView>(R.id.imgClickFinish).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Generation mode asks for confirmation before leaving: dialog 6 while the preview is still
     * loading, dialog 16 after. Any answer passed to ok finishes the activity.
     */
    override fun onBackPressed() {
        if (TextUtils.isEmpty(type)) {
            val publicDialog = PublicDialog.newInstance(if (mLoading == true) 6 else 16)
            publicDialog!!.setCallBack(object : IDialogCallBack {
                override fun ok(string: String) {
                    finish()
                }

            })
            publicDialog!!.show(supportFragmentManager, "PublicDialog8")
        } else super.onBackPressed()
    }

    /**
     * Tears down the AgentWeb lifecycle, if one was created, then sets destroyed. The polling
     * thread only sees the flag at its next check, which can come after a pending request or the
     * 4-second sleep.
     */
    override fun onDestroy() {
        if (mAgentWeb != null) {
            if (mAgentWeb!!.getWebLifeCycle() != null) {
                mAgentWeb!!.getWebLifeCycle().onDestroy()
            }
        }
        destroyed = true
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context, type: String) {
            val intent = Intent(context, PPTResultActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
