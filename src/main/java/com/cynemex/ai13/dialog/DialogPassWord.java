/*
 * Password-reset dialog keyed by a merchant order number. createView wires a help link that opens
 * PasswordHelpActivity, a close button, and a submit button whose handler validates the three
 * fields and then calls HttpManager.findUserPasswordByOrder. A busy overlay, rootVisiblePassword,
 * is shown while the request runs and is hidden again on both success and error. There is no
 * newInstance, so the dialog keeps the base class defaults for size, gravity and cancelling.
 */
package com.cynemex.ai13.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.net.HttpManager;
import com.cynemex.ai13.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai13.ui.PasswordHelpActivity;
import com.cynemex.ai13.util.ToastUtils2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogPassWord extends AbsBaseCircleDialog {



    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_password, container, false);
        view.findViewById(R.id.linClickHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help screen without closing this dialog.
                startActivity(new Intent(context, PasswordHelpActivity.class));
            }
        });
        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPassWord.this.dismiss();
            }
        });
        EditText edtName = view.findViewById(R.id.name);
        EditText edtPass = view.findViewById(R.id.pass);
        EditText edtPass2 = view.findViewById(R.id.pass2);
        // The three fields are captured once and passed in, so the handler reads their current
        // text on every tap.
        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> onSubmitClick(edtName, context, edtPass, edtPass2, view, v));
        return view;
    }

    /**
     * Checks run in order and stop at the first failure: order number present, password length 6
     * to 16 inclusive, only ASCII letters and digits, both entries equal. The request is sent only when all of
     * them pass.
     */
    private void onSubmitClick(final EditText edtName, final Context context, EditText edtPass, EditText edtPass2, final View view, View v) {
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ToastUtils2.show(context, "请输入商户单号");
        } else if (edtPass.getText().toString().length() < 6 || edtPass.getText().toString().length() > 16) {
            ToastUtils2.show(context, "请输入6-16位的密码");
        } else if (containsSpecialChar(edtPass.getText().toString())) {
            ToastUtils2.show(context, "密码只能输入字母和数字");
        } else if (!edtPass.getText().toString().equals(edtPass2.getText().toString())) {
            ToastUtils2.show(context, "两次密码输入不一致");
        } else {
            // Shown before the request is sent, and each callback below hides it again.
            view.findViewById(R.id.rootVisiblePassword).setVisibility(View.VISIBLE);
            HttpManager.findUserPasswordByOrder(edtName.getText().toString(), edtPass.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {
                @Override
                public void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO vo) {
                    // view.post runs the update on the UI thread, whichever thread HttpManager
                    // calls back on. Success also closes the dialog.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.findViewById(R.id.rootVisiblePassword).setVisibility(View.GONE);
                            DialogPassWord.this.dismiss();
                            ToastUtils2.show(context, "重置成功");
                        }
                    });
                }

                @Override
                public void error(final String msg) {
                    // On error the dialog stays open with its fields kept, and the message
                    // received is shown as given.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.findViewById(R.id.rootVisiblePassword).setVisibility(View.GONE);
                            ToastUtils2.show(context, msg);
                        }
                    });
                }
            });
        }
    }

    /**
     * Returns true if str contains any character other than an ASCII letter or digit, spaces
     * included. The pattern is compiled on every call.
     */
    public final boolean containsSpecialChar(String str) {
        // One match is enough: "abc 12" fails on the space, while "Ab12cd" passes.
        Pattern p = Pattern.compile("[^A-Za-z0-9]");
        Matcher m = p.matcher(str);
        return m.find();
    }
}
