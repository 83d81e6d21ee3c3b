/*
 * Gives a GorRecommendStoreFragment its presenter. The provider passed to the constructor or to
 * create is kept, and each injectMembers call takes one StoreRecommendModule from it and hands it
 * to BaseFragmentInjector.injectPresenter together with the fragment.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.StoreRecommendModule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GorRecommendStoreFragment_MembersInjector implements MembersInjector<GorRecommendStoreFragment> {
  private final Provider<StoreRecommendModule> mPresenterProvider;

  public GorRecommendStoreFragment_MembersInjector(Provider<StoreRecommendModule> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GorRecommendStoreFragment> create(
      Provider<StoreRecommendModule> mPresenterProvider) {
    return new GorRecommendStoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GorRecommendStoreFragment instance) {
    // Each call draws from the provider again, so whether repeated injections share one presenter
    // depends on that provider's binding.
    BaseFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
