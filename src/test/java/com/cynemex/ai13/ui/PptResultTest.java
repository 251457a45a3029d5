/*
 * Covers the end of PPT creation: the result screen that asks the PPT service for the deck, stores
 * it in FileHelper's history, and saves and opens it; the history tab that lists, reopens, exports
 * and deletes it; and the document picker. startPptOnService leaves the same MyApplication state
 * the create screens would, by calling the PPT API client directly with a signature built from the
 * cached backend config, so PPTResultActivity can be opened alone. FileHelper.getHistory returns
 * null until a PPT has been stored, and the tests wait on that change.
 */
package com.cynemex.ai13.ui;

import static com.cynemex.ai13.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cynemex.ai13.MyApplication;
import com.cynemex.ai13.Screens;
import com.cynemex.ai13.dialog.DialogPPTSave;
import com.cynemex.ai13.dialog.PublicDialog;
import com.cynemex.ai13.entity.CreateResponse;
import com.cynemex.ai13.entity.PPTBean;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.net.InterfaceManager.LoginNet;
import com.cynemex.ai13.net.common.dto.ThemeDto;
import com.cynemex.ai13.net.constants.SysConfigEnum;
import com.cynemex.ai13.util.FileHelper;
import com.cynemex.ai13.util.pickvideo.beans.NormalFile;
import com.pdjjxxt.zzzs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.BackendServer;
import stubs.Servers;
import xfyunapi.PptApiClient;
import xfyunapi.SignGenerator;

/**
 * The end of PPT creation (progress, history, export), the PPT history tab, and the document picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PptResultTest {

    private final Screens screens = new Screens();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Before
    public void setUp() {
        Servers.start();
    }

    /**
     * Forces a 1080 by 1920 layout so the holder at the position is bound; a row below that height
     * would give null from findViewHolderForAdapterPosition.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs in and starts a PPT on the service as the template screen does. */
    private static void startPptOnService(String topic) throws Exception {
        BackendServer.addUser("ppt-user", "secret1");
        LoginNet.login("ppt-user", "secret1");
        // Login runs asynchronously; the cached user name shows that it has finished.
        waitFor("sign-in", () -> "ppt-user".equals(CacheUtils.getUserPassword().getUserName()));
        String appId = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), "");
        // One seconds value is used both for the signature and as the timestamp string sent with
        // both requests, so they always match.
        long now = System.currentTimeMillis() / 1000;
        // The signature covers the app id, the secret from the cached config and that timestamp.
        String sign = new SignGenerator().generateSign(appId, CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), ""), now);
        PptApiClient client = new PptApiClient("https://zwapi.xfyun.cn");
        MyApplication app = MyApplication.getInstance();
        // Fills the MyApplication fields the create screens would leave: the topic, the outline
        // from the service, a template id and the create response that carries the sid.
        app.inputContent = topic;
        app.createResponse = JSON.parseObject(client.requestOutline(appId, "" + now, sign, topic), CreateResponse.class);
        app.theme = new ThemeDto();
        app.theme.templateIndexId = "tpl-2";
        app.lastCreateResponse = JSON.parseObject(client.createPpt(appId, "" + now, sign, topic,
                JSON.toJSONString(app.createResponse.getData().getOutlineFormat())), CreateResponse.class);
        // The tests below need the create call to have succeeded, shown by code 0.
        assertEquals(0, app.lastCreateResponse.getCode());
    }

    @Test
    public void generatedPptIsStoredSavedListedExportedAndDeleted() throws Exception {
        startPptOnService("人工智能在医疗中的应用");
        ShadowEnvironment.addExternalDir("storage");
        MyApplication app = MyApplication.getInstance();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(92, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // An empty type extra makes the screen build a fresh PPT from MyApplication's state; a
        // history row instead passes the deck URL as type, as checked further down.
        PPTResultActivity result = screens.open(PPTResultActivity.class, new Intent().putExtra("type", ""));
        waitFor("the PPT in the history", () -> FileHelper.getHistory() != null);
        // The newest PPT is at index 0, and its URL must point to a .pptx file.
        PPTBean stored = FileHelper.getHistory().get(0);
        assertTrue(stored.pptUrl.endsWith(".pptx"));
        assertEquals("人工智能在医疗中的应用", stored.title);

        // the preview page has loaded: save, then open
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) result.findViewById(R.id.forumContextWebview)).getView();
        // The platform WebView sits inside the Tencent WebView wrapper. Sending progress 100 to
        // its chrome client marks the page as loaded, after which themeButton must be shown.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.VISIBLE, result.viewBinding.themeButton.getVisibility());
        result.viewBinding.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        DialogPPTSave save = (DialogPPTSave) result.getSupportFragmentManager().findFragmentByTag("DialogPPTSave");
        // In the save dialog, the view with id password is the choice used for this first save,
        // which downloads the deck and then offers to open it.
        save.getDialog().findViewById(R.id.password).performClick();
        // The download finishes asynchronously; the history entry gets downFilePath once the file
        // is written.
        waitFor("the saved PPT", () -> FileHelper.getHistory().get(0).downFilePath != null);
        File saved = new File(FileHelper.getHistory().get(0).downFilePath);
        assertTrue(saved.length() > 0);
        assertOpens(shadowOf(result).getNextStartedActivity(), saved);

        // saved again, to the phone only, a second later (new files are named by the second): the
        // first file is named, and no empty one is left
        Thread.sleep(1000);
        result.viewBinding.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        save = (DialogPPTSave) result.getSupportFragmentManager().findFragmentByTag("DialogPPTSave");
        save.getDialog().findViewById(R.id.password2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("保存成功,位置：" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // listFiles with a PPT__ name filter must return exactly the first file: the second save
        // adds no file, not even an empty one.
        assertArrayEquals(new File[]{saved}, saved.getParentFile().listFiles((dir, name) -> name.startsWith("PPT__")));
        screens.close(result);

        MainActivity main = screens.open(MainActivity.class, null);
        ShadowLooper.idleMainLooper();
        PptHistoryFragment history = main.getHistoryFragment();
        RecyclerView list = history.viewBinding.recyclerView;
        // One stored PPT gives one row, and the empty layout stays hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, history.viewBinding.emptyLayout.getVisibility());
        View item = row(list, 0);
        assertEquals(app.createResponse.getData().getOutlineFormat().title,
                ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());

        // tap: the PPT opens in the result screen with its URL as type
        item.findViewById(R.id.rootSearchHistory).performClick();
        // The tap must start PPTResultActivity with the stored pptUrl as the type extra.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(PPTResultActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(stored.pptUrl, view.getStringExtra("type"));

        // export: the saved copy is gone, so it is downloaded again, then opened
        assertTrue(saved.delete());
        item.findViewById(R.id.linExit).performClick();
        // The export ends by starting the chooser, so peeking without consuming the intent shows
        // when the new download is done; the path is then read afresh from the history.
        waitFor("the download", () -> shadowOf(main).peekNextStartedActivity() != null);
        File again = new File(FileHelper.getHistory().get(0).downFilePath);
        assertTrue(again.length() > 0);
        assertOpens(shadowOf(main).getNextStartedActivity(), again);

        // delete, confirmed
        item.findViewById(R.id.linDelete).performClick();
        ShadowLooper.idleMainLooper();
        // The confirm dialog is found by its tag, publicDialog9, on the activity's fragment
        // manager.
        PublicDialog confirm = (PublicDialog) main.getSupportFragmentManager().findFragmentByTag("publicDialog9");
        confirm.getDialog().findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming empties the history, and the tab switches to its empty layout.
        assertTrue(FileHelper.getHistory().isEmpty());
        assertEquals(View.VISIBLE, history.viewBinding.emptyLayout.getVisibility());
    }

    /**
     * The screen starts a chooser whose EXTRA_INTENT holds the ACTION_VIEW intent. The path of
     * that intent's data URI must equal the file's absolute path, and its type must be
     * application/vnd.ms-powerpoint.
     */
    private static void assertOpens(Intent chooser, File file) {
        Intent viewer = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(file.getAbsolutePath(), viewer.getData().getPath());
        assertEquals("application/vnd.ms-powerpoint", viewer.getType());
    }

    @Test
    public void aPptTheServiceNoLongerHasIsReportedAsFailed() throws Exception {
        startPptOnService("人工智能在医疗中的应用");
        // A sid the service does not know makes the result screen report code 20007 in a toast,
        // keep the save button hidden and store nothing, so the history stays null.
        MyApplication.getInstance().lastCreateResponse.getData().sid = "expired";
        PPTResultActivity result = screens.open(PPTResultActivity.class, new Intent().putExtra("type", ""));
        waitFor("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("PPT生成失败 code=20007", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, result.viewBinding.saveButton.getVisibility());
        assertEquals(null, FileHelper.getHistory());
    }

    @Test
    public void previewErrorsFallBackToOneWebView() throws Exception {
        startPptOnService("人工智能在医疗中的应用");
        PPTResultActivity result = screens.open(PPTResultActivity.class, new Intent().putExtra("type", ""));
        // The stored history shows the preview has started loading before the errors are sent.
        waitFor("the preview", () -> FileHelper.getHistory() != null);
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) result.findViewById(R.id.forumContextWebview)).getView();
        // two images of the page fail to load
        for (int i = 0; i < 2; i++) {
            Uri image = Uri.parse("https://view.xdocin.com/img" + i + ".png");
            // WebResourceRequest and WebResourceError are abstract platform types, so small
            // anonymous versions are passed. isForMainFrame returning false marks both as failures
            // of images inside the page.
            shadowOf(page).getWebViewClient().onReceivedError(page, new WebResourceRequest() {
                public Uri getUrl() { return image; }
                public boolean isForMainFrame() { return false; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return false; }
                public String getMethod() { return "GET"; }
                public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
            }, new WebResourceError() {
                public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
                public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
            });
        }
        // After both errors, agentWebLayout must still hold exactly one child view.
        assertEquals(1, result.viewBinding.agentWebLayout.getChildCount());
    }

    @Test
    public void pickerListsDocumentsByTypeAndReturnsTheChosenOne() throws Exception {
        // Three files are written under external storage's Documents folder; the picker lists two
        // of them, the txt and the PDF with an upper-case extension, and leaves the png out.
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        File txt = new File(dir, "notes.txt");
        Files.write(txt.toPath(), "第一章 背景".getBytes(StandardCharsets.UTF_8));
        File pdf = new File(dir, "report.PDF");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "photo.png").toPath(), new byte[]{1});

        PictureAllActivity picker = screens.open(PictureAllActivity.class, null);
        RecyclerView list = picker.viewBinding.recyclerView;
        waitFor("all documents", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);

        // The TXT tab narrows the list to the single .txt file.
        picker.viewBinding.llTxt.performClick();
        waitFor("the TXT tab", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals("notes.txt", ((TextView) item.findViewById(R.id.tvName)).getText().toString());

        // Preview opens TextViewActivity showing the file's text.
        item.findViewById(R.id.tvPreview).performClick();
        TextViewActivity text = screens.started(picker, TextViewActivity.class);
        assertEquals("第一章 背景", text.viewBinding.tvContent.getText().toString());

        // Tapping the row selects it. Confirm then returns RESULT_OK with a one-item
        // ResultPickVideo list holding the file's absolute path, the extra that PptCreateTest
        // passes to the create screen.
        item.performClick();
        picker.viewBinding.tvConfirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<NormalFile> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("ResultPickVideo");
        assertEquals(1, picked.size());
        assertEquals(txt.getAbsolutePath(), picked.get(0).getPath());
    }
}
