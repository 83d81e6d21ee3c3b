/*
 * Holds a Provider of ApkUpdatePresenter. On injectMembers it takes one presenter from that
 * Provider and hands it to ActivityInjector.injectPresenter for the given settings activity.
 */
package com.privirel.mvp.ui.activity;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.ApkUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GorSettingActivity_MembersInjector implements MembersInjector<GorSettingActivity> {

    private final Provider<ApkUpdatePresenter> mPresenterProvider;

    public GorSettingActivity_MembersInjector(Provider<ApkUpdatePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that simply wraps the provider.
     */
    public static MembersInjector<GorSettingActivity> create(
            Provider<ApkUpdatePresenter> mPresenterProvider) {
        return new GorSettingActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GorSettingActivity instance) {
        ActivityInjector.injectPresenter(instance, mPresenterProvider.get());
    }
}
