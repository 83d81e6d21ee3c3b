/*
 * Supplies a GorLikeActivity with its BookClassSelectPresenter, taken from a Dagger provider and
 * passed to ActivityInjector.inject.
 */
package com.privirel.mvp.ui.activity;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.BookClassSelectPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GorLikeActivity_MembersInjector implements MembersInjector<GorLikeActivity> {
    private final Provider<BookClassSelectPresenter> mPresenterProvider;

    public GorLikeActivity_MembersInjector(Provider<BookClassSelectPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GorLikeActivity> create(Provider<BookClassSelectPresenter> mPresenterProvider) {
        return new GorLikeActivity_MembersInjector(mPresenterProvider);
    }

    /**
     * Asks the provider for a presenter on each call, so each injected activity gets whatever
     * instance the provider returns.
     */
    public void injectMembers(GorLikeActivity instance) {
        ActivityInjector.inject(instance, this.mPresenterProvider.get());
    }
}
