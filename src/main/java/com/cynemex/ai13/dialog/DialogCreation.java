/*
 * Shows a cancellable waiting dialog with an animated GIF and reports an abort through
 * IDialogCallBack2.cancel from two paths: the close image and the back key, through onCancel.
 */
package com.cynemex.ai13.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.entity.IDialogCallBack2;

public class DialogCreation extends AbsBaseCircleDialog {

    /**
     * There is no setter, so assign this directly before showing. A dialog that the system
     * recreated has none, and then neither cancel path reports anything.
     */
    public IDialogCallBack2 callback;

    public static DialogCreation newInstance() {
        DialogCreation fragment = new DialogCreation();
        fragment.setCancelable(true);
        fragment.setCanceledOnTouchOutside(false);
        fragment.setRadius(10);
        return fragment;
    }

    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_creation, container, false);
        // Unlike the back key, this tap does not dismiss the dialog. It only reports cancel, and
        // closing is left to whoever receives the callback.
        view.findViewById(R.id.imgClicks2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.cancel();
            }
        });

        ImageView imageView = view.findViewById(R.id.imgLoading);
        // Plays the drawable as an animated GIF in imgLoading.
        Glide.with(context).asGif().load(R.drawable.load_ai_message).into(imageView);

        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (callback != null) callback.cancel();
    }
}
