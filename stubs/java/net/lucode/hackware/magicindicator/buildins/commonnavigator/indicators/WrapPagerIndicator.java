// Stand-in for MagicIndicator (net.lucode.hackware), which no registry serves: a filled rounded
// shape around the selected title's text, moving with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mRect = new RectF();
    protected int mVerticalPadding;
    protected int mHorizontalPadding;
    private List<PositionData> mPositionDataList;

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        mVerticalPadding = (int) (6 * density + 0.5f);
        mHorizontalPadding = (int) (10 * density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is always half the height here; the library uses that only until
        // setRoundRadius is called.
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    /** The rectangle this indicator fills for one title. */
    protected RectF shapeOf(PositionData data) {
        return new RectF(data.mContentLeft - mHorizontalPadding, data.mContentTop - mVerticalPadding,
                data.mContentRight + mHorizontalPadding, data.mContentBottom + mVerticalPadding);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        int last = mPositionDataList.size() - 1;
        RectF current = shapeOf(mPositionDataList.get(Math.max(0, Math.min(position, last))));
        RectF next = shapeOf(mPositionDataList.get(Math.max(0, Math.min(position + 1, last))));
        // Here all four edges move linearly. The library keeps top and bottom at the current title
        // and eases left and right through interpolators.
        mRect.left = current.left + (next.left - current.left) * positionOffset;
        mRect.top = current.top + (next.top - current.top) * positionOffset;
        mRect.right = current.right + (next.right - current.right) * positionOffset;
        mRect.bottom = current.bottom + (next.bottom - current.bottom) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    public int getFillColor() {
        return mPaint.getColor();
    }
}
