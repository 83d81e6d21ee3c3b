package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.R;
import com.privirel.mvp.model.entity.GorDaShangPriceEntity;
import com.privirel.tools.GorAppUtils;

import java.util.List;

/**
 * The gift grid of the reward dialog. A gift tile shows its name and price and is marked when
 * chosen; the tile without a name shows the reader's balance. Choosing another gift reports
 * onItemChanged, tapping the chosen one again onItemClick.
 */
public class DashangDialogAdapter extends BaseQuickAdapter<GorDaShangPriceEntity.DataBean, BaseViewHolder> {
    /**
     * Index of the chosen gift, or -1 before any choice. It is counted without headers.
     */
    private int selected = -1;

    public DashangDialogAdapter(int layoutResId, Context context, @Nullable List<GorDaShangPriceEntity.DataBean> data, OnDashangItemListener listener) {
        super(layoutResId, data);
        setOnItemClickListener((adapter, view, position) -> {
            GorDaShangPriceEntity.DataBean item = getItem(position);
            // The balance tile has no name, ignores taps and is never selected.
            if (TextUtils.isEmpty(item.getName())) {
                return;
            }
            // A second tap on the already chosen gift confirms it instead of changing the choice.
            if (position == selected) {
                listener.onItemClick(item);
            } else {
                selected = position;
                // Redraws every tile so the previous choice loses its mark.
                notifyDataSetChanged();
                listener.onItemChanged(item);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GorDaShangPriceEntity.DataBean item) {
        boolean balance = TextUtils.isEmpty(item.getName());
        // The balance text is shown as it is, without locale conversion.
        helper.setText(R.id.tv_title, balance ? item.getTv_money_only() : GorAppUtils.convertLocaleText(item.getName()));
        helper.setText(R.id.tv_intro, item.getPrice() + "");
        // The price line is hidden on the balance tile, though its text is still set.
        helper.setGone(R.id.tv_intro, !balance);
        // The adapter position counts headers. Subtracting them puts it on the scale of the click
        // position kept in selected.
        helper.getView(R.id.item_dashang_root_content).setSelected(helper.getAdapterPosition() - getHeaderLayoutCount() == selected);
    }

    public interface OnDashangItemListener {
        void onItemChanged(GorDaShangPriceEntity.DataBean data);

        void onItemClick(GorDaShangPriceEntity.DataBean data);
    }
}
