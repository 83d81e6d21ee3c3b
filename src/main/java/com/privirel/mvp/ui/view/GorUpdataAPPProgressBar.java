/*
 * Draws a progress bar in onDraw. A full-size light grey rounded track comes first, then a rounded
 * bar in the chosen colour spanning progress/max of the width. Each setter stores its value and
 * invalidates so the next draw uses it.
 */
package com.privirel.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Flat rounded progress bar: a grey track with the done part drawn in the set colour.
 */
public class GorUpdataAPPProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int color = Color.parseColor("#ffac28");
    private int max = 100;
    private float progress;

    public GorUpdataAPPProgressBar(Context context) {
        super(context);
    }

    public GorUpdataAPPProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped to 0..max using the max at this moment; a later setMax does not re-clamp, so set
        // max first.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height gives fully round ends.
        float radius = getHeight() / 2f;
        paint.setColor(Color.parseColor("#eeeeee"));
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Skips the fill at zero progress and avoids dividing when max is 0 or less.
        if (max > 0 && progress > 0) {
            paint.setColor(color);
            // E.g. width 300, max 100, progress 40 gives a fill 120 wide.
            rect.set(0, 0, getWidth() * progress / max, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
