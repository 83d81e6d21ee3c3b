/*
 * Members injector for GorFinishBookFragment. It holds a presenter provider, and each
 * injectMembers call passes a presenter from it to BaseFragmentInjector.injectPresenter for the
 * given fragment.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.JingPinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GorFinishBookFragment_MembersInjector implements MembersInjector<GorFinishBookFragment>
{

    private final Provider<JingPinPresenter> mPresenterProvider;

    public GorFinishBookFragment_MembersInjector(Provider<JingPinPresenter> mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }


    public static MembersInjector<GorFinishBookFragment> create(Provider<JingPinPresenter> mPresenterProvider)
    {
        return new GorFinishBookFragment_MembersInjector(mPresenterProvider);

    }

    public void injectMembers(GorFinishBookFragment instance)
    {
        // get() is called on every injection, so whether the presenter is shared depends on the
        // provider's scope.
        BaseFragmentInjector.injectPresenter(instance, mPresenterProvider.get());

    }
}
