/*
 * Dagger members injector for GorJingPinActivity. It holds a provider of JingPinPresenter, and
 * each injectMembers call takes a presenter from that provider and stores it in the activity's
 * mPresenter through ActivityInjector. create is a static factory that just calls the constructor.
 */
package com.privirel.mvp.ui.activity;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.JingPinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GorJingPinActivity_MembersInjector implements MembersInjector<GorJingPinActivity> {
  private final Provider<JingPinPresenter> mPresenterProvider;

  public GorJingPinActivity_MembersInjector(
      Provider<JingPinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GorJingPinActivity> create(
      Provider<JingPinPresenter> mPresenterProvider) {
    return new GorJingPinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GorJingPinActivity instance) {
    ActivityInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
