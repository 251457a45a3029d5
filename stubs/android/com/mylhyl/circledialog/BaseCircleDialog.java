/*
 * Stand-in for the CircleDialog library's BaseCircleDialog (com.mylhyl:circleDialog, not served by
 * a registry): the dialog that CircleDialog.Builder shows, here only in its progress form (a spinner
 * over a line of text).
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseCircleDialog extends AbsBaseCircleDialog {

    String progressText;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setText(progressText);
        layout.addView(text);
        return layout;
    }

    /** Closing a dialog whose screen is already gone does nothing. */
    @Override
    public void dismiss() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
