/*
 * Supplies GorBookCoverDescActivity's presenter: injectMembers takes one BookPresenter from the
 * provider and passes it, with the activity, to ActivityInjector.injectPresenter.
 */
package com.privirel.mvp.ui.activity;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.BookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GorBookCoverDescActivity_MembersInjector implements MembersInjector<GorBookCoverDescActivity> {
    private final Provider<BookPresenter> mPresenterProvider;

    public GorBookCoverDescActivity_MembersInjector(
            Provider<BookPresenter> presenterProvider) {
        this.mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<GorBookCoverDescActivity> create(
            Provider<BookPresenter> presenterProvider) {
        return new GorBookCoverDescActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GorBookCoverDescActivity instance) {
        // get is called once for each injection. The provider decides whether the presenter is new
        // or shared.
        ActivityInjector.injectPresenter(instance, mPresenterProvider.get());
    }

}
