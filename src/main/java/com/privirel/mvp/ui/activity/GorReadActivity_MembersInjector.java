/*
 * Dagger member injector for GorReadActivity. It stores a ReaderPresenter provider, and on each
 * injectMembers call it passes one presenter from that provider, together with the activity, to
 * ActivityInjector.injectPresenter.
 */
package com.privirel.mvp.ui.activity;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.ReaderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GorReadActivity_MembersInjector implements MembersInjector<GorReadActivity> {
  private final Provider<ReaderPresenter> mPresenterProvider;

  public GorReadActivity_MembersInjector(Provider<ReaderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GorReadActivity> create(
      Provider<ReaderPresenter> mPresenterProvider) {
    return new GorReadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GorReadActivity instance) {
    // get() runs on every call, so whether two activities share a presenter depends on the
    // provider's scope.
    ActivityInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
