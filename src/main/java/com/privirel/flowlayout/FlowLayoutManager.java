/*
 * Places adapter items in rows inside the padded width. onLayoutChildren measures items in adapter
 * order and gathers a row until the next item would overflow it. It then hands the row to
 * layoutRow, which places it at the left or centred by mode, and stops adding items once maxLines
 * rows are full. The total height it records bounds scrolling: verticalOffset is kept between 0
 * and totalHeight minus the view height, both on each re-layout and in scrollVerticallyBy.
 */
package com.privirel.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tags out in rows from left to right, starting a new row when the next tag does not fit.
 * Rows past the set maximum are not shown. Mode 2 centres each row; any other mode keeps it on the
 * left.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    public static final int MODE_CENTER = 2;

    private int mode;
    /**
     * Effectively unlimited by default; with 0, the first item already fails the row check and
     * nothing is shown.
     */
    private int maxLines = Integer.MAX_VALUE;
    private int verticalOffset;
    private int totalHeight;

    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int lines = 0;
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidth = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The non-empty check lets an item wider than the row sit alone on its own row. For
            // example, with width 300 and a row holding 120 + 120, a 100-wide item gives 340 >
            // 300, so the row is placed and the item starts the next one.
            if (!row.isEmpty() && rowWidth + childWidth > width) {
                layoutRow(row, rowWidth, top, width);
                lines++;
                top += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            // Checked after a row break, so with maxLines 2 the item that would open a third row
            // is handed back to the recycler and the loop ends.
            if (lines >= maxLines) {
                recycler.recycleView(child);
                break;
            }
            addView(child);
            row.add(child);
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        if (!row.isEmpty()) {
            layoutRow(row, rowWidth, top, width);
            top += rowHeight;
        }
        totalHeight = top + getPaddingBottom();
        // Re-clamps the kept offset after the content changes size: totalHeight 500, height 400
        // and an old offset of 300 become 100. Content shorter than the view gives a negative
        // bound, which Math.max turns into 0.
        verticalOffset = Math.max(0, Math.min(verticalOffset, totalHeight - getHeight()));
        offsetChildrenVertical(-verticalOffset);
    }

    private void layoutRow(List<View> row, int rowWidth, int top, int width) {
        // Centring splits the spare width: width 300 and row 240 start at padding + 30. Math.max
        // keeps a lone over-wide item from starting left of the padding.
        int left = getPaddingLeft() + (mode == MODE_CENTER ? Math.max(0, (width - rowWidth) / 2) : 0);
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidth = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            layoutDecoratedWithMargins(child, left, top, left + childWidth, top + childHeight);
            left += childWidth;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Limits dy so the offset stays within [0, totalHeight - height]; at offset 50, dy -80
        // becomes -50.
        int scrolled = Math.max(-verticalOffset, Math.min(dy, totalHeight - getHeight() - verticalOffset));
        if (scrolled == 0 || totalHeight <= getHeight()) {
            return 0;
        }
        verticalOffset += scrolled;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
