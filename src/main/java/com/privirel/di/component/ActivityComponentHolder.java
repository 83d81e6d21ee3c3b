/*
 * Injects the all-comments screen. The Builder requires an AppComponent, and build() returns the
 * component as an AllCommentInjector. injectAllComment builds a new AllCommentPresenter from the
 * context and book client, each null-checked, and hands it to ActivityInjector.
 */
package com.privirel.di.component;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.AllCommentPresenter;
import com.privirel.mvp.ui.activity.GorAllCommentActivity;
import dagger.internal.Preconditions;

public final class ActivityComponentHolder implements AllCommentInjector {
  private final AppComponent appDependencies;

  private ActivityComponentHolder(AppComponent appDependencies) {

    this.appDependencies = appDependencies;

  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Despite the name, returns a presenter, constructed anew on each call with the context first
   * and the book client second.
   */
  private AllCommentPresenter allCommentModule() {
    return new AllCommentPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private GorAllCommentActivity injectAllCommentHelper(GorAllCommentActivity gorAllCommentActivity) {
    ActivityInjector.injectPresenter(gorAllCommentActivity, allCommentModule());
    return gorAllCommentActivity;
  }

  @Override
  public GorAllCommentActivity injectAllComment(GorAllCommentActivity gorAllCommentActivity) {
    return injectAllCommentHelper(gorAllCommentActivity);
  }

  public static final class Builder {
    private AppComponent appDependencies;

    private Builder() {
    }

    public Builder appComponent(AppComponent appDependencies) {
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException when appComponent(...) was never called; a null passed to the
     * setter is caught earlier as NullPointerException.
     */
    public AllCommentInjector build() {
      Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
      return new ActivityComponentHolder(appDependencies);
    }
  }
}
