/*
 * Shows a short toast with the application context, so the toast does not keep an Activity alive.
 */
package com.cynemex.ai13.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtils2 {

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
