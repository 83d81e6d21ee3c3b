/*
 * A Dagger members injector that gives a GorDeleteRecentBookActivity its presenter. create wraps a
 * provider. injectMembers asks that provider for a presenter and passes it, together with the
 * activity, to ActivityInjector.injectPresenter.
 */
package com.privirel.mvp.ui.activity;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.RecentReadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GorDeleteRecentBookActivity_MembersInjector implements MembersInjector<GorDeleteRecentBookActivity> {
  private final Provider<RecentReadPresenter> mPresenterProvider;


  public GorDeleteRecentBookActivity_MembersInjector(
      Provider<RecentReadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GorDeleteRecentBookActivity> create(
      Provider<RecentReadPresenter> mPresenterProvider) {
    return new GorDeleteRecentBookActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GorDeleteRecentBookActivity instance) {
    // Calls get on every injection; whether each call returns a new presenter depends on the
    // provider's scope.
    ActivityInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
