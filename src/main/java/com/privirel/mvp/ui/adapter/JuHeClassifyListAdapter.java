/*
 * Fills each sub-category row with its localized title. The row's text colour, weight and
 * background all come from the item's isCheck flag. Changing the chosen entry is left to the
 * caller, which must update the flags and refresh.
 */
package com.privirel.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.mvp.model.entity.GorCateThirdInfoEntity;
import com.privirel.tools.GorAppUtils;

import java.util.List;

/**
 * Side list of sub-categories; the chosen one shows green and bold on a white row.
 */
public class JuHeClassifyListAdapter extends BaseQuickAdapter<GorCateThirdInfoEntity.DataBean, BaseViewHolder> {

    public JuHeClassifyListAdapter(int layoutResId, @Nullable List<GorCateThirdInfoEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GorCateThirdInfoEntity.DataBean item) {
        TextView title = helper.getView(R.id.tv_juhe_classify_list_left);
        title.setText(GorAppUtils.convertLocaleText(item.getTitle()));
        // All three styles are set in both states on every bind, so a recycled row is reset when
        // it is no longer the chosen one.
        title.setTextColor(Color.parseColor(item.isCheck() ? "#26C592" : "#333333"));
        title.setTypeface(item.isCheck() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        helper.itemView.setBackgroundColor(Color.parseColor(item.isCheck() ? "#FFFFFF" : "#F5F5F5"));
    }
}
