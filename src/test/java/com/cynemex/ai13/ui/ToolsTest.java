/*
 * Exercises the writing tools. A user signs in through LoginActivity, a tile on MainActivity's
 * tools tab opens a CreationActivity form, and the form hands off to CreationResultActivity, which
 * streams the reply and stores a CreationRecordInfo. The database from DatabaseSingle is read
 * directly to check what was stored or left out, keyed by tool id and user name. The history
 * screens are checked against records inserted straight into that database. Dialogs are found by
 * tag after the looper is idled.
 */
package com.cynemex.ai13.ui;

import static com.cynemex.ai13.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai13.Screens;
import com.cynemex.ai13.database.DatabaseSingle;
import com.cynemex.ai13.database.dao.CreationRecordInfoDao;
import com.cynemex.ai13.database.entity.CreationRecordInfo;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.net.HttpUtils;
import com.cynemex.ai13.net.common.CommonApiService;
import com.cynemex.ai13.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai13.net.constants.SysConfigEnum;
import com.pdjjxxt.zzzs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.BackendServer;
import stubs.Servers;

/**
 * The AI writing tools from the tools tab: a tile's form, the censor, the streamed reply
 * and its stored record; and the tool history: listing, deleting one record and a whole tool.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        Servers.start();
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Shown dialogs are added on a later looper pass, hence the idle; the result is null when
        // no fragment has the tag, which the waitFor calls rely on.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Unlike PptCreateTest, this signs in through the login screen's fields and button.
     */
    private void signIn(String user) throws InterruptedException {
        BackendServer.addUser(user, "secret12");
        LoginActivity login = screens.open(LoginActivity.class, null);
        login.viewBinding.etUserName.setText(user);
        login.viewBinding.etPassword.setText("secret12");
        login.viewBinding.tvLogin.performClick();
        // Login is asynchronous, so this waits for the cached user name before waiting on the
        // config.
        waitFor(() -> user.equals(CacheUtils.getUserPassword().getUserName()));
        // the backend's settings, among them the text censor switch
        waitFor(() -> CacheUtils.getConfigBoolean("aitool_enable_textcensor", false));
    }

    /** The tools tab of the launcher, once its ten tools are loaded. */
    private AppToolsFragment toolsTab(MainActivity main) throws InterruptedException {
        // as the tools tab does; its click guard keeps a clock that Robolectric restarts per test
        main.viewBinding.viewPager.setCurrentItem(2, false);
        // Lets the pager attach the tools fragment before the fragments are searched.
        ShadowLooper.idleMainLooper();
        AppToolsFragment tools = null;
        // The fragment is found by type among the activity's fragments; if more than one matched,
        // the last would be used.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppToolsFragment) {
                tools = (AppToolsFragment) fragment;
            }
        }
        // A final copy so the lambda below can capture it.
        AppToolsFragment found = tools;
        // The tab counts as ready only once all ten tools are loaded.
        waitFor(() -> found.getListcreationListInfo().size() == 10);
        return found;
    }

    private static EditText field(CreationActivity form, int row) {
        // The index counts the child rows of formLayout, each holding one etValue input, so field
        // 0 is the form's first input.
        return form.viewBinding.formLayout.getChildAt(row).findViewById(R.id.etValue);
    }

    private static CreationRecordInfoDao records() {
        return DatabaseSingle.getInstance().getDb().creationRecordInfoDao();
    }

    @Test
    public void aToolRequestIsStreamedAndStored() throws Exception {
        signIn("tools-a");
        MainActivity main = screens.open(MainActivity.class, null);
        toolsTab(main).viewBinding.clickXmtLayout.performClick();
        CreationActivity form = screens.started(main, CreationActivity.class);
        assertEquals("新媒体文案", form.info.getTitle());

        // With the first field empty, the form shows a toast and starts nothing.
        form.viewBinding.btnCreate.performClick();
        assertEquals("请填写主题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // a theme long enough that its paragraph of the reply is one event of over 1024 bytes
        String theme = "夏季防晒要点".repeat(60);
        field(form, 0).setText(theme);
        form.viewBinding.btnCreate.performClick();
        CreationResultActivity result = screens.next(form, CreationResultActivity.class);
        // The reply text is read only after mNum reaches 1; reading earlier could catch a partly
        // streamed reply.
        waitFor(() -> result.getMNum() == 1);
        String reply = result.viewBinding.tvResult.getText().toString();
        assertTrue(reply, reply.startsWith("好的，请写一篇新媒体文案。") && reply.contains("围绕“" + theme + "”这一主题"));
        assertEquals(View.VISIBLE, result.viewBinding.bottomLayout.getVisibility());

        // Records are looked up by the tool's id and the user name. The sent text joins the tool
        // title, the theme and the default style 活泼, since only the first field was filled, and
        // the result is the whole reply.
        List<CreationRecordInfo> stored = records().getInfoInTypeAll(form.info.getId(), "tools-a");
        assertEquals(1, stored.size());
        assertEquals("请写一篇新媒体文案\n主题：" + theme + "\n风格：活泼", stored.get(0).getSendData());
        assertEquals(reply, stored.get(0).getResult());
        // The tool's list entry is flagged as having history once its first record is stored.
        assertTrue(DatabaseSingle.getInstance().getDb().creationListInfoDao().getAll().get(0).isHistory());
    }

    @Test
    public void theCensorRefusesABannedText() throws Exception {
        signIn("tools-b");
        MainActivity main = screens.open(MainActivity.class, null);
        toolsTab(main).viewBinding.clickZbdhLayout.performClick();
        CreationActivity form = screens.started(main, CreationActivity.class);
        field(form, 0).setText("赌博机");
        field(form, 1).setText("包赢");
        form.viewBinding.btnCreate.performClick();
        CreationResultActivity result = screens.next(form, CreationResultActivity.class);

        // When the censor refuses the text, the dialog tagged DialogTipAiFirst222 appears;
        // confirming it finishes the result screen, and no record is stored for the user.
        waitFor(() -> dialog(result, "DialogTipAiFirst222") != null);
        dialog(result, "DialogTipAiFirst222").requireView().findViewById(R.id.tvClickYes).performClick();
        assertTrue(result.isFinishing());
        assertTrue(records().getLatestOfEachGroup("tools-b").isEmpty());
    }

    @Test
    public void anOverLongRequestIsRefusedAndNotStored() throws Exception {
        signIn("tools-d");
        MainActivity main = screens.open(MainActivity.class, null);
        toolsTab(main).viewBinding.clickGzzjLayout.performClick();
        CreationActivity form = screens.started(main, CreationActivity.class);
        field(form, 0).setText("产品经理");
        // 2500 repeats give 5000 characters, enough for the result screen to refuse the request.
        field(form, 1).setText("需求".repeat(2500));
        form.viewBinding.btnCreate.performClick();
        CreationResultActivity result = screens.next(form, CreationResultActivity.class);

        // The screen finishes by itself, shows the too-long toast and stores nothing.
        waitFor(result::isFinishing);
        assertEquals("生成失败,输入的文字过长，请删减后再发送", ShadowToast.getTextOfLatestToast());
        assertTrue(records().getLatestOfEachGroup("tools-d").isEmpty());
    }

    @Test
    public void aNonMemberPastTheFreeUsesMeetsThePayScreen() throws Exception {
        signIn("tools-e");
        CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
        // Uses up exactly FREE_TRIALS free uses, each of which must be granted, so the next
        // request is over the limit.
        for (int i = 0; i < CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS); i++) {
            assertTrue(service.addUseCount(new AddFreeUseCountDto("CHAT_CONSTANTUIL")).success());
        }
        MainActivity main = screens.open(MainActivity.class, null);
        toolsTab(main).viewBinding.clickXmtLayout.performClick();
        CreationActivity form = screens.started(main, CreationActivity.class);
        field(form, 0).setText("夏季防晒");
        form.viewBinding.btnCreate.performClick();

        // The form goes to PayActivity with the out-of-free-uses toast; nothing else is started
        // and no record is stored.
        Screens.awaitStarted(form, PayActivity.class);
        assertEquals("免费次数已用完，开通会员后继续使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(records().getLatestOfEachGroup("tools-e").isEmpty());
    }

    @Test
    public void historyListsToolsAndDeletesOneRecordThenAWholeTool() throws Exception {
        signIn("tools-c");
        // Two records for tool 3 and one for tool 5 belong to this user, and one more tool 5
        // record belongs to someone else; the history shows one row per tool for this user, so two
        // rows.
        records().insert(new CreationRecordInfo(3, "工作总结", "总结一", "结果一", 1000L, "tools-c", "tool_gzzj"));
        records().insert(new CreationRecordInfo(3, "工作总结", "总结二", "结果二", 3000L, "tools-c", "tool_gzzj"));
        records().insert(new CreationRecordInfo(5, "演讲稿", "演讲", "结果三", 2000L, "tools-c", "tool_yjg"));
        records().insert(new CreationRecordInfo(5, "演讲稿", "别人的", "结果四", 4000L, "someone-else", "tool_yjg"));

        HistoryRecordActivity history = screens.open(HistoryRecordActivity.class, null);
        RecyclerView list = history.viewBinding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is tool 3, whose newest record, at time 3000, is shown in details; tool 5's newest
        // for this user is only 2000, and the 4000 record is another user's.
        list.getChildAt(0).performClick();
        HistoryDetailsActivity details = screens.started(history, HistoryDetailsActivity.class);
        assertEquals("总结二", details.info.getSendData());
        RecyclerView items = details.viewBinding.recyclerView;
        assertEquals(2, items.getAdapter().getItemCount());

        // Deleting item 1 and confirming in PublicDialog10 removes 总结一, the older record, so 总结二
        // remains.
        items.getChildAt(1).findViewById(R.id.deleteLin).performClick();
        dialog(details, "PublicDialog10").requireView().findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> items.getAdapter().getItemCount() == 1);
        assertEquals("总结二", records().getInfoInTypeAll(3, "tools-c").get(0).getSendData());

        // imgClickRight, confirmed in PublicDialog11, deletes every record of the tool and closes
        // details; the history drops to one row, and the other user's record stays.
        details.findViewById(R.id.imgClickRight).performClick();
        dialog(details, "PublicDialog11").requireView().findViewById(R.id.tvConfirm).performClick();
        waitFor(details::isFinishing);
        assertTrue(records().getInfoInTypeAll(3, "tools-c").isEmpty());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, records().getLatestOfEachGroup("someone-else").size());
    }

    @Test
    public void aSignedOutUserIsAskedToSignIn() throws Exception {
        MainActivity main = screens.open(MainActivity.class, null);
        AppToolsFragment tools = toolsTab(main);
        // Without a sign-in, tapping a tile shows the PublicDialog on the fragment's child manager
        // and starts nothing.
        tools.viewBinding.clickTtczLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(tools.getChildFragmentManager().findFragmentByTag("PublicDialog"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
