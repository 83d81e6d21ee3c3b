package com.privirel.mvp.ui.adapter;

import android.content.Context;

import com.privirel.mvp.model.entity.GorHotTagEntity;

import java.util.List;

/**
 * The search screen's hot tags, each in its own colour: {@link FindHotTagAdapter}'s style 2.
 */
public class HotSearchNewAdapter extends FindHotTagAdapter {

    public HotSearchNewAdapter(Context context, List<GorHotTagEntity.DataBean> dataList, ClickListener listener) {
        // The method reference adapts clickSearchNewListener to the parent's tag listener. Style 2
        // colours each tag.
        super(context, dataList, listener::clickSearchNewListener, 2);
    }

    public interface ClickListener {
        void clickSearchNewListener(GorHotTagEntity.DataBean dataBean);
    }
}
