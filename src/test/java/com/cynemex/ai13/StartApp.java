/*
 * Runs MainActivity once, then walks the view tree of its window and of each shown dialog
 * fragment, printing the text of every visible TextView under one header per window. The PNG step
 * draws the decor view into an ARGB bitmap and compresses it at quality 100, and is tried only
 * when the robolectric.graphicsMode system property is NATIVE.
 */
package com.cynemex.ai13;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cynemex.ai13.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric, the host, creates MyApplication from the manifest and launches
 * the launcher MainActivity with the stand-in servers running, then prints the started screen's visible
 * text and saves a PNG of it (target/start-screen.png) where native graphics run (app/pom.xml's start-png
 * profile turns them on there). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        stubs.Servers.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during setup, such as dialogs shown after start, attach before the text
        // is read.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder("== MainActivity ==\n");
        collect(screen, text);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // getDialog is null for a dialog fragment without a dialog window, so only real dialog
            // windows are walked.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                text.append("== dialog ").append(fragment.getClass().getSimpleName()).append(" ==\n");
                collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text);
            }
        }
        System.out.println(text);
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("no PNG: Robolectric's native graphics do not run on this machine");
            return;
        }
        // Throwable, not Exception, is caught so that native-library Errors end in a message
        // instead of failing the run; a zero-size view also lands here because createBitmap
        // rejects a zero width or height.
        try {
            new java.io.File("target").mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/start-screen.png");
        } catch (Throwable e) {
            System.out.println("no PNG: native graphics do not run here (" + e + ")");
        }
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view, or one with no on-screen area, skips its whole subtree, so text inside
        // collapsed or scrolled-away parents is left out.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
