/*
 * Progress indicator for AgentWeb that fills its parent in both directions through
 * offerLayoutParams. Progress values are passed to BaseIndicatorView unchanged, and visibility is
 * handled by hide and show.
 */
package com.privirel.newoffline.web.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.just.agentweb.BaseIndicatorView;

public class CommonIndicator extends BaseIndicatorView{
    public CommonIndicator(Context context) {
        super(context);
    }

    public CommonIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets visibility to GONE, so the indicator takes no space in the layout.
     */
    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setProgress(int newProgress) {
        super.setProgress(newProgress);
    }

    @Override
    public void show() {
        setVisibility(View.GONE);
    }
}
