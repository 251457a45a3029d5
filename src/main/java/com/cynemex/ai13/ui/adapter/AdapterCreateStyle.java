/*
 * Draws an editable outline in a RecyclerView. Each row is a title, subtitle or chapter, and every
 * row it creates reports taps to one IntTripleListener. Editing happens entirely in the listener's
 * owner: this adapter only reports an index, a list position and an action code, and the owner
 * changes the data and calls setChapters to redraw.
 */
package com.cynemex.ai13.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai13.entity.OutlineVo;
import com.cynemex.ai13.ui.BaseActivity;
import com.pdjjxxt.zzzs.R;

import java.util.List;

/**
 * The outline editor's rows: row 0 the title, row 1 the subtitle, then one row per chapter with
 * its sub-items. Every edit is reported as (item index, chapter index, action code):
 * 1 edit a row, 5 edit a sub-item, 6/7 add a sub-item above/below, 8 delete a sub-item,
 * 11 make a sub-item the chapter's title, 12 add a sub-item at the head, 14 delete a chapter,
 * 21/22 add a chapter before/after, 31/32 move a sub-item up/down.
 */
public class AdapterCreateStyle extends RecyclerView.Adapter<AdapterCreateStyle.Holder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Positions 0 and 1 also take list entries, so n entries give n rows: the title, the subtitle
     * and n-2 chapters.
     */
    private List<OutlineVo.Chapter> chapters;
    /**
     * Read on every bind of rows 0 and 1, so the owner sets these before the redraw.
     */
    public String title;
    public String subTitle;
    /**
     * Must be set before the user taps anything, because every click calls it directly.
     */
    private BaseActivity.IntTripleListener listener;

    public AdapterCreateStyle(Context context, List<OutlineVo.Chapter> chapters, LayoutInflater inflater) {
        this.context = context;
        this.chapters = chapters;
        this.inflater = inflater;
    }

    public void setListener(BaseActivity.IntTripleListener listener) {
        this.listener = listener;
    }

    public void setChapters(List<OutlineVo.Chapter> chapters) {
        // The caller's list itself is kept, so later changes to it appear on the next bind.
        this.chapters = chapters;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_outline, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A recycled holder still has the previous chapter's sub-item rows, so they are removed
        // before rebuilding.
        holder.contents.removeAllViews();
        // Title rows report (p, p, 1): code 1 with index 0 edits the title, 1 the subtitle, and 2
        // or more a chapter.
        holder.title.setOnClickListener(v -> listener.onValues(position, position, 1));
        // Rows 0 and 1 get no menu and never read their own list entries.
        if (position < 2) {
            holder.title.setText((position == 0 ? "标题：" : "副标题：") + (position == 0 ? title : subTitle));
            holder.more.setVisibility(View.GONE);
            return;
        }
        OutlineVo.Chapter chapter = chapters.get(position);
        // Chapters are numbered from 1 at position 2, so position 4 shows as chapter 3.
        holder.title.setText("第" + (position - 1) + "章 " + chapter.chapterTitle);
        holder.more.setVisibility(View.VISIBLE);
        // The chapter menu passes the list position both as the item index and as the chapter
        // index.
        holder.more.setOnClickListener(v -> showMenu(v, position, position,
                new int[]{1, 12, 21, 22, 14}, new String[]{"编辑章节", "新增子项", "上方新增章节", "下方新增章节", "删除章节"}));
        // A chapter with null contents shows as a heading only.
        if (chapter.chapterContents == null) {
            return;
        }
        for (int i = 0; i < chapter.chapterContents.size(); i++) {
            // The copy is effectively final so the lambdas can capture it; i changes on each pass.
            final int index = i;
            View row = inflater.inflate(R.layout.item_outline_sub, holder.contents, false);
            TextView text = row.findViewById(R.id.tvSub);
            // Position 4 with i = 1 is shown as "3.2".
            text.setText((position - 1) + "." + (i + 1) + " " + chapter.chapterContents.get(i).chapterTitle);
            // A tap on a sub-item reports (sub-item index, list position, 5).
            text.setOnClickListener(v -> listener.onValues(index, position, 5));
            row.findViewById(R.id.tvSubMore).setOnClickListener(v -> showMenu(v, index, position,
                    new int[]{5, 6, 7, 31, 32, 11, 8},
                    new String[]{"编辑子项", "上方新增子项", "下方新增子项", "上移", "下移", "设为章节标题", "删除子项"}));
            holder.contents.addView(row);
        }
    }

    /**
     * Each item's id is its action code and its order is its array position; labels must be at
     * least as long as codes.
     */
    private void showMenu(View anchor, int index, int chapterIndex, int[] codes, String[] labels) {
        PopupMenu popup = new PopupMenu(context, anchor);
        for (int i = 0; i < codes.length; i++) {
            popup.getMenu().add(Menu.NONE, codes[i], i, labels[i]);
        }
        popup.setOnMenuItemClickListener(item -> {
            listener.onValues(index, chapterIndex, item.getItemId());
            // Returning true marks the click as handled.
            return true;
        });
        popup.show();
    }

    @Override
    public int getItemCount() {
        return chapters == null ? 0 : chapters.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView more;
        final LinearLayout contents;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tvChapter);
            more = view.findViewById(R.id.tvMore);
            contents = view.findViewById(R.id.llContents);
        }
    }
}
