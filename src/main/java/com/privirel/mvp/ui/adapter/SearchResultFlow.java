/*
 * Shows GorRecommendBookEntity.DataBean items as rows with a cover, a title, a category with word
 * count, an author name and an intro. BaseQuickAdapter calls convert for each bound row with its
 * holder and item. The holder's constructor binds its view fields through ButterKnife, so they are
 * set before convert reads them.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorRecommendBookEntity;
import com.privirel.utils.StringFormatter;

import java.util.List;

public class SearchResultFlow extends BaseQuickAdapter<GorRecommendBookEntity.DataBean, SearchResultFlow.ViewHoler> {
    /**
     * layoutResId is the row layout, and it must contain every id that ViewHoler binds.
     */
    public SearchResultFlow(int layoutResId, @Nullable List<GorRecommendBookEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHoler viewHoler, GorRecommendBookEntity.DataBean entity) {
        viewHoler.tvIntro.setText(entity.getIntro());
        viewHoler.author.setText(entity.getAuthorname());
        // Category and word count share one TextView with five spaces between them. charnum is a
        // string, so it is parsed to a long before it is formatted.
        viewHoler.tvAuthor.setText(entity.getClassname()+"     "+ StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(entity.getCharnum())));
        viewHoler.tvTitle.setText(entity.getCatename());
        // Loading the cover is handed to the shared ImageLoader instance along with the target
        // view.
        ImageLoader.getInstance().loadImage(entity.getMidbookface(),viewHoler.ivCover);
    }

    public class ViewHoler extends BaseViewHolder {
        @BindView(R.id.rootView)
         LinearLayout rootView;
        @BindView(R.id.iv_cover)
         ImageView ivCover;
        @BindView(R.id.tv_title)
         TextView tvTitle;
        @BindView(R.id.tv_author)
         TextView tvAuthor;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.tv_intro)
         TextView tvIntro;

        public ViewHoler(View itemView) {
            super(itemView);
            // This fills the @BindView fields, so a layout without one of those ids fails here.
            ButterKnife.bind(this,itemView);
        }
    }
}
