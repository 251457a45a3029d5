/*
 * Shows picked documents, each with a check box, size and modification time. The adapter stores
 * selection on the NormalFile objects themselves, so it shares state with whoever owns the list
 * passed to refresh. Every change is reported to one OnSelectStateListener, which must be set
 * before any tap because it is called without a null check. maxNumber limits how many rows can be
 * checked at once, and setCount can change it.
 */
package com.cynemex.ai13.util.pickvideo;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.util.ToastUtils2;
import com.cynemex.ai13.util.pickvideo.beans.NormalFile;
import com.cynemex.ai13.util.pickvideo.callback.OnSelectStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists documents with a check box each. A tap checks or unchecks a row; with a limit of one, a
 * new choice replaces the old one. "Preview" hands the file to the listener.
 */
public class DocListAdapter extends RecyclerView.Adapter<DocListAdapter.Holder> {

    private final Context context;
    /**
     * Limit on checked files. At 1 a new choice replaces the old one; at 0 every new check is
     * refused.
     */
    private int maxNumber;
    private List<NormalFile> list = new ArrayList<>();
    private OnSelectStateListener<NormalFile> listener;

    public DocListAdapter(Context context, boolean needCamera, int maxNumber) {
        this.context = context;
        this.maxNumber = maxNumber;
    }

    public void setOnSelectStateListener(OnSelectStateListener<NormalFile> listener) {
        this.listener = listener;
    }

    public void setCount(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void refresh(List<NormalFile> list) {
        // Keeps the caller's list itself, not a copy; later toggles change its elements.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_doc_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NormalFile file = list.get(position);
        holder.name.setText(file.getName());
        // Size in human units, two spaces, then the modification time to the minute.
        holder.info.setText(Formatter.formatFileSize(context, file.getSize()) + "  "
                + DateFormat.format("yyyy-MM-dd HH:mm", file.getDate()));
        holder.check.setChecked(file.isSelected());
        // The whole row toggles; the check box only mirrors isSelected at bind time.
        holder.itemView.setOnClickListener(v -> toggle(file));
        holder.preview.setOnClickListener(v -> listener.onPreview(new File(file.getPath()), file.getName()));
    }

    /**
     * Checks or unchecks one file, reports it, then redraws every row, because other rows' boxes
     * may have changed.
     */
    private void toggle(NormalFile file) {
        if (file.isSelected()) {
            file.setSelected(false);
            listener.OnSelectStateChanged(false, file);
        } else {
            if (maxNumber == 1) {
                // Single choice clears every flag and reports (false, null), which the listener
                // reads as all choices cleared, before the new file is checked.
                for (NormalFile other : list) other.setSelected(false);
                listener.OnSelectStateChanged(false, null);
            } else if (selectedCount() >= maxNumber) {
                ToastUtils2.show(context, "最多选择" + maxNumber + "个文件");
                return;
            }
            file.setSelected(true);
            listener.OnSelectStateChanged(true, file);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts by scanning the list, so it is linear in the number of rows.
     */
    private int selectedCount() {
        int count = 0;
        for (NormalFile file : list) if (file.isSelected()) count++;
        return count;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView info;
        final TextView preview;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.cbSelect);
            name = view.findViewById(R.id.tvName);
            info = view.findViewById(R.id.tvInfo);
            preview = view.findViewById(R.id.tvPreview);
        }
    }
}
