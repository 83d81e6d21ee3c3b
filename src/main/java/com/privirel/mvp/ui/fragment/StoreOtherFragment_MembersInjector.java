/*
 * Supplies a StoreOtherFragment with its StoreModulesPresenter through Dagger. The provider given
 * to the constructor or to create is kept for the injector's lifetime.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.StoreModulesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreOtherFragment_MembersInjector implements MembersInjector<StoreOtherFragment> {
    private final Provider<StoreModulesPresenter> mPresenterProvider;

    public StoreOtherFragment_MembersInjector(Provider<StoreModulesPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StoreOtherFragment> create(Provider<StoreModulesPresenter> mPresenterProvider) {
        return new StoreOtherFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StoreOtherFragment instance) {
        // Each call asks the provider for a presenter and hands it to BaseFragmentInjector, which
        // sets it on the fragment as mPresenter.
        BaseFragmentInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
