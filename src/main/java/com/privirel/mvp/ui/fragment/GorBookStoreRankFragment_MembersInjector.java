/*
 * Supplies a GorBookStoreRankFragment with its RankPresenter. create wraps a Provider, and each
 * injectMembers call takes a presenter from it and passes it to
 * BaseFragmentInjector.injectPresenter, which sets it as the fragment's mPresenter.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.RankPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GorBookStoreRankFragment_MembersInjector implements MembersInjector<GorBookStoreRankFragment> {
    private final Provider<RankPresenter> mPresenterProvider;

    public GorBookStoreRankFragment_MembersInjector(Provider<RankPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GorBookStoreRankFragment> create(Provider<RankPresenter> mPresenterProvider) {
        return new GorBookStoreRankFragment_MembersInjector(mPresenterProvider);
    }

    public void injectMembers(GorBookStoreRankFragment instance) {
        // get() runs on each injection, so sharing one presenter between fragments depends only on
        // the provider's scope.
        BaseFragmentInjector.injectPresenter(instance, (RankPresenter)this.mPresenterProvider.get());
    }
}
