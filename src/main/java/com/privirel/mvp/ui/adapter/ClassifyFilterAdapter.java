package com.privirel.mvp.ui.adapter;

import android.app.Activity;

import com.privirel.mvp.model.entity.GorFilterClassifyEntity;

import java.util.List;

/**
 * One row of category filters: the same tags as the search filters of {@link SelectAdapter}, each
 * tap handed to the listener.
 */
public class ClassifyFilterAdapter extends SelectAdapter {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ClassifyFilterAdapter(Activity activity, int row, int layoutResId, List<GorFilterClassifyEntity> data, OnItemClickListener listener) {
        // 0 is passed as SelectAdapter's first argument whatever row is. The cast back relies on
        // SelectAdapter handing out items of this list.
        super(0, activity, layoutResId, (List) data, entity -> listener.onItemClickListener((GorFilterClassifyEntity) entity));
    }

    public interface OnItemClickListener {
        void onItemClickListener(GorFilterClassifyEntity entity);
    }
}
