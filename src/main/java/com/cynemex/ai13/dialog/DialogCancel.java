/*
 * Shows a confirm dialog that takes either a password (mode 0) or the current phone number (mode
 * 1) and passes the entered text to an IDialogCallBack. newInstance stores the mode in the
 * fragment arguments, and createView reads it back and wires the field and both buttons.
 * Confirming hands the text to callback.ok and then dismisses. The back key cancels and calls ok
 * with a fixed marker string instead, so the receiver tells the two outcomes apart by value.
 */
package com.cynemex.ai13.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.entity.IDialogCallBack;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.util.KeyboardUtils;
import com.cynemex.ai13.util.ToastUtils2;

public class DialogCancel extends AbsBaseCircleDialog {

    /**
     * Set this through setCallBack before the dialog can be confirmed or cancelled. A dialog that
     * the system recreated has none, and then neither path reports anything.
     */
    public IDialogCallBack callback;
    /**
     * Read from the arguments that newInstance stored, which a recreated dialog keeps.
     */
    public int mode = 0;

    /**
     * Outside touch is turned off, so with setCancelable(true) the back key is what reaches
     * onCancel. The transparent background leaves the whole visible shape to the layout.
     */
    public static DialogCancel newInstance(int mode) {
        DialogCancel fragment = new DialogCancel();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        fragment.setCancelable(true);
        fragment.setCanceledOnTouchOutside(false);
        fragment.setRadius(10);
        fragment.setBackgroundColor(Color.parseColor("#00000000"));
        return fragment;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_cancel, container, false);
        // Read here rather than kept from newInstance, so the value survives recreation. Any value
        // other than 1 gets no phone input type and no length cap.
        mode = requireArguments().getInt("mode");
        final EditText passwordEdit = view.findViewById(R.id.password);
        if (mode == 1) {
            passwordEdit.setHint("请输入手机号后注销");
            passwordEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            passwordEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    // Caps the field at 11 characters. Pasting 13 digits deletes from index 11 to
                    // 13 and keeps the first 11. The delete fires this watcher again, but the
                    // length is then 11, so nothing more happens.
                    if (editable.length() > 11) {
                        editable.delete(11, editable.length());
                    }
                }
            });
        }
        view.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    // Only mode 0 gets the password prompt, so any other mode shows the phone
                    // prompt.
                    ToastUtils2.show(context, mode == 0 ? "请输入密码" : "请输入手机号");
                } else {
                    if (mode == 1) {
                        // In mode 1 the text must equal the user name held by CacheUtils, or the
                        // dialog stays open.
                        if (!passwordEdit.getText().toString().equals(CacheUtils.getUserPassword().getUserName())) {
                            ToastUtils2.show(context, "手机号码不正确，请输入当前手机号");
                            return;
                        }
                    }
                    KeyboardUtils.hide(passwordEdit);
                    if (DialogCancel.this.callback != null) DialogCancel.this.callback.ok(passwordEdit.getText().toString());
                    DialogCancel.this.dismiss();
                }
            }
        });
        // dismiss() does not go through onCancel, so this button reports nothing to the callback.
        view.findViewById(R.id.tvnoclicks).setOnClickListener(v -> onCancelClick(passwordEdit, v));
        return view;
    }

    private void onCancelClick(EditText passwordEdit, View v) {
        KeyboardUtils.hide(passwordEdit);
        dismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (callback != null) callback.ok("-1!@");
    }
}
