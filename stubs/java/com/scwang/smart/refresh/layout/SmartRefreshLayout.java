// Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh); Central's 2.0.5 is built against
// the pre-AndroidX support library (README): pulling the content down, while it is at its top,
// moves it and the header; releasing past the header's height starts a refresh and calls the
// listener, and finishRefresh puts the content back.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader mRefreshHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private float mOffset;
    private final int mTouchSlop;
    private final int mHeaderHeight;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The header a layout gets when its XML declares none. */
    protected RefreshHeader createDefaultHeader(Context context) {
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader && mRefreshHeader == null) {
            mRefreshHeader = (RefreshHeader) child;
            child.setTranslationY(-mHeaderHeight);
        } else if (mContent == null && !(child instanceof RefreshHeader)) {
            mContent = child;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addDefaultHeader();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addDefaultHeader();
    }

    private void addDefaultHeader() {
        if (mRefreshHeader != null) return;
        RefreshHeader header = createDefaultHeader(getContext());
        if (header != null) addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends the refresh (or a pull in progress) and moves the content back to its place. */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        boolean wasRefreshing = mRefreshing;
        mRefreshing = false;
        mDragging = false;
        moveTo(0);
        if (wasRefreshing && mRefreshHeader != null) mRefreshHeader.onFinish(this, success);
        return this;
    }

    /** There is no footer here, so this only ends the refresh. */
    public RefreshLayout finishRefreshWithNoMoreData() {
        return finishRefresh(true);
    }

    /**
     * This stub sets the offset at once, with no animation, whereas SmartRefreshLayout animates
     * the content back after a release or a finishRefresh.
     */
    private void moveTo(float offset) {
        mOffset = offset;
        if (mContent != null) mContent.setTranslationY(offset);
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(offset - mHeaderHeight);
            mRefreshHeader.onMoving(offset / mHeaderHeight);
        }
    }

    private boolean contentAtTop() {
        return mContent == null || !mContent.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableRefresh || mRefreshing) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && contentAtTop()) mDragging = true;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnableRefresh || mRefreshing) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(Math.max(0, (ev.getY() - mDownY) * DRAG_RATE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOffset >= mHeaderHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mRefreshing = true;
                    moveTo(mHeaderHeight);
                    if (mRefreshListener != null) mRefreshListener.onRefresh(this);
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
