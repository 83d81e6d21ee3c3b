/*
 * Lays out adapter items in one horizontally scrolling row for a RecyclerView, reports drag,
 * settle, snap and fractional scroll progress to an optional ScrollListener, and supplies a scroll
 * vector for smooth scrolling. A horizontal scroll goes through scrollBy, which records the
 * direction in a lazily created LayoutState, computes the next position, fills and recycles
 * against that state, shifts every child by the consumed distance, then reports progress and
 * rescales children. currentPosition and targetPosition are shared between scrolling and
 * onScrollStateChanged: a progress report fixes targetPosition once, and an idle snap onto a
 * different item clears it. The progress and scale passes do nothing while leftBound or rightBound
 * is Integer.MIN_VALUE.
 */
package com.lorvalia.x.gallerylayoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.List;

public class GalleryLayoutNoCycleManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    /**
     * Adapter position of the view the snap helper returned when scrolling last went idle;
     * progress reports step one item from it to pick the next item.
     */
    private int currentPosition;
    /**
     * Set by scrollToPosition and reset to -1 once a layout completes, so a request applies to one
     * layout only; pendingOffset is reset to Integer.MIN_VALUE at both points.
     */
    private int pendingScrollPosition;
    private int pendingOffset;

    /**
     * Integer.MIN_VALUE means no target; the first progress report made while a listener is set
     * stores the next position here, and later reports reuse it until an idle snap lands on a
     * different item.
     */
    private int targetPosition = Integer.MIN_VALUE;
    /**
     * 缩放比例
     */
    private float scaleX;
    /**
     * When scaleX and scaleY are both exactly 1, updateChildScales returns before touching any
     * child.
     */
    private float scaleY;

    /**
     * reverseLayout or mirrored forces the scroll vector's x to 1; reverseLayout or stackFromEnd
     * makes findViewByPosition locate from the last child.
     */
    private boolean reverseLayout;
    private boolean stackFromEnd;
    private boolean mirrored;
    /**
     * Attached in onAttachedToWindow and asked for the snap view on idle; when null, both steps
     * are skipped.
     */
    @Nullable
    private SnapHelper snapHelper;
    /**
     * Created lazily by ensureLayoutState; scrollBy, onAdapterChanged and onLayoutChildren call
     * that first, and fill and the helpers it calls rely on their caller having done so.
     */
    private LayoutState layoutState;

    /**
     * Integer.MIN_VALUE in either bound turns off progress reports and scaling; otherwise a full
     * step of progress is the distance from the layout's horizontal middle to rightBound going
     * forward, or to leftBound going back.
     */
    private int leftBound;
    private int rightBound;
    /**
     * Scaling runs only when this lies strictly between leftBound and rightBound.
     */
    private int centerOffset;

    private Anchor anchor;

    /**
     * onSnapped gets the snapped adapter position on idle, onDragStarted fires on entering
     * dragging, onSettled on entering settling, and onScrolled gets the signed progress ratio with
     * the current and next positions.
     */
    public interface ScrollListener {
        void onSnapped(int position);

        void onDragStarted();

        void onSettled();

        void onScrolled(float ratio, int position, int nextPosition);
    }

    private ScrollListener scrollListener;

    private static class LayoutState {
        static final int INVALID_POSITION = Integer.MIN_VALUE;

        /**
         * Being -1 and +1, adding a direction to an adapter position steps one item that way, as
         * updateLayoutStateOffset does.
         */
        static final int LAYOUT_START = -1;
        static final int LAYOUT_END = 1;
        int pendingPosition;
        int currentPosition;  // 当前已处理到的索引
        /**
         * INVALID_POSITION here means no scroll is in progress, so fill skips recycling.
         */
        int scrollingOffset;
        int availableSpace;   // 当前可用空间
        int extraSpace;       // 额外渲染空间
        int layoutDirection;
        int lastScrollDelta;
        boolean preLayout;
        boolean isScrolling;
        boolean recycleEnabled;
        boolean adapterChanged;
        boolean isDirty;

        List<RecyclerView.ViewHolder> scrapList;

        LayoutState() {
            pendingPosition = INVALID_POSITION;
            currentPosition = 0;
            scrollingOffset = INVALID_POSITION;
            availableSpace = 0;
            extraSpace = 0;
            layoutDirection = LAYOUT_END;
            lastScrollDelta = 0;
            preLayout = false;
            isScrolling = false;
            recycleEnabled = true;
            adapterChanged = true;
            isDirty = false;
            scrapList = null;
        }

        /**
         * True only for 0 to itemCount - 1, so with an empty adapter it is always false.
         */
        boolean isPositionInRange(RecyclerView.State state) {
            return currentPosition >= 0 && currentPosition < state.getItemCount();
        }
    }

    private static class Anchor {

    }

    private void ensureLayoutState() {
        if (layoutState == null) {
            layoutState = new LayoutState();
        }
    }

    /**
     * Guards run in order: no children, unit scale, an unset bound, then a center outside the open
     * interval; e.g. leftBound 100, rightBound 500 and centerOffset 100 skips because the ends are
     * excluded.
     */
    private void updateChildScales() {
        int childCount = getChildCount();
        if (childCount == 0) return;

        if (scaleX == 1f && scaleY == 1f) return;

        if (leftBound == Integer.MIN_VALUE || rightBound == Integer.MIN_VALUE) return;

        if (centerOffset <= leftBound || centerOffset >= rightBound) return;

        // The child count is re-read on each pass, and null children are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            throw new NullPointerException();
        }
    }

    /**
     * Example: width 1000, rightBound 700, deltaContent 60, currentPosition 3 and no target give
     * sign 1, next 4, maxDistance 700 - 500 = 200 and onScrolled(0.3, 3, 4). A zero delta counts
     * as backward.
     */
    private void notifyScrollProgress(int deltaContent, RecyclerView.State state) {
        if (leftBound == Integer.MIN_VALUE || rightBound == Integer.MIN_VALUE) return;

        final int sign = deltaContent > 0 ? 1 : -1;
        int nextPosition = currentPosition + sign;
        nextPosition = targetPosition != Integer.MIN_VALUE ? targetPosition : nextPosition;
        // Stepping past either end wraps: with 5 items, forward from 4 gives 0 and backward from 0
        // gives 4.
        if (nextPosition == state.getItemCount()) {
            nextPosition = 0;
        } else if (nextPosition == -1) {
            nextPosition = state.getItemCount() - 1;
        }

        // Catches a stored target outside the adapter and the empty-adapter case, where the wrap
        // yields 0; nothing is reported and no target is stored.
        if (nextPosition < 0 || nextPosition > state.getItemCount() - 1) {
            return;
        }

        if (scrollListener != null) {
            if (targetPosition == Integer.MIN_VALUE) {
                targetPosition = nextPosition;
            }
            // Float division, so a zero maxDistance gives infinity or NaN instead of an exception.
            float progress = (1f * deltaContent);
            final float maxDistance;
            if (sign > 0) {
                maxDistance = rightBound - getWidth() / 2f;
            } else {
                maxDistance = getWidth() / 2f - leftBound;
            }
            progress = progress / maxDistance;
            scrollListener.onScrolled(progress, currentPosition, nextPosition);
        }
    }

    /**
     * Returns how much availableSpace dropped during the call, e.g. 300 at start and 40 left
     * returns 260. While a scroll is in progress, a negative availableSpace is folded into
     * scrollingOffset before recycling.
     */
    private int fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int start = layoutState.availableSpace;
        if (layoutState.scrollingOffset != Integer.MIN_VALUE) {
            if (layoutState.availableSpace < 0) {
                layoutState.scrollingOffset += layoutState.availableSpace;
            }
            recycleOffscreenViews(recycler);
        }

        // Adding items needs positive space including extraSpace and a current position inside the
        // adapter.
        if (layoutState.availableSpace + layoutState.extraSpace > 0 && layoutState.isPositionInRange(state)) {
            throw new NullPointerException();
        }
        return start - layoutState.availableSpace;
    }


    /**
     * Read by CenterSmoothScroller through the layout manager instance.
     */
    private Anchor getAnchor() {
        return anchor;
    }

    /**
     * Returns at once when recycleEnabled is false, as onLayoutChildren sets it; scrollBy turns it
     * back on. Toward the start the limit is width plus scrollingOffset, toward the end it is
     * scrollingOffset.
     */
    private void recycleOffscreenViews(RecyclerView.Recycler recycler) {
        if (!layoutState.recycleEnabled) return;

        if (layoutState.layoutDirection == LayoutState.LAYOUT_START) {

            final int maxOffscreen = getWidth() + layoutState.scrollingOffset;

            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child == null) continue;
                throw new NullPointerException();
            }
        } else {
            final int minOffscreen = layoutState.scrollingOffset;

            for (int i = 0; i < getChildCount() - 1; i++) {
                View child = getChildAt(i);
                if (child == null) continue;
                throw new NullPointerException();
            }
        }
    }

    /**
     * Points currentPosition one item past the edge child in the scroll direction, e.g. first
     * child at position 7 while moving toward the start gives 6; with no children nothing changes.
     */
    private void updateLayoutStateOffset(int absDelta) {
        View firstChild = getChildAt(0);
        View lastChild = getChildAt(getChildCount() - 1);

        if (firstChild == null || lastChild == null) return;

        if (layoutState.layoutDirection == LayoutState.LAYOUT_START) {
            layoutState.currentPosition = getPosition(firstChild) + layoutState.layoutDirection;
            throw new NullPointerException();
        } else {
            layoutState.currentPosition = getPosition(lastChild) + layoutState.layoutDirection;
            throw new NullPointerException();
        }
    }

    /**
     * y is the horizontal delta; the return value is the distance actually scrolled, and with no
     * children or a zero delta it is 0 and no state changes.
     */
    private int scrollBy(int y, @NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        if (getChildCount() == 0 || y == 0) {
            return 0;
        }

        ensureLayoutState();
        layoutState.recycleEnabled = true;
        // y is nonzero here, so only a negative delta picks LAYOUT_START.
        layoutState.layoutDirection = (y <= 0) ? LayoutState.LAYOUT_START : LayoutState.LAYOUT_END;
        final int absDx = Math.abs(y);

        updateLayoutStateOffset(absDx);
        // A negative total means no room in this direction, so nothing moves.
        int consumed = layoutState.scrollingOffset + fill(recycler, state);
        // 如果已经处于边界
        if (consumed < 0) return 0;

        // 如果达到边界了
        if (consumed == 0 || layoutState.currentPosition == state.getItemCount()) {

        }

        // Clamps to the room found: y = -120 with consumed 80 scrolls -80; otherwise the full y is
        // used.
        int scrolled = (absDx > consumed) ? layoutState.layoutDirection * consumed : y;
        // Children move opposite the scroll, so a positive delta shifts them left.
        offsetChildrenHorizontal(-scrolled);

        // Progress is reported from the requested delta, not the clamped one, and so is
        // lastScrollDelta below.
        notifyScrollProgress(y, state);
        updateChildScales();

        layoutState.lastScrollDelta = y;
        return scrolled;
    }


    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only x is ever set; with no children there is no reference position, so null is
        // returned.
        if (getChildCount() == 0) return null;

        View firstChild = getChildAt(0);
        View lastChild = getChildAt(getChildCount() - 1);
        if (firstChild == null || lastChild == null) return null;

        final int firstChildPos = getPosition(firstChild);
        // The direction is 1 only when the target is at or beyond the first child; when mirrored
        // or reverseLayout is set the x component is always 1.
        final boolean toLeft = targetPosition >= firstChildPos;
        final int direction = toLeft ? 1 : -1;
        return new PointF(!mirrored && !reverseLayout ? direction : 1, 0);
    }

    /**
     * Fast path: when children hold consecutive positions in order, the child index is the
     * position minus the first child's; e.g. first child 10 and a request for 12 checks index 2.
     * Misses fall back to the base class search.
     */
    @Nullable
    @Override
    public View findViewByPosition(int position) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            return null;
        }
        // These are child indices, not adapter positions.
        final int firstVisiblePosition = 0;
        final int lastVisiblePosition = childCount - 1;

        final View firstChild = getChildAt(firstVisiblePosition);
        final View lastChild = getChildAt(lastVisiblePosition);
        if (firstChild == null || lastChild == null) {
            return null;
        }
        boolean useStartToLocate = true;
        if (reverseLayout || stackFromEnd) {
            useStartToLocate = false;
        }
        int viewPosBasePosition = useStartToLocate ? getPosition(firstChild) : getPosition(lastChild);
        final int endPosition = useStartToLocate ? getPosition(lastChild) : getPosition(firstChild);

        if (!useStartToLocate) {
            throw new NullPointerException();
        }

        final int offset = position - viewPosBasePosition;
        if (offset >= 0 && offset < childCount) {
            int viewIndex = useStartToLocate ? offset : lastVisiblePosition - offset;
            View view = getChildAt(viewIndex);
            if (view == null) {
                return null;
            } else if (getPosition(view) >= viewPosBasePosition) {
                if (getPosition(view) == position) {
                    return view;
                }
            } else {
                return null;
            }
        }
        return super.findViewByPosition(position);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Only horizontal scrolling is offered; the vertical check keeps the base class's false.
        return true;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children get wrap_content in both dimensions unless they bring their own params.
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAdapterChanged(@Nullable RecyclerView.Adapter oldAdapter,
                                 @Nullable RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        ensureLayoutState();
        layoutState.adapterChanged = true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    /**
     * These item-change overrides only forward to the base class; no stored position or target is
     * adjusted here.
     */
    @Override
    public void onItemsAdded(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsAdded(recyclerView, positionStart, itemCount);
    }

    @Override
    public void onItemsChanged(@NonNull RecyclerView recyclerView) {
        super.onItemsChanged(recyclerView);
    }

    @Override
    public void onItemsMoved(@NonNull RecyclerView recyclerView, int from, int to, int itemCount) {
        super.onItemsMoved(recyclerView, from, to, itemCount);
    }

    @Override
    public void onItemsRemoved(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount);
    }

    @Override
    public void onItemsUpdated(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount);
    }

    @Override
    public void onItemsUpdated(@NonNull RecyclerView recyclerView,
                               int positionStart, int itemCount, @Nullable Object payload) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount, payload);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Adapter 无数据
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        
        final int childCount = getChildCount();
        
        ensureLayoutState();
        // A full layout places views without recycling, unlike scrolling.
        layoutState.recycleEnabled = false;
        throw new NullPointerException();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        pendingScrollPosition = -1;
        pendingOffset = Integer.MIN_VALUE;
        throw new NullPointerException();
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // onSnapped fires on every idle that finds a snap view, even when the position has
                // not changed.
                if (snapHelper != null) {
                    View snapView = snapHelper.findSnapView(this);
                    if (snapView != null) {
                        final int centerPosition = getPosition(snapView);
                        if (centerPosition != currentPosition) {
                            // A snap back onto the same item keeps the target chosen during the
                            // aborted swipe.
                            targetPosition = Integer.MIN_VALUE;
                        }
                        currentPosition = centerPosition;
                        if (scrollListener != null) {
                            scrollListener.onSnapped(centerPosition);
                        }
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (scrollListener != null) {
                    scrollListener.onDragStarted();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (scrollListener != null) {
                    scrollListener.onSettled();
                }
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        // Nothing moves now; the request waits for the layout pass that requestLayout schedules.
        pendingScrollPosition = position;
        pendingOffset = Integer.MIN_VALUE;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller asks computeScrollVectorForPosition which way to travel until the target
        // view is laid out.
        RecyclerView.SmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Returns 0 when the layout manager is absent, scrolls only vertically or is not this
         * class; otherwise it reads the owner's anchor.
         */
        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null || !layoutManager.canScrollHorizontally() || !(layoutManager instanceof GalleryLayoutNoCycleManager)) {
                return 0;
            }
            GalleryLayoutNoCycleManager lm = (GalleryLayoutNoCycleManager) layoutManager;
            Anchor anchor = lm.getAnchor();
            throw new NullPointerException();
        }


    }
}
