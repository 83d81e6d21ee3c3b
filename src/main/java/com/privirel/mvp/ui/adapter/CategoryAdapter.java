/*
 * Shows the reader's chapter list, dimming chapters that are not cached locally and highlighting
 * one selected chapter. Colours come from the current page style, while night mode switches only
 * the highlight colour. setSelectedPosition moves the highlight and redraws every row. Taps are
 * forwarded as row positions to the registered OnItemClickListener.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.ui.widget.page.GorBookManage;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ReadSettings;

import java.util.List;

/**
 * 章节list的适配器
 */

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    //章节数据
    private List<GorChapterModelEntity> entities;

    //所选择的章节
    private int selectedPosition = 0;
    private Context context;

    private OnItemClickListener itemClickListener;
    /**
     * Only changes the selected row's colour; setting it does not redraw, so visible rows update
     * on their next bind.
     */
    private boolean nightMode=false;

    public CategoryAdapter(List<GorChapterModelEntity> entities, Context context) {
        this.entities = entities;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GorChapterModelEntity entity = entities.get(position);
        // A BookID of 0 skips the cache lookup and is shown as not cached. Cached chapters draw at
        // alpha 0.9 and the others at 0.5.
        if (entity.BookID!=0 && GorBookManage.gor_chapterCach(entity.BookID + "", "" + entity.ID)) {
            holder.mTvChapter.setAlpha(0.9f);
        } else {
            holder.mTvChapter.setAlpha(0.5f);
        }
        // Selection and text colour are reset on every bind so that a recycled row that was
        // highlighted does not keep the highlight.
        holder.mTvChapter.setSelected(false);
        holder.mTvChapter.setTextColor(ContextCompat.getColor(context, ReadSettings.getInstance().getPageStyle().getFontColor()));
        holder.mTvChapter.setText(GorAppUtils.convertCurrentLocaleText(entity.ChapterName));
        if (position == selectedPosition) {
            if(nightMode){
                holder.mTvChapter.setTextColor(ContextCompat.getColor(context, R.color.night_color));
            }else {
                holder.mTvChapter.setTextColor(ContextCompat.getColor(context, R.color.light_color));
            }
            holder.mTvChapter.setSelected(true);

        }
        // The listener captures the bind-time position; with no listener registered, taps are
        // ignored.
        holder.mTvChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Refreshes all rows, not just the old and new ones, so both highlights update in one call.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setNightMode(boolean nightMode){
        this.nightMode = nightMode;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Receives the adapter position of the tapped chapter row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_tv_chapter)
        TextView mTvChapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
