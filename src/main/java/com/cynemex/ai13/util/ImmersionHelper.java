/*
 * Sets the status bar to dark text and lets the screen's content move with the soft keyboard, for
 * one activity.
 */
package com.cynemex.ai13.util;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar styling for screens with text input: dark text, and the content moves up with the
 * keyboard.
 */
public class ImmersionHelper {

    public static void applyImmersion(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }
}
