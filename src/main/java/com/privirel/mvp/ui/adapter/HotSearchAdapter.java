package com.privirel.mvp.ui.adapter;

import android.content.Context;

import com.privirel.mvp.model.entity.GorHotTagEntity;

import java.util.List;

/**
 * The hot-search tags shown when a search finds nothing: {@link FindHotTagAdapter}'s tags.
 */
public class HotSearchAdapter extends FindHotTagAdapter {

    public HotSearchAdapter(int tagStyle, Context context, List<GorHotTagEntity.DataBean> dataList, HotTagClickListener listener) {
        super(context, dataList, listener, tagStyle);
    }

    /**
     * Adds nothing to TagClickListener, so the listener can go straight to the parent.
     */
    public interface HotTagClickListener extends TagClickListener {
    }
}
