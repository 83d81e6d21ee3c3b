/*
 * Gives a GorSearchResultFragment its presenter. The provider passed to the constructor or to
 * create is kept, and each injectMembers call takes one SearchResultPresenter from it and hands it
 * to BaseFragmentInjector.injectPresenter together with the fragment.
 */
package com.privirel.mvp.ui.fragment;

import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.SearchResultPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GorSearchResultFragment_MembersInjector implements MembersInjector<GorSearchResultFragment> {
  private final Provider<SearchResultPresenter> mPresenterProvider;

  public GorSearchResultFragment_MembersInjector(Provider<SearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GorSearchResultFragment> create(
      Provider<SearchResultPresenter> mPresenterProvider) {
    return new GorSearchResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GorSearchResultFragment instance) {
    // Each call draws from the provider again, so whether repeated injections share one presenter
    // depends on how the provider is bound.
    BaseFragmentInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
