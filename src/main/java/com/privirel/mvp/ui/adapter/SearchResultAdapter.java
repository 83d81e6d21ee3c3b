/*
 * BaseQuickAdapter that fills each search result row from a GorSearchResultEntity: cover, title,
 * author, intro, and a class line followed by a word count. A marker view is shown only when
 * lzinfo equals "1". The holder's views are bound by ButterKnife when it is constructed.
 */
package com.privirel.mvp.ui.adapter;

import android.text.TextUtils;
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
import com.privirel.mvp.model.entity.GorSearchResultEntity;
import com.privirel.utils.StringFormatter;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<GorSearchResultEntity, SearchResultAdapter.ViewHoler> {

    public SearchResultAdapter(int layoutResId, @Nullable List<GorSearchResultEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHoler holder, GorSearchResultEntity gorSearchResultEntity) {

        // TextUtils.equals accepts null, so a null lzinfo hides the marker instead of throwing.
        // Both branches set visibility so a reused row does not keep an old state.
        if (TextUtils.equals(gorSearchResultEntity.getLzinfo(), "1")) {
            holder.tvAllBookFinished.setVisibility(View.VISIBLE);
        } else {
            holder.tvAllBookFinished.setVisibility(View.GONE);
        }
        holder.tvIntro.setText(gorSearchResultEntity.getIntro());
        holder.author.setText(gorSearchResultEntity.getAuthorname());
        // The class name, then five spaces, then charnum parsed and passed to formatWordCount. A
        // null class name shows as the text "null".
        holder.tvClass.setText(gorSearchResultEntity.getClassname()+"     "+StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(gorSearchResultEntity.getCharnum())));
        holder.tvTitle.setText(gorSearchResultEntity.getCatename());

        // The cover comes from the middle-size face URL, midbookface.
        ImageLoader.getInstance().displayImage(gorSearchResultEntity.getMidbookface(),holder.ivCover);

    }

    /**
     * Public holder whose constructor injects the seven views through ButterKnife.bind.
     */
    public class ViewHoler extends BaseViewHolder {

        @BindView(R.id.rootView)
        LinearLayout rootView;
        @BindView(R.id.iv_book)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_author)
        TextView author;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_all_book_finished)
        TextView tvAllBookFinished;

        public ViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
