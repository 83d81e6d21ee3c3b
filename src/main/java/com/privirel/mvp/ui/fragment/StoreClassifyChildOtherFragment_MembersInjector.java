/*
 * Dagger members injector for StoreClassifyChildOtherFragment. It keeps a provider of
 * StoreClassifyPresenter. On each injectMembers call it takes one presenter from that provider and
 * passes it, together with the fragment, to BaseFragmentInjector.inject.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.StoreClassifyPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StoreClassifyChildOtherFragment_MembersInjector
    implements MembersInjector<StoreClassifyChildOtherFragment> {
  private final Provider<StoreClassifyPresenter> mPresenterProvider;

  public StoreClassifyChildOtherFragment_MembersInjector(
      Provider<StoreClassifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreClassifyChildOtherFragment> create(
      Provider<StoreClassifyPresenter> mPresenterProvider) {
    return new StoreClassifyChildOtherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreClassifyChildOtherFragment instance) {
    // get is called once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragmentInjector.inject(instance, mPresenterProvider.get());
  }
}
