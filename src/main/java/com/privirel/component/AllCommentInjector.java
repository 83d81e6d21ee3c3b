package com.privirel.component;

import com.privirel.mvp.ui.activity.GorAllCommentActivity;

/**
 * Sets the presenter on the given activity and returns that same activity.
 */
public interface AllCommentInjector {
    GorAllCommentActivity injectAllComment(GorAllCommentActivity gorAllCommentActivity);
}
