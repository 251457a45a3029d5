/*
 * One-button dialog on the circle dialog library. newInstance sets its look and how it may close,
 * and createView inflates the layout and makes the yes button dismiss it without reporting any
 * result.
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
 * Risk tip about AI-generated content, shown on the first start. The button only closes it.
 */
public class DialogTipAiFirst extends AbsBaseCircleDialog {

    public static DialogTipAiFirst newInstance() {
        DialogTipAiFirst fragment = new DialogTipAiFirst();
        fragment.setRadius(10);
        fragment.setCancelable(true);
        // The back key closes it, but a tap outside does not.
        fragment.setCanceledOnTouchOutside(false);
        // The background is fully transparent, so only the inflated layout shows.
        fragment.setBackgroundColor(Color.parseColor("#00000000"));
        return fragment;
    }

    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_tip_ai_first, container, false);
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> dismiss());
        return view;
    }
}
