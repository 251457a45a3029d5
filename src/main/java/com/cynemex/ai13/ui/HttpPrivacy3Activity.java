/*
 * Shows one of several agreement or policy pages in a WebView, chosen by an integer "type" extra.
 * startIntent stores the type, and init reads it, configures the WebView, and registers a
 * JavaScript bridge named "DuanZiObject" that hands pages the app name, company name and
 * customer-service QQ. init then sets a title and loads either a bundled asset or a remote address
 * built from those same values. onResume adds an ad to addLine each time the screen comes back to
 * the foreground.
 */
package com.cynemex.ai13.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityPrivacyBinding;
import com.cynemex.ai13.util.FileHelper;

import config.AppConfigUtils;

public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {

    /**
     * Defaults to 1, the bundled user agreement, when no intent or no "type" extra is present.
     */
    private int type = 1;

    @Override
    public boolean usesAdControl() {
        return true;
    }

    /**
     * init handles the types 1, 2, 3, 1001 and 123123; any other value leaves the page blank and
     * sets no title.
     */
    public static void startIntent(Context context,int type) {
        Intent intent = new Intent(context, HttpPrivacy3Activity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * These templates take three %s slots, which init fills in order with the app name, the
     * company name and the QQ value.
     */
    private String vipAgreementUrl = "http://privacy.example/vip_agreement.html?n=%s&gs=%s&qq=%s";
    private String personalInfoListUrl = "http://privacy.example/aitool_personal.html?n=%s&gs=%s&qq=%s";
    private String thirdPartySdkListUrl = "http://privacy.example/aitool_other_sdk.html?n=%s&gs=%s&qq=%s";

    @Override
    public void init() {

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type",1);
        }


        WebView thisWebView = findViewById(R.id.webView);
        thisWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        thisWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        // The bridge is registered before any loadUrl call, so scripts on the loaded page can read
        // the three values through the DuanZiObject name once JavaScript is enabled below.
        thisWebView.addJavascriptInterface(new PrivacyJsBridge(this, AppConfigUtils.getAppName(this),AppConfigUtils.getConfigValue(this,"COMPANY_NAME"),AppConfigUtils.getConfigValue(this,"KEFU_QQ") ), "DuanZiObject");
        WebSettings webSettings = thisWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //启用数据库存储API
        webSettings.setDatabaseEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        thisWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        thisWebView.removeJavascriptInterface("accessibility");
        thisWebView.removeJavascriptInterface("accessibilityTraversal");


        // Each case sets a title and then loads exactly one page.
        switch (type){
            case  1:
                setCustomTitle("用户协议");
                // The bundled asset has no query string, so it can get the app details only
                // through the bridge.
                thisWebView.loadUrl("file:///android_asset/user_agreement.html");
                break;
            case 2:
                setCustomTitle("隐私政策");
                // The values here come from FileHelper rather than AppConfigUtils and are joined
                // as they are. The QQ value is stripped of "QQ" and "@qq.com", so "QQ12345"
                // becomes "12345".
                thisWebView.loadUrl("http://privacy.example/aitool.html?n="+ FileHelper.getAppName()+"&gs="+ FileHelper.getConfigValue("COMPANY_NAME")+"&qq="+ FileHelper.getConfigValue("KEFU_QQ").replace("QQ","").replace("@qq.com",""));
                break;
            case 123123:
                setCustomTitle("会员服务协议");
                // String.format inserts the raw values; for example, app name A, company B and QQ
                // C give the query n=A&gs=B&qq=C.
                thisWebView.loadUrl(String.format(vipAgreementUrl, AppConfigUtils.getAppName(this),AppConfigUtils.getConfigValue(this,"COMPANY_NAME"),AppConfigUtils.getConfigValue(this,"KEFU_QQ")));
                break;
            case 3:
                setCustomTitle("个人信息收集清单");
                thisWebView.loadUrl( String.format(personalInfoListUrl, AppConfigUtils.getAppName(this),AppConfigUtils.getConfigValue(this,"COMPANY_NAME"),AppConfigUtils.getConfigValue(this,"KEFU_QQ")));
                break;
            case 1001:
                setCustomTitle("第三方SDK共享清单");
                thisWebView.loadUrl( String.format(thirdPartySdkListUrl, AppConfigUtils.getAppName(this),AppConfigUtils.getConfigValue(this,"COMPANY_NAME"),AppConfigUtils.getConfigValue(this,"KEFU_QQ")));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();


        // Runs on every resume, so showAd is called again each time the user returns to this page.
        adControl.showAd(viewBinding.addLine,this);
    }

    public static class PrivacyJsBridge {

        public String appName;
        public String kefuQq;
        public String company;

        public PrivacyJsBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }


    @Override
    public int getImmersionTag() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }
}
