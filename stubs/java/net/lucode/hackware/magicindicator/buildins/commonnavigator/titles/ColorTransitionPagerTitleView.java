// Stand-in for MagicIndicator (net.lucode.hackware), which no registry serves: a title whose colour
// blends between normal and selected as the pager moves; with the app's own text-size setters.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private int mSelectTextSize;
    private int mNormalTextSize;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The library's ColorTransitionPagerTitleView does nothing on select or deselect; here
        // super snaps the text to the selected or normal colour.
        super.onSelected(index, totalCount);
        if (mSelectTextSize > 0) setTextSize(mSelectTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mNormalTextSize > 0) setTextSize(mNormalTextSize);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) mEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) mEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }

    public void setmSelectTextSize(int selectTextSize) {
        mSelectTextSize = selectTextSize;
    }

    public void setmNormalTextSize(int normalTextSize) {
        mNormalTextSize = normalTextSize;
        setTextSize(normalTextSize);
    }
}
