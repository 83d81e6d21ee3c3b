// Stand-in for the app's own BoldPagerTitleView, kept in MagicIndicator's package (the library,
// which no registry serves, lacks it): a simple title that can be bold while selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;

public class BoldPagerTitleView extends SimplePagerTitleView {
    private boolean mBold;

    public BoldPagerTitleView(Context context) {
        super(context);
    }

    public void setBold(boolean bold) {
        mBold = bold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT, mBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }
}
