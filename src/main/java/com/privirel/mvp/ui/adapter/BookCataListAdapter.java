/*
 * Lists chapters as rows of the gor_item_order_detail_50 layout, and each row shows the chapter
 * name after GorAppUtils.convertLocaleText. The list is handed to BaseQuickAdapter, which calls
 * convert for each row with a ViewHoler whose filter_item ButterKnife has already filled.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class BookCataListAdapter extends BaseQuickAdapter<GorChapterModelEntity, BookCataListAdapter.ViewHoler> {
    /**
     * Holds the same list reference that was passed to super, not a copy.
     */
    List<GorChapterModelEntity> chapters;

    public BookCataListAdapter(List<GorChapterModelEntity> chapters) {
        super(R.layout.gor_item_order_detail_50, chapters);
        this.chapters = chapters;
    }

    @Override
    protected void convert(ViewHoler holder, GorChapterModelEntity item) {
        holder.filter_item.setText(GorAppUtils.convertLocaleText(item.ChapterName));
    }

    public class ViewHoler extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView filter_item;

        public ViewHoler(View itemView) {
            super(itemView);
            // Fills filter_item from the row view, which must happen before convert reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
