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
 * Bottom grid of filter tags. The list shown depends on MyApplication mode, and the tapped tag is
 * returned through the callback.
 */
public class DialogStyle extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public static DialogStyle newInstance() {
        DialogStyle fragment = new DialogStyle();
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
        View view = inflater.inflate(R.layout.dialog_style, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        List<String> dataList = new ArrayList<>();
        // mode 0 gives styles, 1 gives colours and 2 gives industries. Any other value leaves the
        // list empty and the grid blank.
        if (MyApplication.getInstance().mode == 0) {
            dataList.add("全部");
            dataList.add("简约");
            dataList.add("卡通");
            dataList.add("商务");
            dataList.add("创意");
            dataList.add("国风");
            dataList.add("清新");
            dataList.add("扁平");
            dataList.add("插画");
            dataList.add("节日");
        } else if (MyApplication.getInstance().mode == 1) {
            dataList.add("全部");
            dataList.add("蓝色");
            dataList.add("绿色");
            dataList.add("红色");
            dataList.add("紫色");
            dataList.add("黑色");
            dataList.add("灰色");
            dataList.add("黄色");
            dataList.add("粉色");
            dataList.add("橙色");
        } else if (MyApplication.getInstance().mode == 2) {
            dataList.add("全部");
            dataList.add("科技互联网");
            dataList.add("教育培训");
            dataList.add("政务");
            dataList.add("学院");
            dataList.add("电子商务");
            dataList.add("金融战略");
            dataList.add("法律");
            dataList.add("医疗健康");
            dataList.add("文旅体育");
            dataList.add("艺术广告");
            dataList.add("人力资源");
            dataList.add("游戏娱乐");
        }
        TabAdapter adapter = new TabAdapter(context, dataList);
        // Marks the entry equal to MyApplication filterText. If nothing matches, selectedPosition keeps
        // the adapter's default. The adapter is attached only afterwards, so the first layout
        // already uses the selection.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(MyApplication.getInstance().filterText)) {
                adapter.selectedPosition = i;
                adapter.notifyDataSetChanged();
            }
        }
        adapter.setOnItemClickListener(new TabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                // Dismisses first and then reports the item, unless the system recreated the
                // dialog without its callback.
                DialogStyle.this.dismiss();
                if (DialogStyle.this.callback != null) DialogStyle.this.callback.ok(item);
            }
        });
        // Three columns: the 10-entry lists fill rows of 3, 3, 3 and 1, and the 13 industry
        // entries fill rows of 3, 3, 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Closes without reporting anything.
        view.findViewById(R.id.imgClicks2).setOnClickListener(v -> onCloseClick(v));
        return view;
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
