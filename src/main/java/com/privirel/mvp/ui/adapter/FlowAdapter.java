/*
 * Lists an author's books through the BaseQuickAdapter base class, which is given layoutResId for
 * the rows. convert fills one ViewHoler from a BookdataBean with the intro, hit count, category
 * with word count, title and cover. The holder binds its views with ButterKnife in its
 * constructor, so convert can use the fields directly.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorAuthorEntity;
import com.privirel.utils.StringFormatter;

import java.util.List;

public class FlowAdapter extends BaseQuickAdapter<GorAuthorEntity.BookdataBean, FlowAdapter.ViewHoler> {


    public FlowAdapter(int layoutResId, @Nullable List<GorAuthorEntity.BookdataBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(ViewHoler viewHoler, GorAuthorEntity.BookdataBean item) {
        viewHoler.tvIntro.setText(item.getIntro());
        // The author line is hidden on every bind, so a recycled row does not show it either.
        viewHoler.author.setVisibility(View.GONE);
        viewHoler.total_hit.setText(item.getTotal_hit());
        // Joins classname and the formatted word count with five spaces. charnum is a string and
        // goes through parseLongOrZero before formatWordCount.
        viewHoler.tvAuthor.setText(item.getClassname() + "     " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(item
                .getCharnum())));
        viewHoler.tvTitle.setText(item.getCatename());
        // The cover is loaded from bookfaceurl into ivCover through the shared ImageLoader
        // instance.
        ImageLoader.getInstance().loadImage(item.getBookfaceurl(), viewHoler.ivCover);
    }


    public class ViewHoler extends BaseViewHolder {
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
        @BindView(R.id.total_hit)
        TextView total_hit;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        public ViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
