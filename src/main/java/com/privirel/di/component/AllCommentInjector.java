/*
 * Contract for injecting the all-comments screen; ActivityComponentHolder implements it, and
 * inject(...) is shorthand for injectAllComment.
 */
package com.privirel.di.component;

import com.privirel.mvp.ui.activity.GorAllCommentActivity;

public interface AllCommentInjector {
    GorAllCommentActivity injectAllComment(GorAllCommentActivity gorAllCommentActivity);

    /**
     * The form the screens call: {@code builder().appComponent(c).build().inject(this)}.
     */
    default GorAllCommentActivity inject(GorAllCommentActivity gorAllCommentActivity) {
        return injectAllComment(gorAllCommentActivity);
    }
}
