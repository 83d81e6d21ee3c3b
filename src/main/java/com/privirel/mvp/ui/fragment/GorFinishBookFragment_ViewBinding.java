/*
 * ButterKnife view binding for GorFinishBookFragment. The constructor looks up each bound view by
 * id in the source view and assigns it to the matching fragment field, and unbind clears those
 * fields. Both run on the UI thread, and a binding can be unbound once.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;
import com.privirel.mvp.ui.widget.GorMySwipeRefreshLayout;

public class GorFinishBookFragment_ViewBinding implements Unbinder {
    private GorFinishBookFragment target;

    @UiThread
    public GorFinishBookFragment_ViewBinding(GorFinishBookFragment target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.recycler_bottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'recycler_bottom'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // tv_reload_content is the only optional lookup: it stays null when the id is absent,
        // while the required lookups throw.
        target.tv_reload_content = Utils.findOptionalViewAsType(source, R.id.tv_reload_content, "field 'tv_reload_content'", TextView.class);
        target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mySwipeRefreshLayout'", GorMySwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GorFinishBookFragment target = this.target;
        if (target == null) {
            // A second unbind fails because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.recycler_view = null;
        target.recycler_bottom = null;
        target.nestedScrollView = null;
        target.tv_reload_content = null;
        target.mySwipeRefreshLayout = null;
    }
}
