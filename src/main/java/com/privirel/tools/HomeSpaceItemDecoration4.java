/*
 * Adds spacePx below each item except the adapter's last one. In a grid it also splits spacePx
 * between columns, so the outer edges stay flush.
 */
package com.privirel.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距: spacePx below every item but the last; in a grid also spacePx between columns.
 */
public class HomeSpaceItemDecoration4 extends RecyclerView.ItemDecoration {

    private final int spacePx;

    public HomeSpaceItemDecoration4(int spacePx) {
        this.spacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Only the final position loses its bottom gap. With no adapter the count is 0, and no
        // item gets one.
        outRect.set(0, 0, 0, position < count - 1 ? spacePx : 0);
        if (parent.getLayoutManager() instanceof GridLayoutManager && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // Each item is treated as one span wide. With 2 spans and 20px, column 0 gets 0 left
            // and 10 right, and column 1 gets 10 and 0.
            outRect.left = column * spacePx / spans;
            outRect.right = spacePx - (column + 1) * spacePx / spans;
        }
    }
}
