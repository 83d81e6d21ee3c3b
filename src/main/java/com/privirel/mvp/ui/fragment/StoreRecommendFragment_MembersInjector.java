/*
 * Supplies a StoreRecommendFragment with its RecommendPresenter through Dagger. The provider given
 * to the constructor or to create is kept for reuse on each injection.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.RecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreRecommendFragment_MembersInjector implements MembersInjector<StoreRecommendFragment> {
    private final Provider<RecommendPresenter> mPresenterProvider;

    public StoreRecommendFragment_MembersInjector(Provider<RecommendPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StoreRecommendFragment> create(Provider<RecommendPresenter> mPresenterProvider) {
        return new StoreRecommendFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StoreRecommendFragment instance) {
        // Asks the provider for a presenter and passes it to BaseFragmentInjector, which sets the
        // fragment's mPresenter.
        BaseFragmentInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
