/*
 * Bottom-anchored, full-width text dialog that collects one title and hands it to
 * IDialogCallBack.ok. createView picks the heading and hint from the static EditOutlineActivity
 * state, so that state must be set before the dialog is shown. The confirm button rejects empty
 * text, and otherwise it reports the text and dismisses. The close image dismisses without
 * reporting.
 */
package com.cynemex.ai13.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.entity.IDialogCallBack;
import com.cynemex.ai13.ui.EditOutlineActivity;
import com.cynemex.ai13.util.KeyboardUtils;
import com.cynemex.ai13.util.ToastUtils2;

/**
 * Single-line input dialog. Its title and hint follow EditOutlineActivity.editAction and editPosition as
 * they are at the moment the view is built.
 */
public class DialogEditTitle extends AbsBaseCircleDialog {

    public IDialogCallBack callback;
    /**
     * Assigned only in createView, and null until the view is built.
     */
    public EditText editText;


    public static DialogEditTitle newInstance() {
        DialogEditTitle fragment = new DialogEditTitle();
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

    /**
     * Has effect only after createView has set editText. A call before that is dropped, not saved
     * for later.
     */
    public void setText(String text){
        if(editText != null){
            editText.setText(text);
        }
    }

    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_edit_title, container, false);
        TextView tvTitle=view.findViewById(R.id.tvTitle);
        editText = view.findViewById(R.id.password);

        // editAction 5 edits a child item. 1 edits the title when editPosition is 0 or 1, and a
        // chapter otherwise. 6, 7 and 12 add a child item, and 21 and 22 add a chapter. Any value
        // not listed keeps the title and hint from the layout.
        if (EditOutlineActivity.editAction == 5) {
            tvTitle.setText("编辑子项");
            editText.setHint("请输入子项标题内容");
        }else if(EditOutlineActivity.editAction == 1){
            if (EditOutlineActivity.editPosition == 0 || EditOutlineActivity.editPosition == 1) {
                tvTitle.setText("编辑标题");
                editText.setHint("请输入标题内容");
            } else {
                tvTitle.setText("编辑章节");
                editText.setHint("请输入章节标题内容");
            }
        }else if(EditOutlineActivity.editAction == 6 || EditOutlineActivity.editAction == 7 || EditOutlineActivity.editAction == 12){
            tvTitle.setText("新增子项");
            editText.setHint("请输入子项标题内容");
        }else if(EditOutlineActivity.editAction == 21 || EditOutlineActivity.editAction == 22){
            tvTitle.setText("新增章节");
            editText.setHint("请输入章节内容");
        }


        view.findViewById(R.id.imgClicks2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the callback, so the caller gets no result.
                KeyboardUtils.hide(editText);
                DialogEditTitle.this.dismiss();
            }
        });
        view.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty rejects only zero-length text, so whitespace-only input is passed on.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils2.show(context, "请输入内容");
                } else {
                    KeyboardUtils.hide(editText);
                    // The null check covers a dialog that the system recreated, which has no
                    // callback.
                    if (DialogEditTitle.this.callback != null) DialogEditTitle.this.callback.ok(editText.getText().toString());
                    DialogEditTitle.this.dismiss();
                }
            }
        });
        return view;
    }
}
