/*
 * Draws a comment's report reasons as tags whose text colour and selected state both come from
 * each item's isSelect flag. A tap only passes its position to the listener. The caller must set
 * the flags itself and then refresh, through updateData or a notify call.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.mvp.model.entity.GorCmtRevelTypeEntity;
import com.privirel.tools.GorAppUtils;

import java.util.List;

/**
 * The report reasons of a comment as tags; the selected one shows green. A tap reports its
 * position to the listener, which keeps the selection.
 */
public class GorCmtRevelTypeAdapter extends BaseQuickAdapter<GorCmtRevelTypeEntity.DataBean, BaseViewHolder> {

    public GorCmtRevelTypeAdapter(int layoutResId, @Nullable List<GorCmtRevelTypeEntity.DataBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GorCmtRevelTypeEntity.DataBean item) {
        TextView desc = helper.getView(R.id.revel_content_desc);
        desc.setText(GorAppUtils.convertLocaleText(item.getTitle()));
        // Colour and selected state are set on every bind from the same flag, so a recycled tag
        // never keeps the look of the reason it showed before.
        desc.setTextColor(Color.parseColor(item.isSelect() ? "#26C592" : "#333333"));
        desc.setSelected(item.isSelect());
    }

    public void updateData(List<GorCmtRevelTypeEntity.DataBean> data) {
        // setNewData replaces the adapter's list with the given one and refreshes the whole list.
        setNewData(data);
    }

    public void setOnRevelTypeClickListener(OnRevelTypeClickListener listener) {
        // Setting the listener installs the adapter's item click handler, so calling this again
        // replaces the earlier listener.
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(position));
    }

    public interface OnRevelTypeClickListener {
        void onItemClick(int position);
    }
}
