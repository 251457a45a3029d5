/*
 * Starts each test on a fresh personal centre (MineNewActivity) and follows the screens it starts
 * through Screens, so each one is tracked and destroyed after the test. Background answers are
 * awaited by polling: waitForToast for a toast's text, waitClosed for a screen to finish, waitFor
 * for the centre's views to refresh. Dialogs are found by fragment tag and answered by clicking a
 * button id.
 */
package com.cynemex.ai13.ui;

import static com.cynemex.ai13.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai13.Screens;
import com.cynemex.ai13.databinding.ActivityMineMainBinding;
import com.pdjjxxt.zzzs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import membership.MembershipUtils;
import stubs.BackendServer;
import stubs.Servers;

/**
 * The personal centre's account screens, run as a user taps through them: sign in, open VIP, report,
 * sign out, cancel the account, and reset a password by merchant order number.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Screens screens = new Screens();
    private MineNewActivity mine;
    private ActivityMineMainBinding centre;

    @Before
    public void setUp() {
        Servers.start();
        mine = screens.open(MineNewActivity.class, null);
        centre = mine.viewBinding;
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /**
     * Compares only the latest toast, so an expected toast replaced by another one before a poll
     * is not seen.
     */
    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Destroys the finished screen through Screens, so closeAll does not handle it again.
     */
    private void waitClosed(Activity activity) throws InterruptedException {
        waitFor(activity::isFinishing);
        screens.close(activity);
    }

    private static void confirm(FragmentActivity activity, String tag, int button) {
        // The first idle lets a just-shown dialog fragment attach so its tag can be found; the
        // second runs what the click posted.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.requireView().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Leaves the login screen open for the caller, which must wait for it to close or check the
     * error toast.
     */
    private LoginActivity signIn(String user, String password) throws InterruptedException {
        centre.tvLogin.performClick();
        LoginActivity login = screens.started(mine, LoginActivity.class);
        login.viewBinding.etUserName.setText(user);
        login.viewBinding.etPassword.setText(password);
        login.viewBinding.tvLogin.performClick();
        return login;
    }

    private void assertSignedOut() {
        assertEquals(View.VISIBLE, centre.tvLogin.getVisibility());
        assertEquals(View.GONE, centre.tvUserName.getVisibility());
        assertEquals(View.GONE, centre.layoutLogout.getVisibility());
    }

    @Test
    public void signInOpenVipReportSignOutAndCancelTheAccount() throws Exception {
        BackendServer.addUser("centre-a", "secret12");
        assertSignedOut();

        // A wrong password keeps the login screen open with the error toast, and the same screen
        // is then reused with the right password.
        LoginActivity login = signIn("centre-a", "secret99");
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        login.viewBinding.etPassword.setText("secret12");
        login.viewBinding.tvLogin.performClick();
        waitClosed(login);
        // The centre refreshes asynchronously after sign-in, so its name is polled rather than
        // read once.
        waitFor(() -> "centre-a".contentEquals(centre.tvUserName.getText()));
        assertEquals(View.VISIBLE, centre.layoutLogout.getVisibility());

        centre.layoutOpenVip.performClick();
        PayActivity pay = screens.started(mine, PayActivity.class);
        pay.viewBinding.tvPay.performClick();
        // Checked right after the click with no wait: the pay screen answers at once, and
        // membership does not change.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(MembershipUtils.isMember());
        assertEquals(View.GONE, centre.ivVipTag.getVisibility());

        centre.layoutReport.performClick();
        ReportActivity report = screens.started(mine, ReportActivity.class);
        report.viewBinding.etContent.setText("违规内容");
        report.findViewById(R.id.tvCommitNet).performClick();
        // Content without a contact is refused before any request; the second commit adds the
        // contact and closes the screen.
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        report.viewBinding.etContact.setText("13900000000");
        report.findViewById(R.id.tvCommitNet).performClick();
        waitClosed(report);
        // The backend records a report as the account name, the fixed text 举报投诉, the content and
        // the contact, joined by |.
        assertTrue(BackendServer.feedback().contains("centre-a|举报投诉|违规内容|13900000000"));

        centre.tvLogout.performClick();
        // Signing out asks for confirmation in the PublicDialog first.
        confirm(mine, "PublicDialog", R.id.tvConfirm);
        assertSignedOut();

        waitClosed(signIn("centre-a", "secret12"));
        waitFor(() -> centre.layoutLogout.getVisibility() == View.VISIBLE);
        centre.layoutCancelAccount.performClick();
        // Cancelling takes two confirmations, the DialogCancel with the password and then the
        // PublicDialog; an empty password is refused with a toast and the dialog stays.
        confirm(mine, "DialogCancel", R.id.tvClickYes);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        DialogFragment cancel = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("DialogCancel");
        ((EditText) cancel.requireView().findViewById(R.id.password)).setText("secret12");
        confirm(mine, "DialogCancel", R.id.tvClickYes);
        confirm(mine, "PublicDialog", R.id.tvConfirm);
        waitForToast("注销成功");
        assertSignedOut();
        assertFalse(BackendServer.hasUser("centre-a"));
    }

    @Test
    public void resetAPasswordByOrderNumberFromTheSignInScreen() throws Exception {
        BackendServer.addUser("centre-b", "oldpass1");
        // The order number is linked to centre-b, which lets that account's password be reset
        // without the old one.
        BackendServer.addOrder("4200001234", "centre-b");
        centre.tvLogin.performClick();
        LoginActivity login = screens.started(mine, LoginActivity.class);
        login.viewBinding.tvForget.performClick();
        ResetPassWordActivity reset = screens.started(login, ResetPassWordActivity.class);

        reset.viewBinding.etOrderNumber.setText("4200001234");
        reset.viewBinding.etPassword.setText("new1");
        reset.viewBinding.etPasswordAgain.setText("new1");
        reset.viewBinding.tvReset.performClick();
        // new1 has 4 characters, below the 6-16 range, so nothing is sent; newpass2 has 8 and
        // succeeds.
        assertEquals("请输入6-16位的密码", ShadowToast.getTextOfLatestToast());
        reset.viewBinding.etPassword.setText("newpass2");
        reset.viewBinding.etPasswordAgain.setText("newpass2");
        reset.viewBinding.tvReset.performClick();
        waitClosed(reset);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());

        // The login screen stayed open under the reset screen, so the new password is entered
        // there directly.
        login.viewBinding.etUserName.setText("centre-b");
        login.viewBinding.etPassword.setText("newpass2");
        login.viewBinding.tvLogin.performClick();
        waitClosed(login);
        waitFor(() -> "centre-b".contentEquals(centre.tvUserName.getText()));
    }
}
