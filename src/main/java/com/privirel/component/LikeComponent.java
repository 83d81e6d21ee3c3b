package com.privirel.component;

import com.privirel.mvp.ui.activity.GorLikeActivity;

/**
 * Implemented by ComponentHolder, which injects a new presenter into the activity.
 */
public interface LikeComponent {
    GorLikeActivity injectLikeActivity(GorLikeActivity gorLikeActivity);

}
