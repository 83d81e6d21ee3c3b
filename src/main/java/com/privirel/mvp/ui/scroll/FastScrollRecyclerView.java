/*
 * Adds a drag-to-jump thumb to the list. draw paints a translucent bar on the right edge, and the
 * bar's top follows the scroll offset. onInterceptTouchEvent claims a press near that edge, then
 * onTouchEvent maps each finger y to an adapter position and scrolls there. The isDragging flag
 * links the two touch methods and bypasses normal scrolling while it is set.
 */
package com.privirel.mvp.ui.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可快速拖动的列表
 * A RecyclerView with a thumb on its right edge: dragging along that edge jumps through the list
 * in proportion, so a long chapter list is crossed in one move.
 */
public class FastScrollRecyclerView extends RecyclerView {
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mThumbWidth;
    private final int mThumbHeight;
    /**
     * Set by a claimed press and cleared on release or cancel; while true, onTouchEvent never
     * reaches the normal scroll handling.
     */
    private boolean isDragging;

    public FastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels; the thumb is eight widths tall, so 48dp.
        mThumbWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mThumbHeight = mThumbWidth * 8;
        mThumbPaint.setColor(Color.argb(120, 128, 128, 128));
    }

    private boolean canFastScroll() {
        // Thumb and drag stay off unless there is an adapter and the content is taller than the
        // view.
        return getAdapter() != null && computeVerticalScrollRange() > getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!canFastScroll()) {
            return;
        }
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // Maps offset 0..range onto 0..(height - thumb height) so the thumb never runs off the
        // bottom; e.g. height 1000, thumb 100, offset half of range gives top 450.
        float top = range <= 0 ? 0 : (getHeight() - mThumbHeight) * (float) computeVerticalScrollOffset() / (float) range;
        canvas.drawRect(getWidth() - mThumbWidth, top, getWidth(), top + mThumbHeight, mThumbPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The touch target is three thumb widths wide, wider than the thumb drawn.
        if (e.getAction() == MotionEvent.ACTION_DOWN && canFastScroll() && e.getX() >= getWidth() - mThumbWidth * 3) {
            isDragging = true;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isDragging) {
            return super.onTouchEvent(e);
        }
        int count = getAdapter().getItemCount();
        float fraction = Math.max(0f, Math.min(1f, e.getY() / getHeight()));
        // Clamped to count - 1 because a fraction of 1 would give count; e.g. count 50 with y at
        // 30% of the height gives 15.
        int position = Math.min(count - 1, (int) (fraction * count));
        // A reversed layout shows position 0 at the bottom, so the index is mirrored to keep
        // dragging down moving toward the bottom.
        if (getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) getLayoutManager()).getReverseLayout()) {
            position = count - 1 - position;
        }
        scrollToPosition(position);
        invalidate();
        // Cleared only after this event has scrolled, so the release position is applied too.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            isDragging = false;
        }
        return true;
    }
}
