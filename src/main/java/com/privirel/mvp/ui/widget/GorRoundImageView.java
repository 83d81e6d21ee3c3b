/*
 * Rounds the picture's corners by giving the view a rounded-rectangle outline of its own size and
 * clipping drawing to that outline.
 */
package com.privirel.mvp.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (4dp).
 */
public class GorRoundImageView extends AppCompatImageView {
    protected float radius;

    public GorRoundImageView(Context context) {
        this(context, null);
    }

    public GorRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels, e.g. 8 at density 2. It is protected so a bordered subclass can draw with
        // the same radius.
        radius = 4 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are read on each call, so a resized view is still clipped to
                // its own bounds.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
