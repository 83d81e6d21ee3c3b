package com.privirel.home;

import android.content.Context;

import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;

import java.util.List;

/**
 * The store's module with one wide book on top of a row of covers: {@link WorthReadingAdapter}
 * with its first trialCount books wide.
 */
public class HaoMenBookAdapter extends WorthReadingAdapter {

    /**
     * Adds nothing; all layout rules come from WorthReadingAdapter.
     */
    public HaoMenBookAdapter(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> items, int trialCount) {
        super(context, items, trialCount);
    }
}
