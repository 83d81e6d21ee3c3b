/*
 * Shows a short red text in a popup above an anchor view, animates it upward while it fades, then
 * dismisses itself. The popup neither takes focus nor touches, so the screen beneath keeps its
 * input. Each show call first dismisses a popup that is still running.
 */
package com.privirel.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "+1" that rises and fades above a praise icon once the praise is counted.
 */
public class GorGoodView extends PopupWindow {
    private static final int DURATION = 800;
    private final TextView textView;

    public GorGoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(18);
        textView.setTextColor(Color.parseColor("#F04B4B"));
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setTouchable(false);
        // No background, so only the text itself appears.
        setBackgroundDrawable(null);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        }
        // Measured with UNSPECIFIED to learn its natural size before the popup is placed.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the text on the anchor; e.g. anchor 100 wide and text 40 wide give offset 30.
        int offsetX = (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
        // showAsDropDown places the popup below the anchor, so subtracting both heights puts the
        // text's bottom at the anchor's top.
        int offsetY = -anchor.getHeight() - textView.getMeasuredHeight();
        showAsDropDown(anchor, offsetX, offsetY);

        AnimationSet animation = new AnimationSet(true);
        // Rises by one anchor height over the same 800 ms as the fade.
        animation.addAnimation(new TranslateAnimation(0, 0, 0, -anchor.getHeight()));
        animation.addAnimation(new AlphaAnimation(1f, 0f));
        animation.setDuration(DURATION);
        // Holds the end state, so the faded text does not flash back before dismiss runs.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismiss is posted to run after the animation callback returns, not inside it.
                textView.post(GorGoodView.this::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(animation);
    }
}
