/*
 * Supplies GorAuthorInfoActivity's presenter: injectMembers takes one value from the provider and
 * hands it, with the activity, to ActivityInjector.injectPresenter.
 */
package com.privirel.mvp.ui.activity;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.AuthorInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GorAuthorInfoActivity_MembersInjector implements MembersInjector<GorAuthorInfoActivity> {
    private final Provider<AuthorInfoPresenter> mPresenterProvider;

    public GorAuthorInfoActivity_MembersInjector(Provider<AuthorInfoPresenter> presenterProvider) {
        this.mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<GorAuthorInfoActivity> create(
            Provider<AuthorInfoPresenter> presenterProvider) {
        return new GorAuthorInfoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GorAuthorInfoActivity instance) {
        // The provider is asked once on each call. Whether that gives a new or a shared presenter
        // depends on the provider.
        ActivityInjector.injectPresenter(instance, mPresenterProvider.get());
    }
}
