/*
 * Dagger members injector for StoreClassifyFragment. It holds a provider of
 * StoreClassifyPresenter. On injectMembers it takes one presenter from the provider and passes it,
 * with the fragment, to BaseFragmentInjector.inject.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.StoreClassifyPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StoreClassifyFragment_MembersInjector
    implements MembersInjector<StoreClassifyFragment> {
  private final Provider<StoreClassifyPresenter> mPresenterProvider;

  public StoreClassifyFragment_MembersInjector(
      Provider<StoreClassifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreClassifyFragment> create(
      Provider<StoreClassifyPresenter> mPresenterProvider) {
    return new StoreClassifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreClassifyFragment instance) {
    // A presenter is fetched from the provider on every injection.
    BaseFragmentInjector.inject(instance, mPresenterProvider.get());
  }
}
