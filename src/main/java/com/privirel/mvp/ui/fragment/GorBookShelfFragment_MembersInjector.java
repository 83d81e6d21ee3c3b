/*
 * Supplies a GorBookShelfFragment with its BookShelfPresenter. create wraps a Provider, and each
 * injectMembers call takes a presenter from that provider and hands it to
 * BaseFragmentInjector.injectPresenter, which stores it on the fragment.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.BookShelfPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GorBookShelfFragment_MembersInjector implements MembersInjector<GorBookShelfFragment> {
    private final Provider<BookShelfPresenter> mPresenterProvider;

    public GorBookShelfFragment_MembersInjector(Provider<BookShelfPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GorBookShelfFragment> create(Provider<BookShelfPresenter> mPresenterProvider) {
        return new GorBookShelfFragment_MembersInjector(mPresenterProvider);
    }

    public void injectMembers(GorBookShelfFragment instance) {
        // get() is called on each injection, so whether fragments share one presenter depends on
        // the provider's scope.
        BaseFragmentInjector.injectPresenter(instance, (BookShelfPresenter)this.mPresenterProvider.get());
    }
}
