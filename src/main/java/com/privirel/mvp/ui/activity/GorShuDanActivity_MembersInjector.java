/*
 * Holds a Provider of ShuDanListPresenter. On injectMembers it takes one presenter from that
 * Provider and passes it to ActivityInjector.injectPresenter for the given list activity.
 */
package com.privirel.mvp.ui.activity;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.ShuDanListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GorShuDanActivity_MembersInjector implements MembersInjector<GorShuDanActivity> {

  private final Provider<ShuDanListPresenter> mPresenterProvider;

  public GorShuDanActivity_MembersInjector(Provider<ShuDanListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the provider in a new injector.
   */
  public static MembersInjector<GorShuDanActivity> create(
      Provider<ShuDanListPresenter> mPresenterProvider) {
    return new GorShuDanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GorShuDanActivity instance) {
    ActivityInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
