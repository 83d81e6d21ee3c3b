/*
 * A LinearLayout subclass that adds nothing: both constructors pass straight to the superclass,
 * and the attribute one serves XML inflation.
 */
package com.privirel.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The reader's gold and reading-time area.
 */
public class GorReadLinearLayout extends LinearLayout {

    public GorReadLinearLayout(Context context) {
        super(context);
    }

    public GorReadLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
