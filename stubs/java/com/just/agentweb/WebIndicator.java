// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: the default
// indicator, a bar along the top of the page as wide as the progress.
package com.just.agentweb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class WebIndicator extends BaseIndicatorView {
    private final View mBar;

    public WebIndicator(Context context, int color) {
        super(context);
        mBar = new View(context);
        mBar.setBackgroundColor(color == -1 ? 0xFF1AA034 : color);
        addView(mBar, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setProgress(int newProgress) {
        ViewGroup.LayoutParams lp = mBar.getLayoutParams();
        lp.width = getWidth() * Math.max(0, Math.min(100, newProgress)) / 100;
        mBar.setLayoutParams(lp);
    }
}
