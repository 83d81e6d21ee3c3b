package com.privirel.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view holder that makes its own view and binds one item to it.
 */
public interface ItemHolder<T> {

    /**
     * Returns the item view, inflated into parent.
     */
    View createView(ViewGroup parent);

    void initView();

    /**
     * type is passed through to the holder as given.
     */
    void bindData(T data, int type);

    void onClick();
}
