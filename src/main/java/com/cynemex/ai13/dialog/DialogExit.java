/*
 * Exit confirmation with three controls. The view tvnoclicks reports "1" through the callback and
 * dismisses, while tvClickYes and the close image only dismiss.
 */
package com.cynemex.ai13.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.entity.IDialogCallBack;

public class DialogExit extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public static DialogExit newInstance() {
        DialogExit fragment = new DialogExit();
        fragment.setRadius(10);
        fragment.setCancelable(true);
        // Outside touches are ignored. The back key still closes the dialog, and this class has no
        // onCancel, so that path reports nothing.
        fragment.setCanceledOnTouchOutside(false);
        fragment.setBackgroundColor(Color.parseColor("#00000000"));
        return fragment;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        view.findViewById(R.id.imgClicks2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogExit.this.dismiss();
            }
        });
        // The wiring decides the result. tvnoclicks goes to onConfirmClick, the only path that
        // calls ok, and tvClickYes goes to onCloseClick, which reports nothing.
        view.findViewById(R.id.tvnoclicks).setOnClickListener(v -> onConfirmClick(v));
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onCloseClick(v));
        return view;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // A dialog that the system recreated has no callback.
        if (callback != null) callback.ok("1");
        dismiss();
    }
}
