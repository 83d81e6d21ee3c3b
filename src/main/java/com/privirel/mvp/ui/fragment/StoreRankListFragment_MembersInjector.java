/*
 * Supplies a StoreRankListFragment with its HotRecommendPresenter through Dagger. The provider
 * passed to the constructor or to create is kept and is asked again on every injection.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.HotRecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreRankListFragment_MembersInjector implements MembersInjector<StoreRankListFragment> {
    private final Provider<HotRecommendPresenter> mPresenterProvider;

    public StoreRankListFragment_MembersInjector(Provider<HotRecommendPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StoreRankListFragment> create(Provider<HotRecommendPresenter> mPresenterProvider) {
        return new StoreRankListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StoreRankListFragment instance) {
        // Gets a presenter from the provider and hands it to BaseFragmentInjector, which sets it
        // as the fragment's mPresenter.
        BaseFragmentInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
