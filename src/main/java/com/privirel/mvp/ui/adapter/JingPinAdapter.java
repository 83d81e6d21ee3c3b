package com.privirel.mvp.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;

import java.util.List;

/**
 * The boutique books list: {@link BoutiqueItemAdapter}'s rows with cover, title, author and intro
 * (its type 14), refreshed as soon as its books are set.
 */
public class JingPinAdapter extends BoutiqueItemAdapter {

    public JingPinAdapter(Context context, RecyclerView recyclerView, String sex) {
        // 14 selects BoutiqueItemAdapter's cover, title, author and intro rows.
        super(context, 14, recyclerView, sex);
    }

    @Override
    public void setData(List<GorListmodulesBeanEntity.DataBean.ContentBean> list) {
        super.setData(list);
        // Redraws every row once super.setData has run.
        notifyDataSetChanged();
    }
}
