/*
 * Builds a bottom-anchored options sheet in its constructor. The window is pinned to the bottom
 * with a slide animation, and a DialogAdapter shows the option strings in a vertical RecyclerView.
 * A cancel row that dismisses stays hidden until showcancleBtn is called, and setClickListener
 * forwards the adapter's item callback to the caller's BottonAnimDialogListener.
 */
package com.privirel.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.mvp.ui.adapter.DialogAdapter;

/**
 * Sheet of options that slides up from the bottom; a tap on an option reports its index. The
 * cancel row shows only after showcancleBtn().
 */
public class GorBottomAnimDialog extends Dialog {
    private final View cancelView;
    private final DialogAdapter adapter;

    public GorBottomAnimDialog(Context context, String[] items) {
        super(context, R.style.customBottomDialog);
        setContentView(R.layout.dialog_bottom_anim);
        // Runs after setContentView, which the findViewById calls below depend on.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_bottom_animation);
        RecyclerView recyclerView = findViewById(R.id.rv_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DialogAdapter(context, items);
        recyclerView.setAdapter(adapter);
        cancelView = findViewById(R.id.tv_cancel);
        // Hidden by default; only showcancleBtn makes it visible.
        cancelView.setVisibility(View.GONE);
        cancelView.setOnClickListener(v -> dismiss());
    }

    public void showcancleBtn() {
        cancelView.setVisibility(View.VISIBLE);
    }

    public void setClickListener(BottonAnimDialogListener listener) {
        // The method reference adapts the caller's listener to the adapter's own listener type.
        adapter.setListener(listener::onItemListener);
    }

    public interface BottonAnimDialogListener {
        void onItemListener(int index);
    }
}
