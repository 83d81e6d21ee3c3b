// Stand-in for the app's own ClassifyPagerIndicator, kept in MagicIndicator's package (the
// library, which no registry serves, lacks it): a filled rounded shape over the whole cell of the
// selected category title, moving with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.RectF;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class ClassifyPagerIndicator extends WrapPagerIndicator {
    public ClassifyPagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected RectF shapeOf(PositionData data) {
        return new RectF(data.mLeft + mHorizontalPadding / 2f, data.mContentTop - mVerticalPadding,
                data.mRight - mHorizontalPadding / 2f, data.mContentBottom + mVerticalPadding);
    }
}
