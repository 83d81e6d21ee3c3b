package com.privirel.tools;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表圆角: clips what a RecyclerView draws to its bounds with rounded corners — all four
 * (content), the left pair (left, side) or the right pair (right).
 */
public class RecyclerViewCornerRadius extends RecyclerView.ItemDecoration {

    private final RectF bounds = new RectF();
    private final Path path = new Path();
    /**
     * Radii in pixels; 0 leaves a corner square.
     */
    private int topLeft, topRight, bottomRight, bottomLeft;

    public RecyclerViewCornerRadius(final RecyclerView recyclerView) {
        // Bounds are taken on every layout pass, since the view has no size yet when this is made.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bounds.set(0, 0, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
                updatePath();
            }
        });
    }

    public void setContentCornerRadius(int radius) {
        topLeft = topRight = bottomRight = bottomLeft = radius;
        updatePath();
    }

    public void setSideCornerRadius(int radius) {
        setLeftCornerRadius(radius);
    }

    public void setLeftCornerRadius(int radius) {
        topLeft = bottomLeft = radius;
        updatePath();
    }

    public void setRightCornerRadius(int radius) {
        topRight = bottomRight = radius;
        updatePath();
    }

    private void updatePath() {
        path.reset();
        // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left.
        path.addRoundRect(bounds, new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CCW);
    }

    /**
     * Runs before the children are drawn, so the clip holds for them too.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Before the first layout the bounds are empty, and clipping to the empty path would hide
        // everything.
        if (!bounds.isEmpty()) {
            c.clipPath(path);
        }
    }
}
