/*
 * Bottom sheet with two save options. The view with id password reports "1" and password2 reports
 * "2", each through IDialogCallBack.ok followed by dismiss. The close image and the back key close
 * it without reporting, since this class has no onCancel.
 */
package com.cynemex.ai13.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.entity.IDialogCallBack;

public class DialogPPTSave extends AbsBaseCircleDialog {

    public IDialogCallBack callback;



    public static DialogPPTSave newInstance() {
        DialogPPTSave fragment = new DialogPPTSave();
        // Bottom gravity with a width factor of 1.0f spans the full screen width. The transparent
        // background leaves the visible shape to the layout.
        fragment.setGravity(Gravity.BOTTOM);
        fragment.setCancelable(true);
        fragment.setCanceledOnTouchOutside(false);
        fragment.setWidth(1.0f);
        fragment.setRadius(10);
        fragment.setBackgroundColor(Color.parseColor("#00000000"));
        return fragment;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_pptsave, container, false);
        view.findViewById(R.id.imgClicks2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPPTSave.this.dismiss();
            }
        });
        view.findViewById(R.id.password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the receiver is called while the dialog is
                // still showing.
                if (DialogPPTSave.this.callback != null) DialogPPTSave.this.callback.ok("1");
                DialogPPTSave.this.dismiss();
            }
        });
        // The second option reports "2" in the same way.
        view.findViewById(R.id.password2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogPPTSave.this.callback != null) DialogPPTSave.this.callback.ok("2");
                DialogPPTSave.this.dismiss();
            }
        });

        return view;
    }




}
