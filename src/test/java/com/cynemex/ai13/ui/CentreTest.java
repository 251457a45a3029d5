/*
 * Each test opens a fresh MineNewActivity, taps one entry through tap, which clicks a view and
 * opens the screen MineNewActivity started, and checks what that screen shows against the manifest
 * settings read by AppConfigUtils or against BackendServer. Web pages are checked by the URL the
 * shadow WebView last loaded, except the privacy page, whose text is fetched over HTTP.
 */
package com.cynemex.ai13.ui;

import static com.cynemex.ai13.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynemex.ai13.Screens;
import com.cynemex.ai13.net.CacheUtils;
import com.pdjjxxt.zzzs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import config.AppConfigUtils;
import stubs.BackendServer;
import stubs.Servers;

/**
 * The personal centre's other screens, opened from the centre as a user taps them: filing
 * notice, share, agreements, feedback and about.
 */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {

    private final Screens screens = new Screens();
    private MineNewActivity mine;

    @Before
    public void setUp() {
        Servers.start();
        mine = screens.open(MineNewActivity.class, null);
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /**
     * Consumes MineNewActivity's next started intent and checks its class, so each tap must start
     * exactly the given screen.
     */
    private <T extends Activity> T tap(View view, Class<T> type) {
        view.performClick();
        return screens.started(mine, type);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.mTitle)).getText().toString();
    }

    @Test
    public void filingNoticeShowsTheNumberAndOpensTheLookupSite() {
        FormulaActivity formula = tap(mine.viewBinding.layoutFormula, FormulaActivity.class);
        // The expected value is read from the same REMARKNUM meta-data the screen shows.
        String number = AppConfigUtils.getConfigValue(formula, "REMARKNUM");
        assertFalse(number.isEmpty());
        assertEquals(number, formula.viewBinding.tvBa.getText().toString());

        formula.viewBinding.clickRoot.performClick();
        WebActivity web = screens.started(formula, WebActivity.class);
        assertEquals("app备案", title(web));
        // Found as the first child of webLayout, not by id.
        WebView page = (WebView) web.viewBinding.webLayout.getChildAt(0);
        assertEquals("https://beian.miit.gov.cn", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shareShowsTheDownloadQrCodeAndSendsTheLink() throws Exception {
        String url = BackendServer.config("app_download_url");
        // The cached app_download_url must equal the backend's before the share screen opens,
        // because the text it sends is checked against that value.
        waitFor(() -> url.equals(CacheUtils.getConfig("app_download_url", "")));
        ShareAppActivity share = tap(mine.viewBinding.layoutShare, ShareAppActivity.class);
        waitFor(() -> share.viewBinding.ivQrCode.getDrawable() != null);

        share.viewBinding.tvShare.performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        // Intent.createChooser wraps the real intent in EXTRA_INTENT; the loop unwraps any number
        // of chooser layers down to the ACTION_SEND.
        while (Intent.ACTION_CHOOSER.equals(send.getAction())) {
            send = send.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }

    @Test
    public void eachAgreementLoadsItsPage() {
        String app = AppConfigUtils.getAppName(mine);
        String company = AppConfigUtils.getConfigValue(mine, "COMPANY_NAME");
        // Each row holds the entry to tap, the expected title and the start of the expected URL,
        // and startsWith allows extra query text after it; the app name and company are joined
        // into the URL unencoded.
        Object[][] rows = {
                {mine.viewBinding.layoutPrivacy, "用户协议", "file:///android_asset/user_agreement.html"},
                {mine.viewBinding.layoutAgreement, "隐私政策", "http://privacy.example/aitool.html?n=" + app + "&gs=" + company},
                {mine.viewBinding.layoutPermission, "个人信息收集清单", "http://privacy.example/aitool_personal.html?n=" + app + "&gs=" + company},
                {mine.viewBinding.layoutPrivacySetting, "第三方SDK共享清单", "http://privacy.example/aitool_other_sdk.html?n=" + app + "&gs=" + company},
        };
        for (Object[] row : rows) {
            // Each tap consumes one started intent, and the previous row's page stays open until
            // closeAll destroys it.
            HttpPrivacy3Activity page = tap((View) row[0], HttpPrivacy3Activity.class);
            assertEquals(row[1], title(page));
            WebView web = page.findViewById(R.id.webView);
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith((String) row[2]));
        }

        // The VIP agreement is reached from the pay screen, which is opened directly without a
        // tap.
        PayActivity pay = screens.open(PayActivity.class, null);
        pay.findViewById(R.id.tvVipAgreement).performClick();
        HttpPrivacy3Activity vip = screens.started(pay, HttpPrivacy3Activity.class);
        assertEquals("会员服务协议", title(vip));
        assertTrue(shadowOf((WebView) vip.findViewById(R.id.webView)).getLastLoadedUrl().contains("vip_agreement.html"));
    }

    @Test
    public void privacyPolicyPageNamesTheAppAndTheCompany() throws Exception {
        HttpPrivacy3Activity page = tap(mine.viewBinding.layoutAgreement, HttpPrivacy3Activity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // as a browser sends it: spaces and other characters percent-encoded
        URL asSent = new URL(new URI(url.replace(" ", "%20")).toASCIIString());
        // The page is fetched with a real HTTP request to the URL it would load, and its text must
        // hold the title, the app name and the company name; the html itself is the failure
        // message.
        String html = new String(asSent.openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("隐私政策") && html.contains(AppConfigUtils.getAppName(page))
                && html.contains(AppConfigUtils.getConfigValue(page, "COMPANY_NAME")));
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndTakenOnceSignedIn() throws Exception {
        FeekCommitActivity feedback = tap(mine.viewBinding.layoutFeedback, FeekCommitActivity.class);
        View commit = feedback.findViewById(R.id.tvCommitNet);
        // Spaces only count as empty, so nothing is sent.
        feedback.viewBinding.remarkEdit.setText("   ");
        commit.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        feedback.viewBinding.remarkEdit.setText("希望增加更多模板");
        // The counter shows the characters typed against the 200 limit: the eight-character text
        // gives 8/200.
        assertEquals("8/200", feedback.viewBinding.tvNumber.getText().toString());
        commit.performClick();
        // Without an account the commit is refused, and the feedback screen starts LoginActivity
        // itself, which the test then takes from it.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        BackendServer.addUser("centre-f", "secret12");
        LoginActivity login = screens.started(feedback, LoginActivity.class);
        login.viewBinding.etUserName.setText("centre-f");
        login.viewBinding.etPassword.setText("secret12");
        login.viewBinding.tvLogin.performClick();
        // Only finishing is awaited; the login screen is destroyed later by closeAll.
        waitFor(login::isFinishing);
        assertEquals("centre-f", CacheUtils.getUserPassword().getUserName());
        // The same feedback screen commits again, now with the account cached, and closes.
        commit.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutMeActivity about = tap(mine.viewBinding.layoutAboutUs, AboutMeActivity.class);
        String name = AppConfigUtils.getAppName(about);
        assertFalse(name.isEmpty());
        assertEquals(name, about.viewBinding.tvAppName.getText().toString());
        assertEquals("V6.0.0", about.viewBinding.tvVersion.getText().toString());
        assertEquals("关于我们", title(about));
        // KEFU_QQ, like the app name, is read from the manifest and must appear unchanged.
        String qq = AppConfigUtils.getConfigValue(about, "KEFU_QQ");
        assertFalse(qq.isEmpty());
        assertEquals(qq, about.viewBinding.tvQq.getText().toString());
    }
}
