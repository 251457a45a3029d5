/*
 * Stand-in for the CircleDialog library's AbsBaseCircleDialog (com.mylhyl:circleDialog, not served
 * by a registry). Only the members this app calls, under the names it calls them: a DialogFragment
 * that shows the view its subclass builds in createView(), in a window with the given gravity, width,
 * corner radius and background colour.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {

    private int gravity = Gravity.CENTER;
    private boolean canceledOnTouchOutside = true;
    private float widthRatio = 0.8f;
    private int radiusDp;
    private int backgroundColor = Color.WHITE;

    /** Builds the dialog's content. */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    /** Whether a touch outside the dialog closes it. */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Corner radius in dp. */
    public void setRadius(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    /** Window background colour. */
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    /** Window gravity, e.g. Gravity.BOTTOM. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Width as a share of the screen width. */
    public void setWidth(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getDialog().getWindow();
        if (window == null) return;
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radiusDp * getResources().getDisplayMetrics().density);
        window.setBackgroundDrawable(background);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * widthRatio);
        window.setAttributes(params);
    }
}
