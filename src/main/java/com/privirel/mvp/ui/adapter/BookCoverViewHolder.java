/*
 * Item holder that shows a book cover drawable in a rounded-corner view, with a type badge for
 * some types and a selection mark that markSelected turns on.
 */
package com.privirel.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.privirel.R;
import com.privirel.mvp.ui.widget.RoundCornerImageView;

public class BookCoverViewHolder extends BaseItemHolder<Drawable> {

    private RoundCornerImageView coverImage;

    private ImageView selectedMark;

    private ImageView typeMark;

    @Override
    public void initView() {
        coverImage = (RoundCornerImageView) findChildView(R.id.cover_img);
        selectedMark = (ImageView) findChildView(R.id.cover_selected_mark);
        typeMark = (ImageView) findChildView(R.id.cover_type_mark);
        // Default border color. bindData sets it again, so a reused holder drops the selected
        // color.
        coverImage.setBorderColor(Color.parseColor("#4e4e4e"));
    }

    @Override
    public void bindData(Drawable data, int type) {
        coverImage.setImageDrawable(data);
        selectedMark.setVisibility(View.GONE);

        // Types 4 and 5 show the badge and every other type hides it, so a reused holder never
        // keeps a stale badge.
        if (type == 4 || type == 5 ) {
            typeMark.setVisibility(View.VISIBLE);
        } else {
            typeMark.setVisibility(View.GONE);
        }

        coverImage.setBorderColor(Color.parseColor("#4e4e4e"));
    }

    /**
     * Shows the mark and switches to the selected border color. The next bindData hides the mark
     * and restores the default border.
     */
    public void markSelected() {
        selectedMark.setVisibility(View.VISIBLE);
        coverImage.setBorderColor(Color.parseColor("#26C592"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.gor_item_recommend_book_in_all_book;
    }
}
