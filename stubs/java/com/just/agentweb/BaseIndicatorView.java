// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: the progress
// indicator over the page; AgentWeb shows it when a page starts, sets its progress and hides it at
// 100.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseIndicatorView extends FrameLayout {
    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setProgress(int newProgress) {
    }

    /** Where the indicator sits in the web frame; null puts a thin bar at the top. */
    public LayoutParams offerLayoutParams() {
        return null;
    }
}
