/*
 * Shows a category's books as rows through BaseQuickAdapter: the library calls convert once for
 * each visible item to fill its row. One click listener, set in the constructor, turns a tapped
 * position back into its item and opens that book's detail page by bid. Text fields go through
 * convertLocaleText before they are shown.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorCateUFilter;
import com.privirel.mvp.ui.view.GorOnDoubleItemClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StringFormatter;

import java.util.List;

/**
 * Books of one category: cover, title, intro, category and word count; a tap opens the book's
 * detail page.
 */
public class CategorydetailinfoAdapter extends BaseQuickAdapter<GorCateUFilter.DataBean, BaseViewHolder> {

    public CategorydetailinfoAdapter(int layoutResId, Context context, @Nullable List<GorCateUFilter.DataBean> data) {
        super(layoutResId, data);
        // The listener is set once here, and getItem is resolved at tap time, so a list replaced
        // later still opens the right book.
        setOnItemClickListener(new GorOnDoubleItemClickListener() {
            @Override
            public void gor_onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GorAppUtils.startBookDetail(context, getItem(position).getBid());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GorCateUFilter.DataBean item) {
        helper.setText(R.id.tv_classify_title, GorAppUtils.convertLocaleText(item.getCatename()));
        helper.setText(R.id.tv_classify_intro, GorAppUtils.convertLocaleText(item.getIntro()));
        // The third line joins the class name and the word count with " · ", so each row shows the
        // class name followed by formatWordCount of the parsed charnum.
        helper.setText(R.id.tv_classify_zishu, GorAppUtils.convertLocaleText(item.getClassname())
                + " · " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(item.getCharnum())));
        // Every bind requests the cover again, so a recycled row's image view receives the new
        // book's cover.
        ImageLoader.getInstance().loadImage(9, item.getCover(), helper.getView(R.id.iv_classify_cover));
    }
}
