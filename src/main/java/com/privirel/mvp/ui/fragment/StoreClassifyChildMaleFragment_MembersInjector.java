/*
 * Dagger member injector for the fragment. It keeps a provider of StoreClassifyPresenter, and on
 * each injectMembers call it takes a presenter from the provider and passes it with the fragment
 * to BaseFragmentInjector.injectMPresenter.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.StoreClassifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreClassifyChildMaleFragment_MembersInjector implements MembersInjector<StoreClassifyChildMaleFragment> {
    private final Provider<StoreClassifyPresenter> mPresenterProvider;

    public StoreClassifyChildMaleFragment_MembersInjector(Provider<StoreClassifyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StoreClassifyChildMaleFragment> create(Provider<StoreClassifyPresenter> mPresenterProvider) {
        return new StoreClassifyChildMaleFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StoreClassifyChildMaleFragment instance) {
        // Calls get() once for each injection, so whether fragments share a presenter depends on
        // the provider's scope.
        BaseFragmentInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
