/*
 * Hides the soft keyboard through the window that holds a given view.
 */
package com.cynemex.ai13.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard control.
 */
public class KeyboardUtils {

    public static void hide(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view's window token means any view attached to the focused window works; flag 0
            // hides it with no extra conditions.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
