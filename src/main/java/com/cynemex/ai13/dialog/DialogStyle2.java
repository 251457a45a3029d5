/*
 * Bottom sheet that lists eleven string-resource labels in a three-column grid and reports the
 * tapped label through IDialogCallBack.ok. createView builds the labels, marks the one equal to
 * MyApplication's selectedLanguage in TabAdapter, and then attaches the adapter. Tapping a label
 * dismisses the dialog and reports the label. The close image and the back key close it without
 * reporting.
 */
package com.cynemex.ai13.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.MyApplication;
import com.cynemex.ai13.entity.IDialogCallBack;
import com.cynemex.ai13.ui.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Same grid as DialogStyle, but with a fixed list of eleven string-resource labels matched against
 * MyApplication selectedLanguage.
 */
public class DialogStyle2 extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public static DialogStyle2 newInstance() {
        DialogStyle2 fragment = new DialogStyle2();
        fragment.setGravity(Gravity.BOTTOM);
        fragment.setCancelable(true);
        fragment.setCanceledOnTouchOutside(false);
        fragment.setWidth(1.0f);
        fragment.setRadius(10);
        fragment.setBackgroundColor(Color.parseColor("#ffffff"));
        return fragment;
    }

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_style2, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        List<String> dataList = new ArrayList<>();
        // The labels come from resources, so the match against selectedLanguage compares the current
        // locale's text. A language saved under another locale matches nothing, and no entry is
        // highlighted.
        dataList.add(getString(R.string.zwjt));
        dataList.add(getString(R.string.yy));
        dataList.add(getString(R.string.ry));
        dataList.add(getString(R.string.ey));
        dataList.add(getString(R.string.hy));
        dataList.add(getString(R.string.dy));
        dataList.add(getString(R.string.fy));
        dataList.add(getString(R.string.ptyy));
        dataList.add(getString(R.string.xbyy));
        dataList.add(getString(R.string.yldy));
        dataList.add(getString(R.string.ty));
        TabAdapter adapter = new TabAdapter(context, dataList);
        // The loop does not break, so if two labels were equal the later index would win.
        // selectedPosition is set before setAdapter, so the first layout already shows it.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(MyApplication.getInstance().selectedLanguage)) {
                adapter.selectedPosition = i;
                adapter.notifyDataSetChanged();
            }
        }
        adapter.setOnItemClickListener(new TabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                // Dismisses before reporting the item. A dialog that the system recreated has no
                // callback, so nothing is reported.
                DialogStyle2.this.dismiss();
                if (DialogStyle2.this.callback != null) DialogStyle2.this.callback.ok(item);
            }
        });
        // Three columns give rows of 3, 3, 3 and 2 for the eleven labels.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Closes without calling the callback.
        view.findViewById(R.id.imgClicks2).setOnClickListener(v -> onCloseClick(v));
        return view;
    }
    private void onCloseClick(View v) {
        dismiss();
    }
}
