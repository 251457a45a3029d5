/*
 * Lists PPT templates and keeps one selected by position. The adapter only reports taps: the
 * listener decides whether to call setSelectedPosition. Selection is shown through the row view's
 * selected state.
 */
package com.cynemex.ai13.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai13.net.common.dto.ThemeDto;
import com.pdjjxxt.zzzs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The PPT templates to pick from; the first is selected until another is tapped.
 */
public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position, ThemeDto item);
    }

    /**
     * Public, and replaced by setData; getItemCount treats null as no rows.
     */
    public List<ThemeDto> items = new ArrayList<>();
    private final OnItemClickListener listener;
    /**
     * Starts at 0 and is reset to 0 by each setData, so a new list always begins on its first
     * template.
     */
    private int selectedPosition;

    public DataListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ThemeDto> items) {
        this.items = items;
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // The position is not checked against items; every row is rebound so the old and new
        // selections both repaint.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ThemeDto item = items.get(position);
        // Shows style and color joined by " · ", so style A with color blue reads "A · blue".
        holder.name.setText(item.style + " · " + item.color);
        holder.industry.setText(item.industry);
        // The selected flag is what lets the row's background reflect the current choice.
        holder.itemView.setSelected(position == selectedPosition);
        // The position is read at click time so it stays correct after rows move; the item is the
        // one bound here. A tap does not change the selection by itself.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView industry;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvThemeName);
            industry = view.findViewById(R.id.tvThemeIndustry);
        }
    }
}
