/*
 * Dagger members injector that, on each injectMembers call, takes a presenter from the provider
 * and hands it to BaseFragmentInjector.injectMPresenter together with the fragment.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.HotRecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHotRecommendFragment_MembersInjector implements MembersInjector<StoreHotRecommendFragment> {
    private final Provider<HotRecommendPresenter> mPresenterProvider;

    public StoreHotRecommendFragment_MembersInjector(Provider<HotRecommendPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StoreHotRecommendFragment> create(Provider<HotRecommendPresenter> mPresenterProvider) {
        return new StoreHotRecommendFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StoreHotRecommendFragment storeHotRecommendFragment) {
        // The provider is asked again on every call, so each injected fragment receives whatever
        // instance the provider returns at that moment.
        BaseFragmentInjector.injectMPresenter(storeHotRecommendFragment, (HotRecommendPresenter) this.mPresenterProvider.get());
    }
}
