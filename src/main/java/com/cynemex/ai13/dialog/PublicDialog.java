/*
 * Reusable confirm dialog keyed by an integer type. newInstance stores the type and the style,
 * texts maps the type to its strings, and createView fills three text views and wires both buttons
 * to the IDialogCallBack. The cancel button and the back key both end in closedWithoutChoice, so
 * the two ways out report alike.
 */
package com.cynemex.ai13.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.entity.IDialogCallBack;

/**
 * Confirm dialog whose title, message and confirm button depend on its type. Confirm reports
 * ok("1"). Only the permission prompt (type 13) also reports a cancel or a close without a choice,
 * as ok("@#"), because its callers hide their overlay either way.
 */
public class PublicDialog extends AbsBaseCircleDialog {

    /**
     * May be null. Both paths that report a result check it before calling ok.
     */
    public IDialogCallBack callback;
    /**
     * Read in createView and closedWithoutChoice, so it must be set before the dialog is shown;
     * newInstance does this.
     */
    public int type;

    public static PublicDialog newInstance(int type) {
        PublicDialog fragment = new PublicDialog();
        fragment.type = type;
        fragment.setCancelable(true);
        fragment.setCanceledOnTouchOutside(false);
        fragment.setRadius(10);
        fragment.setBackgroundColor(Color.parseColor("#00000000"));
        return fragment;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    /** Title, message and confirm label of each type. */
    private static String[] texts(int type) {
        // Index 0 is the title, 1 the message and 2 the confirm label. A type without a case, such
        // as 5, falls to the default: a generic title, an empty message and a plain confirm label.
        switch (type) {
            case 4:
                return new String[]{"注销账号", "注销后账号的全部数据将被清除且无法恢复，确定要注销吗？", "确定注销"};
            case 6:
                return new String[]{"提示", "离开后当前内容将不会保存，确定要离开吗？", "离开"};
            case 7:
                return new String[]{"提示", "您还没有登录，请先登录", "去登录"};
            case 9:
                return new String[]{"删除", "确定删除这条记录吗？", "删除"};
            case 11:
                return new String[]{"删除", "确定删除全部历史记录吗？", "全部删除"};
            case 12:
                return new String[]{"退出登录", "确定要退出登录吗？", "退出登录"};
            case 13:
                return new String[]{"权限申请", "导出文件需要开启“所有文件访问权限”，是否前往设置？", "去设置"};
            case 16:
                return new String[]{"提示", "PPT已生成，可在历史记录中查看，确定返回吗？", "返回"};
            case 24:
                return new String[]{"权限申请", "选择文档需要开启“所有文件访问权限”，是否前往设置？", "去设置"};
            case 91:
                return new String[]{"删除", "确定删除该小节吗？", "删除"};
            case 92:
                return new String[]{"删除", "确定删除该章节吗？", "删除"};
            default:
                return new String[]{"提示", "", "确定"};
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_public, container, false);
        String[] texts = texts(type);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(texts[0]);
        ((TextView) view.findViewById(R.id.tvContent)).setText(texts[1]);
        ((TextView) view.findViewById(R.id.tvConfirm)).setText(texts[2]);
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (callback != null) {
                // Reports the result before dismissing, so the callback runs while the dialog is
                // still showing.
                callback.ok("1");
            }
            dismiss();
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            // dismiss is not a cancel and does not reach onCancel, so the cancel button calls
            // closedWithoutChoice directly. The back key reaches it through onCancel instead.
            closedWithoutChoice();
            dismiss();
        });
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        // Outside taps never arrive here, because setCanceledOnTouchOutside is false.
        super.onCancel(dialogInterface);
        closedWithoutChoice();
    }

    private void closedWithoutChoice() {
        if (type == 13 && callback != null) {
            callback.ok("@#");
        }
    }
}
