package com.privirel.di.component;

import com.privirel.mvp.ui.activity.GorLikeActivity;

/**
 * Implemented by DaggerActivityComponent, which injects a new presenter into the activity.
 */
public interface LikeComponent {
    GorLikeActivity injectLikeActivity(GorLikeActivity gorLikeActivity);

    /**
     * The form the screens call: {@code builder().appComponent(c).build().inject(this)}.
     */
    default GorLikeActivity inject(GorLikeActivity gorLikeActivity) {
        return injectLikeActivity(gorLikeActivity);
    }
}
