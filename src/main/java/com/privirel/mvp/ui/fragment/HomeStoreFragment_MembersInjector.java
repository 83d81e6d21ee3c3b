/*
 * Supplies HomeStoreFragment with its presenter. The Provider given at construction is asked for a
 * HomeStorePresenter on each injectMembers call, and BaseFragmentInjector.injectPresenter puts it
 * on the instance.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.HomeStorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeStoreFragment_MembersInjector implements MembersInjector<HomeStoreFragment> {
  private final Provider<HomeStorePresenter> mPresenterProvider;

  public HomeStoreFragment_MembersInjector(Provider<HomeStorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeStoreFragment> create(
      Provider<HomeStorePresenter> mPresenterProvider) {
    return new HomeStoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeStoreFragment instance) {
    // get() runs once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
