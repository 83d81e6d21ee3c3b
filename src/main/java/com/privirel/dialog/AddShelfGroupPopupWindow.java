/*
 * Shows a full-screen popup holding a three-column vertical grid of ShelfItemBean entries, built
 * once in the constructor around a list that the adapter shares. updateItems refills that same
 * list in place and then notifies the adapter, so the adapter never needs a new reference. The
 * caller's plain click listener is wired to the background and dialog containers, and the group
 * listener receives the adapter's item clicks. showAt displays the window, and setWindowAlpha
 * changes the transparency of the host Activity's window.
 */
package com.privirel.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.adapter.AddShelfGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddShelfGroupPopupWindow extends PopupWindow {
    private Context context;
    public RecyclerView recyclerView;
    private AddShelfGroupAdapter adapter;
    /**
     * Handed to the adapter once in the constructor, so it must be changed in place rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private List<ShelfItemBean> items = new ArrayList<>();

    public AddShelfGroupPopupWindow(Context context, View.OnClickListener listener, AddShelfGroupAdapter.OnGroupClickListener mListener) {
        this.context = context;
        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(context).inflate(R.layout.popup_add_shelf_group, null);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayout bgShelfGroup = rootView.findViewById(R.id.bg_shelf_group);
        View dialogPop = rootView.findViewById(R.id.dialog_pop);
        bgShelfGroup.setOnClickListener(listener);
        dialogPop.setOnClickListener(listener);

        // Not focusable but outside-touchable, so taps outside the content can close the popup
        // without it taking key focus.
        setFocusable(false);
        setOutsideTouchable(true);
        setContentView(rootView);
        this.adapter = new AddShelfGroupAdapter(context, items);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Stable ids are set before setAdapter registers an observer, because RecyclerView.Adapter
        // throws IllegalStateException if this changes while it has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(mListener);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
    }

    //设置窗口的透明度
    public void setWindowAlpha(float alpha) {
        // Casts the context to Activity, so the popup must be built with an Activity context or
        // this throws ClassCastException; 1.0 leaves the window opaque and 0.5 makes it half
        // transparent.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void updateItems(List<ShelfItemBean> newItems) {
        // Clear then addAll keeps the shared list's identity; an empty newItems leaves an empty
        // grid.
        this.items.clear();
        this.items.addAll(newItems);
        adapter.notifyDataSetChanged();
    }

    public void showAt(View parent, int gravity, int x, int y) {
        // A null parent is ignored and the popup stays hidden.
        if (parent != null) {
            this.showAtLocation(parent, gravity, x, y);
        }

    }
}
