/*
 * Splits a horizontal gap of spacePx between neighbouring grid cells, so every cell loses the same
 * width and the outer edges get none.
 */
package com.privirel.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 书城网格间距: spreads a gap of spacePx evenly between the columns of a grid (the layout
 * manager's span count, else the given one); an item that fills the whole row gets none.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacePx;

    public HomeSpaceItemDecoration(int spanCount, int spacePx) {
        this.spanCount = spanCount;
        this.spacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spans = spanCount;
        int column = 0;
        int size = 1;
        // A GridLayoutManager supplies the span count and each item's span index and size.
        // Otherwise the column is the adapter position modulo the given count, and an unplaced
        // position (-1) counts as column 0.
        if (parent.getLayoutManager() instanceof GridLayoutManager && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = params.getSpanIndex();
            size = params.getSpanSize();
        } else {
            int position = parent.getChildAdapterPosition(view);
            column = position < 0 ? 0 : position % Math.max(spans, 1);
        }
        if (spans <= 1 || size >= spans) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // With 3 spans and 30px, column 0 gets 0 left and 20 right, column 1 gets 10 and 10, and
        // column 2 gets 20 and 0, so each gap sums to 30.
        outRect.left = column * spacePx / spans;
        outRect.right = spacePx - (column + size) * spacePx / spans;
    }
}
