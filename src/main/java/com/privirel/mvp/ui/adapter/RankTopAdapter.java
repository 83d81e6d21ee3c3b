/*
 * Shows rank category tabs with BaseQuickAdapter: convert writes each tab's name and picks the
 * selected or normal style by comparing the tab's layout position with selectedPosition.
 * setSelectedPosition stores the new index and redraws every tab. selectedPosition starts at 0, so
 * the first tab is styled as selected before any call.
 */
package com.privirel.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.privirel.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class RankTopAdapter extends BaseQuickAdapter<GorListmodulesBeanEntity.DataBean, RankTopAdapter.ViewHoler> {

    public RankTopAdapter(@LayoutRes int layoutResId, @Nullable List<GorListmodulesBeanEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHoler helper, GorListmodulesBeanEntity.DataBean item) {
        // The layout position is compared, so the highlight follows the place in the list, not a
        // particular DataBean.
        int postion = helper.getLayoutPosition();
        helper.tvTitle.setText(GorAppUtils.convertLocaleText(item.getM_name()));
        if (selectedPosition == postion) {//选中
            helper.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            helper.rlView.setBackgroundResource(R.drawable.bg_rank_tab_selected);
        } else {//未选中
            helper.tvTitle.setTextColor(Color.parseColor("#666666"));
            helper.rlView.setBackgroundResource(R.drawable.bg_rank_tab_normal);
        }
    }
    /**
     * Its fields are filled by ButterKnife from the item view given to the constructor.
     */
    public class ViewHoler extends BaseViewHolder {
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.rl_item)
        RelativeLayout rlView;

        public ViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged rebinds every tab, so the tab selected before also gets its normal
     * style back.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
