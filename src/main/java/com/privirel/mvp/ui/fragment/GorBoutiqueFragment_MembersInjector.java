/*
 * Dagger members injector for GorBoutiqueFragment: it keeps the JingPinPresenter Provider it was
 * built with, and each injectMembers call takes a presenter from that Provider and passes it, with
 * the fragment, to BaseFragmentInjector.injectMPresenter.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.JingPinPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GorBoutiqueFragment_MembersInjector implements MembersInjector<GorBoutiqueFragment> {
  private final Provider<JingPinPresenter> mPresenterProvider;

  public GorBoutiqueFragment_MembersInjector(Provider<JingPinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GorBoutiqueFragment> create(Provider<JingPinPresenter> mPresenterProvider) {
    return new GorBoutiqueFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GorBoutiqueFragment instance) {
    BaseFragmentInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
