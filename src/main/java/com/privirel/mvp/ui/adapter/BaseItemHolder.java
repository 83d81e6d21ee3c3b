/*
 * Base for list item holders: createView inflates the layout a subclass names into the parent
 * without attaching it, and keeps the root and the parent's context. findChildView searches that
 * root, so it needs createView to have run first.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.privirel.base.ItemHolder;

public abstract class BaseItemHolder<T> implements ItemHolder<T> {

    private View root;

    private Context context;

    @Override
    public View createView(ViewGroup parent) {
        root = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(),
                parent,
                false);
        context = parent.getContext();
        return root;
    }

    @Override
    public void onClick() {
    }

    protected abstract @LayoutRes
    int getLayoutResId();

    protected <V extends View> V findChildView(int id) {
        return root.findViewById(id);
    }
}
