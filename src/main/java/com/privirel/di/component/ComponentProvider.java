/*
 * Injects the reader, reading-settings and recent-read screens. A Builder, reached by builder() or
 * its alias provide(), requires an AppComponent. Each inject method forwards to a helper, which
 * constructs a new presenter from null-checked dependencies and passes it to ActivityInjector or,
 * for the fragment, BaseFragmentInjector.
 */
package com.privirel.di.component;

import com.privirel.base.ActivityInjector;
import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.CorrectionPresenter;
import com.privirel.mvp.presenter.ReaderPresenter;
import com.privirel.mvp.presenter.RecentReadPresenter;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.activity.GorReadSettingActivity;
import com.privirel.mvp.ui.fragment.GorRecentReadFragment;
import dagger.internal.Preconditions;

public final class ComponentProvider implements ReadComponent {
  /**
   * Read on every injection; the component keeps no other state.
   */
  private final AppComponent appDependencies;

  private ComponentProvider(AppComponent appDependencies) {

    this.appDependencies = appDependencies;

  }

  public static Builder builder() {
    return new Builder();
  }

  /** Same as builder(); some screens start here. */
  public static Builder provide() {
    return builder();
  }


  /**
   * Built from the context and the book and shelf clients, each fetched fresh from AppComponent on
   * every call.
   */
  private ReaderPresenter readerPresenter() {
    return new ReaderPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.shelfApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The reading-settings screen gets a CorrectionPresenter built from the context and book client
   * only.
   */
  private CorrectionPresenter correctionPresenter() {
    return new CorrectionPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the same arguments as readerPresenter() but builds a RecentReadPresenter; each call
   * creates a new one.
   */
  private RecentReadPresenter recentReadPresenter() {
    return new RecentReadPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.shelfApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private GorReadActivity injectReadActivityHelper(GorReadActivity gorReadActivity) {
    ActivityInjector.injectPresenter(gorReadActivity, readerPresenter());
    return gorReadActivity;
  }

  private GorReadSettingActivity injectReadSettingActivityHelper(GorReadSettingActivity gorReadSettingActivity) {
    ActivityInjector.injectPresenter(gorReadSettingActivity, correctionPresenter());
    return gorReadSettingActivity;
  }

  /**
   * Unlike the two activities, the fragment goes through BaseFragmentInjector rather than
   * ActivityInjector.
   */
  private GorRecentReadFragment injectRecentReadFragmentHelper(GorRecentReadFragment gorRecentReadFragment) {
    BaseFragmentInjector.injectPresenter(gorRecentReadFragment, recentReadPresenter());
    return gorRecentReadFragment;
  }

  @Override
  public GorReadActivity injectReadActivity(GorReadActivity gorReadActivity) {
    return injectReadActivityHelper(gorReadActivity);
  }

  @Override
  public GorRecentReadFragment injectRecentReadFragment(GorRecentReadFragment gorRecentReadFragment) {
    return injectRecentReadFragmentHelper(gorRecentReadFragment);
  }

  @Override
  public GorReadSettingActivity injectReadSettingActivity(GorReadSettingActivity gorReadSettingActivity) {
    return injectReadSettingActivityHelper(gorReadSettingActivity);
  }

  public static final class Builder {
    private AppComponent appDependencies;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null; the last value set wins.
     */
    public Builder appComponent(AppComponent appDependencies) {
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    public ReadComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
      return new ComponentProvider(appDependencies);
    }
  }
}
