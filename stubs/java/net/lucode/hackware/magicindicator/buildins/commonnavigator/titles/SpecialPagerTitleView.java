// Stand-in for the app's own SpecialPagerTitleView, kept in MagicIndicator's package (the library,
// which no registry serves, lacks it): a title that is larger and bold while selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;

public class SpecialPagerTitleView extends SimplePagerTitleView {
    private int mSelectTextSize;
    private int mNormalTextSize;

    public SpecialPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (mSelectTextSize > 0) setTextSize(mSelectTextSize);
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mNormalTextSize > 0) setTextSize(mNormalTextSize);
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }

    public void setmSelectTextSize(int selectTextSize) {
        mSelectTextSize = selectTextSize;
    }

    public void setmNormalTextSize(int normalTextSize) {
        mNormalTextSize = normalTextSize;
        setTextSize(normalTextSize);
    }
}
