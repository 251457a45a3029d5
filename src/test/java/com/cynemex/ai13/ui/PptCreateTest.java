/*
 * Drives PPT creation end to end under Robolectric. Each test starts the servers, opens
 * MainActivity, signs a user in with the login API and then opens ThemeCreateMainActivity with a
 * type extra. The screens pass state to one another through the MyApplication singleton
 * (createResponse, themes, theme, lastCreateResponse, inputContent), and the assertions read those
 * fields directly instead of the UI. Dialogs are found by fragment tag after the main looper is
 * idled. List rows are reached by forcing a layout tall enough that every view holder exists. The
 * main path goes from topic to outline edits, template pick and generate, then opens the made pptx
 * from the history.
 */
package com.cynemex.ai13.ui;

import static com.cynemex.ai13.Screens.awaitStarted;
import static com.cynemex.ai13.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai13.MyApplication;
import com.cynemex.ai13.Screens;
import com.cynemex.ai13.entity.OutlineVo;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.net.HttpUtils;
import com.cynemex.ai13.net.InterfaceManager;
import com.cynemex.ai13.net.common.CommonApiService;
import com.cynemex.ai13.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai13.util.FileHelper;
import com.cynemex.ai13.util.pickvideo.beans.NormalFile;
import com.pdjjxxt.zzzs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import stubs.BackendServer;
import stubs.Servers;

/**
 * Creating a PPT up to the result screen (topic, outline editing, template, generate) and the document
 * outline, against the PPT service and backend stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class PptCreateTest {

    /**
     * Opens the activities each test uses and hands back the next screen started from one of them;
     * closeAll in tearDown ends them.
     */
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        // The servers run before the first screen opens, and every test in this class relies on
        // them.
        Servers.start();
        screens.open(MainActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /**
     * Registers the user with a fixed password, sets membership and calls the login API directly
     * instead of using LoginActivity. Login finishes asynchronously, so the method blocks until
     * the cached credentials carry this user name.
     */
    private static void signIn(String user, boolean member) throws InterruptedException {
        BackendServer.addUser(user, "secret12");
        BackendServer.setMember(user, member);
        InterfaceManager.LoginNet.login(user, "secret12");
        waitFor(() -> user.equals(CacheUtils.getUserPassword().getUserName()));
    }

    /**
     * The type extra picks the creation mode: these tests use 1 for a typed topic and 3 for a
     * picked document.
     */
    private ThemeCreateMainActivity createScreen(int type) {
        return screens.open(ThemeCreateMainActivity.class, new Intent().putExtra("type", type));
    }

    private static List<OutlineVo.Chapter> chapters() {
        // Reads the live outline kept in MyApplication, so edits made on the outline screen show
        // up here without reading views; it only works once a create response has been stored.
        return MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters;
    }

    private static EditOutlineActivity outlineShown(EditOutlineActivity edit) throws InterruptedException {
        // The tests take the visible list as the sign that the outline has arrived.
        waitFor(() -> edit.viewBinding.recyclerView.getVisibility() == View.VISIBLE);
        return edit;
    }

    /** The list laid out tall enough to hold every row. */
    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080 by 20000 spec makes the RecyclerView bind a holder for every row; with a
        // screen-height spec, rows past the bottom would have no holder and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // The list is laid out again on every call, so rows changed by an earlier edit are rebound
        // before the lookup.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(EditOutlineActivity edit, int position) {
        return row(edit.viewBinding.recyclerView, position);
    }

    /** Opens a row's action menu and picks the action with the given code. */
    private static void action(View more, int code) {
        more.performClick();
        // Robolectric's ShadowPopupMenu keeps the most recently shown menu, and its click listener
        // is called directly with the item whose id equals code.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(code));
        // Idling runs the dialog or list update that the menu action posted.
        ShadowLooper.idleMainLooper();
    }

    private static void dialogButton(FragmentActivity activity, String tag, int button, String text) {
        // DialogFragment.show commits its transaction asynchronously, so the looper must run
        // before the tag lookup can find the fragment.
        ShadowLooper.idleMainLooper();
        View view = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        // The dialog's input has the id password even in the title dialogs; null text leaves the
        // dialog as it is, for confirm-only dialogs.
        if (text != null) {
            ((EditText) view.findViewById(R.id.password)).setText(text);
        }
        view.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void topicToEditedOutlineToTemplateToGeneratedPpt() throws Exception {
        signIn("ppt-member", true);
        ThemeCreateMainActivity create = createScreen(1);
        // The language is picked before the topic is typed; the last block checks that this choice
        // reaches the made deck.
        create.viewBinding.llTopicLanguage.performClick();
        dialogClickTab(create, "英语");
        create.viewBinding.etTopic.setText("智能家居");
        create.viewBinding.tvCreate.performClick();
        EditOutlineActivity edit = outlineShown(screens.next(create, EditOutlineActivity.class));
        assertEquals("智能家居", MyApplication.getInstance().createResponse.getData().getOutlineFormat().title);
        assertEquals(6, chapters().size());

        // Tapping the chapter title of row 2 opens the dialog tagged dialogEditTitle, and the
        // confirmed text replaces chapterTitle of chapter 2 in the shared outline.
        row(edit, 2).findViewById(R.id.tvChapter).performClick();
        dialogButton(edit, "dialogEditTitle", R.id.tvClickYes, "行业概况");
        assertEquals("行业概况", chapters().get(2).chapterTitle);

        // The first child of llContents in row 2 is that chapter's first sub-entry; its tvSubMore
        // opens the sub-entry menu used by the next two actions.
        View first = ((ViewGroup) row(edit, 2).findViewById(R.id.llContents)).getChildAt(0);
        // After action 7 and a confirmed title, index 1 of chapter 2's contents holds 市场规模, just
        // after the entry the menu was opened from.
        action(first.findViewById(R.id.tvSubMore), 7);
        dialogButton(edit, "dialogEditTitle", R.id.tvClickYes, "市场规模");
        assertEquals("市场规模", chapters().get(2).chapterContents.get(1).chapterTitle);

        // Action 32 on the same first entry leaves 市场规模 at index 0.
        action(first.findViewById(R.id.tvSubMore), 32);
        assertEquals("市场规模", chapters().get(2).chapterContents.get(0).chapterTitle);

        // Action 14 on row 5, the last of six, confirmed in the dialog tagged PublicDialog91,
        // brings the outline down to five chapters.
        action(row(edit, 5).findViewById(R.id.tvMore), 14);
        dialogButton(edit, "PublicDialog91", R.id.tvConfirm, null);
        assertEquals(5, chapters().size());

        // Moves the paused main looper's clock forward one second and runs whatever falls due,
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        edit.viewBinding.sidText.performClick();
        ThemeSelectActivity select = screens.next(edit, ThemeSelectActivity.class);
        waitFor(() -> select.viewBinding.recyclerView.getVisibility() == View.VISIBLE);
        select.viewBinding.themeButton.performClick();
        dialogClickTab(select, "商务");
        // Waits for the list reloaded with exactly three themes; the third carries the style of
        // the tab just picked.
        waitFor(() -> select.viewBinding.recyclerView.getVisibility() == View.VISIBLE
                && MyApplication.getInstance().themes.size() == 3);
        assertEquals("商务", MyApplication.getInstance().themes.get(2).style);
        // Tapping row 1 must store the same theme as MyApplication.theme, compared with the
        // ThemeDto's equals.
        row(select.viewBinding.recyclerView, 1).performClick();
        assertEquals(MyApplication.getInstance().themes.get(1), MyApplication.getInstance().theme);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        select.viewBinding.generateButton.performClick();
        screens.next(select, PPTResultActivity.class);
        assertNotNull(MyApplication.getInstance().lastCreateResponse.getData().getSid());
        assertEquals("智能家居", MyApplication.getInstance().inputContent);

        // the deck is made in the language picked before create
        waitFor("the made PPT", () -> FileHelper.getHistory() != null);
        // The deck URL is opened as a zip stream, and entries are skipped up to the first one
        // under ppt/slides/.
        try (ZipInputStream deck = new ZipInputStream(new URL(FileHelper.getHistory().get(0).pptUrl).openStream())) {
            ZipEntry slide = deck.getNextEntry();
            while (!slide.getName().startsWith("ppt/slides/")) {
                slide = deck.getNextEntry();
            }
            // readAllBytes on a ZipInputStream reads only the current entry, so this checks the
            // XML of that one slide for lang="en", from the English tab chosen at the start.
            assertTrue(new String(deck.readAllBytes(), StandardCharsets.UTF_8).contains("lang=\"en\""));
        }
    }

    /**
     * Clicks every tab in the dialog tagged DialogStyle whose tvTab text equals word.
     * contentEquals compares against the CharSequence from getText, which need not be a String.
     * The loop does not stop at a match.
     */
    private static void dialogClickTab(FragmentActivity activity, String word) {
        ShadowLooper.idleMainLooper();
        RecyclerView tabs = laidOut(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogStyle"))
                .requireView().findViewById(R.id.recyclerView));
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = tabs.getChildAt(i).findViewById(R.id.tvTab);
            if (word.contentEquals(tab.getText())) {
                tab.performClick();
            }
        }
    }

    @Test
    public void aLanguageTappedInTheDialogAfterARotationClosesIt() throws Exception {
        ThemeCreateMainActivity create = createScreen(1);
        create.viewBinding.llTopicLanguage.performClick();
        ShadowLooper.idleMainLooper();
        create = screens.recreate(create);
        dialogClickTab(create, "英语");
        ShadowLooper.idleMainLooper();
        assertNull(create.getSupportFragmentManager().findFragmentByTag("DialogStyle"));
    }

    @Test
    public void documentBecomesTheOutline() throws Exception {
        signIn("ppt-doc", true);
        File doc = new File(MyApplication.getInstance().getCacheDir(), "plan.md");
        // A small Markdown file. The assertions expect its # heading as the title, the ## headings
        // as chapters 2 and 3, and the list item as the first content of chapter 2.
        Files.write(doc.toPath(), "# 年度计划\n## 目标\n- 增长\n## 行动\n".getBytes(StandardCharsets.UTF_8));
        ThemeCreateMainActivity create = createScreen(3);
        ArrayList<NormalFile> picked = new ArrayList<>();
        picked.add(new NormalFile(doc.getPath(), doc.getName(), doc.length(), 0));
        // Passes the picked file straight to onActivityResult with request code 512 and a
        // ResultPickVideo list, the same extra PictureAllActivity returns in PptResultTest, so the
        // picker screen is never opened.
        create.onActivityResult(512, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickVideo", picked));
        create.viewBinding.tvCreate.performClick();
        outlineShown(screens.next(create, EditOutlineActivity.class));
        assertEquals("年度计划", MyApplication.getInstance().createResponse.getData().getOutlineFormat().title);
        assertEquals("目标", chapters().get(2).chapterTitle);
        assertEquals("增长", chapters().get(2).chapterContents.get(0).chapterTitle);
        assertEquals("行动", chapters().get(3).chapterTitle);
    }

    @Test
    public void emptyTopicIsRefused() throws Exception {
        signIn("ppt-empty", true);
        ThemeCreateMainActivity create = createScreen(1);
        // A topic of spaces only counts as empty: the toast appears and no activity starts.
        create.viewBinding.etTopic.setText("   ");
        create.viewBinding.tvCreate.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的文本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void nonMemberPastTheFreeUsesMeetsThePayScreen() throws Exception {
        signIn("ppt-free", false);
        CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
        boolean granted = true;
        // Spends free uses until addUseCount is refused, trying at most ten times; if all ten are
        // granted, the assert below fails.
        for (int i = 0; i < 10 && granted; i++) {
            granted = service.addUseCount(new AddFreeUseCountDto("CHAT_CONSTANTUIL")).success();
        }
        assertFalse("the free uses have no cap", granted);
        ThemeCreateMainActivity create = createScreen(1);
        create.viewBinding.etTopic.setText("智能家居");
        create.viewBinding.tvCreate.performClick();
        // Once the free uses are spent, create must lead to PayActivity, with no other screen
        // started after it.
        awaitStarted(create, PayActivity.class);
        assertNull(shadowOf(create).getNextStartedActivity());
    }
}
