/*
 * Gives a GorRecentReadFragment its presenter. The provider passed to the constructor or to create
 * is kept, and each injectMembers call takes one RecentReadPresenter from it and hands it to
 * BaseFragmentInjector.injectPresenter together with the fragment.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.RecentReadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GorRecentReadFragment_MembersInjector implements MembersInjector<GorRecentReadFragment> {
  private final Provider<RecentReadPresenter> mPresenterProvider;

  public GorRecentReadFragment_MembersInjector(Provider<RecentReadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GorRecentReadFragment> create(
      Provider<RecentReadPresenter> mPresenterProvider) {
    return new GorRecentReadFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GorRecentReadFragment instance) {
    // Each call draws from the provider again, so whether repeated injections share one presenter
    // depends on how that provider is bound.
    BaseFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
