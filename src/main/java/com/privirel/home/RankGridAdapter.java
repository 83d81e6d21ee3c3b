package com.privirel.home;

import android.content.Context;

import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.adapter.RankListAdapter;

import java.util.List;

/**
 * The books of the store's rank module, with {@link RankListAdapter}'s ranked rows.
 */
public class RankGridAdapter extends RankListAdapter {

    /**
     * Adds nothing to RankListAdapter.
     */
    public RankGridAdapter(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> items) {
        super(context, items);
    }
}
