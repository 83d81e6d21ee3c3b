/*
 * Supplies the activity's presenter. Each injectMembers call takes one SearchPresenter from the
 * provider and passes it, together with the activity, to ActivityInjector.injectPresenter.
 */
package com.privirel.mvp.ui.activity;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.SearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GorSearchActivity_MembersInjector implements MembersInjector<GorSearchActivity> {
    private final Provider<SearchPresenter> mPresenterProvider;

    public GorSearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GorSearchActivity> create(Provider<SearchPresenter> mPresenterProvider) {
        return new GorSearchActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GorSearchActivity instance) {
        // Provider.get() is called once per injection; whether it returns a shared instance
        // depends on how the provider is scoped.
        ActivityInjector.injectPresenter(instance, mPresenterProvider.get());
    }
}
