/*
 * One-button dialog that dismisses itself and then runs an optional Runnable. newInstance turns
 * off both back-key and outside-tap cancelling, so the button is the only way a user can close it.
 */
package com.cynemex.ai13.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdjjxxt.zzzs.R;

/**
 * Tells the user that the text censor refused the request. Its button closes it and runs the
 * callback; it cannot be dismissed otherwise.
 */
public class DialogTipAiFirst222 extends AbsBaseCircleDialog {

    /**
     * Set through setCallback before the dialog is shown. When it is null, the button only closes
     * the dialog.
     */
    private Runnable callback;

    public static DialogTipAiFirst222 newInstance() {
        DialogTipAiFirst222 fragment = new DialogTipAiFirst222();
        fragment.setRadius(10);
        fragment.setCancelable(false);
        fragment.setCanceledOnTouchOutside(false);
        fragment.setBackgroundColor(Color.parseColor("#00000000"));
        return fragment;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_tip_ai_first222, container, false);
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> {
            // Dismisses first and then runs the callback, so the callback runs while this dialog
            // is already closing.
            dismiss();
            if (callback != null) {
                callback.run();
            }
        });
        return view;
    }
}
