/*
 * Shows a list of word tags and reports the word of a tapped tag to one listener. The selected tag
 * is chosen only from outside, by setting selectedPosition, and a tap never changes it. Each bind
 * reads the current selectedPosition, so the caller must set it first and then notify the adapter
 * before the mark moves.
 */
package com.cynemex.ai13.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pdjjxxt.zzzs.R;

import java.util.List;

/**
 * A grid of word tags; the selected one is marked, a tap reports its word.
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    private final Context context;
    private final List<String> items;
    /**
     * Index of the marked tag; -1 marks none, because no row position is negative.
     */
    public int selectedPosition = -1;
    private OnItemClickListener listener;

    public TabAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since the RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String item = items.get(position);
        holder.text.setText(item);
        // Drives the view's selected state, which the row layout can style; every other row is
        // unset so that recycled views lose an old mark.
        holder.text.setSelected(position == selectedPosition);
        // Captures the word rather than the position, so the listener gets the text the row showed
        // when it was bound.
        holder.text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.tvTab);
        }
    }
}
