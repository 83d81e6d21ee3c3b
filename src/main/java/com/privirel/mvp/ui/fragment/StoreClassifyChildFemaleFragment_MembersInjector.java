/*
 * Dagger members injector for the female category fragment: it keeps a StoreClassifyPresenter
 * provider, and on each injectMembers call takes a presenter from it and passes that presenter and
 * the fragment to BaseFragmentInjector.injectPresenter.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.StoreClassifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreClassifyChildFemaleFragment_MembersInjector implements MembersInjector<StoreClassifyChildFemaleFragment> {
    private final Provider<StoreClassifyPresenter> mPresenterProvider;


    public StoreClassifyChildFemaleFragment_MembersInjector(Provider<StoreClassifyPresenter> mPresenterProvider
    ) {
        this.mPresenterProvider = mPresenterProvider;

    }


    public static MembersInjector<StoreClassifyChildFemaleFragment> create(Provider<StoreClassifyPresenter> mPresenterProvider
    ) {
        return new StoreClassifyChildFemaleFragment_MembersInjector(mPresenterProvider
        );
    }

    @Override
    public void injectMembers(StoreClassifyChildFemaleFragment instance) {
        // get() is called on every injection, so whether fragments share one presenter depends on
        // the provider's scope.
        BaseFragmentInjector.injectPresenter(instance, mPresenterProvider.get());

    }
}
