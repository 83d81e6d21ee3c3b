/*
 * A plain FrameLayout subclass with no behaviour of its own; both constructors only pass through,
 * and the attribute one serves layout inflation.
 */
package com.privirel.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The reader's ad area.
 */
public class GorMyViewGroup extends FrameLayout {

    public GorMyViewGroup(Context context) {
        super(context);
    }

    public GorMyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
