/*
 * Starts the servers once per class, then drives MainActivity through Robolectric controllers,
 * idling the main looper after each action so fragments and dialogs have attached before they are
 * looked up by tag. Both launches sit in one test because Robolectric resets app state between
 * tests, and the missing tip on the second launch depends on the first launch having run.
 */
package com.cynemex.ai13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cynemex.ai13.dialog.DialogExit;
import com.cynemex.ai13.dialog.DialogTipAiFirst;
import com.cynemex.ai13.ui.CreatePPTFragment;
import com.cynemex.ai13.ui.MainActivity;
import com.pdjjxxt.zzzs.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts on three tabs, shows the risk tip on the first start only, the second tab
 * shows the create page, and back asks before it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void servers() throws Exception {
        stubs.Servers.start();
    }

    @Test
    public void startTabsRiskTipAndExit() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = main.getSupportFragmentManager();

        assertEquals(3, main.viewBinding.viewPager.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.core_tab_create), main.viewBinding.tvTab2.getText().toString());
        assertTrue(fm.findFragmentByTag("DialogTipAiFirst") instanceof DialogTipAiFirst);

        main.viewBinding.layoutTab2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.viewBinding.viewPager.getCurrentItem());
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so f1 is the
        // page at position 1 when ids equal positions.
        Fragment page = fm.findFragmentByTag("f1");
        assertTrue(page instanceof CreatePPTFragment && page.isResumed());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogExit exit = (DialogExit) fm.findFragmentByTag("MainDIAlog");
        // Back alone only shows the exit dialog; the activity finishes only after its tvnoclicks
        // button is tapped.
        assertFalse(main.isFinishing());
        exit.requireView().findViewById(R.id.tvnoclicks).performClick();
        assertTrue(main.isFinishing());

        // The first instance is destroyed before the second launch, so only one MainActivity is
        // alive at a time.
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.get().getSupportFragmentManager().findFragmentByTag("DialogTipAiFirst"));
        second.pause().stop().destroy();
    }

    @Test
    public void noNetworkShowsAToast() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection during setup.
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The toast is already shown when setup returns, so no looper idling is needed here.
        assertEquals("无网络连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
        main.pause().stop().destroy();
    }
}
