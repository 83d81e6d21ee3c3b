package com.privirel.mvp.ui.widget.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 翻页控件
 * Shows the loader's current page. A tap on the left or right part turns back or forward, a tap in
 * the middle goes to the listener (the reader's menu); a swipe turns by its direction, sideways in
 * every mode but SCROLL, where it is up and down. The mode only changes how the turn is animated:
 * NONE switches at once, COVER and SIMULATION move the page being left over the new one, SLIDE
 * moves both, SCROLL moves both upwards.
 */
public class GorPageView extends View {
    private static final long ANIM_TIME = 300;

    private GorPageLoader mPageLoader;
    private GorPageMode mPageMode = GorPageMode.COVER;
    private TouchListener mTouchListener;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean isMove;
    private boolean canTouch = true;

    private Bitmap mOldPage;
    private ValueAnimator mAnimator;
    private float mProgress;
    private boolean isNext;

    public GorPageView(Context context) {
        this(context, null);
    }

    public GorPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface TouchListener {
        /** Asked on each touch; false keeps the page where it is (e.g. while the menu is open). */
        boolean gor_onTouch();

        /** The middle of the page was tapped. */
        void gor_center();
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public GorPageLoader gor_getPageLoader(String bookId) {
        if (mPageLoader == null) {
            mPageLoader = new GorPageLoader(this, bookId);
            if (getWidth() > 0) {
                mPageLoader.gor_prepareDisplay(getWidth(), getHeight());
            }
        }
        return mPageLoader;
    }

    public void setPageMode(GorPageMode pageMode) {
        mPageMode = pageMode;
    }

    public GorPageMode getPageMode() {
        return mPageMode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mPageLoader != null && w > 0 && h > 0) {
            mPageLoader.gor_prepareDisplay(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageLoader == null) {
            return;
        }
        if (mOldPage == null || mAnimator == null) {
            mPageLoader.gor_drawPage(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float p = mProgress;
        switch (mPageMode) {
            case SLIDE:
                gor_drawNew(canvas, isNext ? (1 - p) * width : (p - 1) * width, 0);
                canvas.drawBitmap(mOldPage, isNext ? -p * width : p * width, 0, null);
                break;
            case SCROLL:
                gor_drawNew(canvas, 0, isNext ? (1 - p) * height : (p - 1) * height);
                canvas.drawBitmap(mOldPage, 0, isNext ? -p * height : p * height, null);
                break;
            default:
                // COVER and SIMULATION: forward the old page slides off the new one, backward the
                // new page slides in over the old one.
                if (isNext) {
                    gor_drawNew(canvas, 0, 0);
                    canvas.drawBitmap(mOldPage, -p * width, 0, null);
                } else {
                    canvas.drawBitmap(mOldPage, 0, 0, null);
                    gor_drawNew(canvas, (p - 1) * width, 0);
                }
                break;
        }
    }

    private void gor_drawNew(Canvas canvas, float dx, float dy) {
        canvas.save();
        canvas.translate(dx, dy);
        mPageLoader.gor_drawPage(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPageLoader == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                isMove = false;
                canTouch = mTouchListener == null || mTouchListener.gor_onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop) {
                    isMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!canTouch) {
                    return true;
                }
                if (!isMove) {
                    int width = getWidth();
                    int height = getHeight();
                    if (x > width / 3f && x < width * 2 / 3f && y > height / 3f && y < height * 2 / 3f) {
                        if (mTouchListener != null) {
                            mTouchListener.gor_center();
                        }
                    } else {
                        gor_turnPage(x >= width / 2f);
                    }
                } else if (mPageMode == GorPageMode.SCROLL) {
                    gor_turnPage(y < mDownY);
                } else {
                    gor_turnPage(x < mDownX);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 翻页
     * Turns one page forward (next) or back, with the current mode's animation; false when there
     * is no page on that side.
     */
    public boolean gor_turnPage(boolean next) {
        if (mPageLoader == null) {
            return false;
        }
        if (mAnimator != null) {
            mAnimator.end();
        }
        boolean animate = mPageMode != GorPageMode.NONE && getWidth() > 0 && getHeight() > 0;
        if (animate) {
            if (mOldPage == null || mOldPage.getWidth() != getWidth() || mOldPage.getHeight() != getHeight()) {
                mOldPage = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }
            mPageLoader.gor_drawPage(new Canvas(mOldPage));
        }
        boolean turned = next ? mPageLoader.gor_next() : mPageLoader.gor_prev();
        if (turned && animate) {
            isNext = next;
            mProgress = 0;
            mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIM_TIME);
            mAnimator.addUpdateListener(animation -> {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mAnimator = null;
                    invalidate();
                }
            });
            mAnimator.start();
        }
        invalidate();
        return turned;
    }
}
