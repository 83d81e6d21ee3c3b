/*
 * Dagger member injector for GorReadSettingActivity. It holds a CorrectionPresenter provider, and
 * on each injectMembers call it passes one presenter from that provider, together with the
 * activity, to ActivityInjector.injectPresenter.
 */
package com.privirel.mvp.ui.activity;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.CorrectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GorReadSettingActivity_MembersInjector implements MembersInjector<GorReadSettingActivity> {
  private final Provider<CorrectionPresenter> mPresenterProvider;

  public GorReadSettingActivity_MembersInjector(Provider<CorrectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GorReadSettingActivity> create(
      Provider<CorrectionPresenter> mPresenterProvider) {
    // Static factory that only calls the constructor with the given provider.
    return new GorReadSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GorReadSettingActivity instance) {
    // get() is called once per injection, so presenter sharing between instances depends on how
    // the provider is scoped.
    ActivityInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
