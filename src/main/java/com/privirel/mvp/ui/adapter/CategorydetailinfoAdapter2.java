package com.privirel.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.privirel.mvp.model.entity.GorCateTypeBooksEntity;

import java.util.List;

/**
 * The same book rows as {@link CategorydetailinfoAdapter}, over the books of a sub-category.
 */
public class CategorydetailinfoAdapter2 extends CategorydetailinfoAdapter {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public CategorydetailinfoAdapter2(int layoutResId, Context context, @Nullable List<GorCateTypeBooksEntity.DataBean> data) {
        // The raw cast lets the sub-category list reach the parent constructor typed for
        // GorCateUFilter.DataBean.
        super(layoutResId, context, (List) data);
    }
}
