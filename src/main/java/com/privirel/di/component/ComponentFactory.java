/*
 * Injects presenters into the search screen, the author-info screen and the search-result
 * fragment, implementing SearchComponent over an AppComponent supplied through Builder. Each
 * public inject method calls a private apply method, which builds a fresh presenter from the
 * AppComponent's context and APIs and hands it to ActivityInjector or BaseFragmentInjector. The
 * AppComponent is the only stored state and is fixed at construction, so a component must come
 * from builder().appComponent(c).build() before any inject call.
 */
package com.privirel.di.component;

import com.privirel.base.ActivityInjector;
import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.AuthorInfoPresenter;
import com.privirel.mvp.presenter.SearchPresenter;
import com.privirel.mvp.presenter.SearchResultPresenter;
import com.privirel.mvp.ui.activity.GorAuthorInfoActivity;
import com.privirel.mvp.ui.activity.GorSearchActivity;
import com.privirel.mvp.ui.fragment.GorSearchResultFragment;

import dagger.internal.Preconditions;

public final class ComponentFactory implements SearchComponent {
    /**
     * Source of every presenter dependency; it is never reassigned, and build() refuses to
     * construct the component without it.
     */
    private final AppComponent appComponent;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new AuthorInfoPresenter from context, bookApi and shelfApi; a null from any of the
     * three getters throws NullPointerException with the message shown, before the constructor
     * runs.
     */
    private AuthorInfoPresenter newSearchActivityModule() {
        return new AuthorInfoPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.shelfApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same null checks as above, but SearchPresenter takes only context and bookApi.
     */
    private SearchPresenter newSearchModule() {
        return new SearchPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.bookApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private SearchResultPresenter newSearchResultModule() {
        return new SearchResultPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.shelfApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call creates a new presenter, so injecting the same activity twice gives it a separate
     * second instance; the argument itself is returned so calls can be chained.
     */
    private GorAuthorInfoActivity applyAuthorInfoActivity(GorAuthorInfoActivity gorAuthorInfoActivity) {
        ActivityInjector.injectPresenter(gorAuthorInfoActivity, newSearchActivityModule());
        return gorAuthorInfoActivity;
    }

    private GorSearchActivity applySearchActivity(GorSearchActivity gorSearchActivity) {
        ActivityInjector.injectPresenter(gorSearchActivity, newSearchModule());
        return gorSearchActivity;
    }

    /**
     * Fragments go through BaseFragmentInjector rather than ActivityInjector.
     */
    private GorSearchResultFragment applySearchResultFragment(GorSearchResultFragment gorSearchResultFragment) {
        BaseFragmentInjector.injectPresenter(gorSearchResultFragment, newSearchResultModule());
        return gorSearchResultFragment;
    }

    @Override // com.privirel.di.component.SearchComponent
    public GorSearchActivity injectSearchActivity(GorSearchActivity gorSearchActivity) {
        return applySearchActivity(gorSearchActivity);
    }

    @Override // com.privirel.di.component.SearchComponent
    public GorSearchResultFragment injectSearchResultFragment(GorSearchResultFragment gorSearchResultFragment) {
        return applySearchResultFragment(gorSearchResultFragment);
    }

    @Override // com.privirel.di.component.SearchComponent
    public GorAuthorInfoActivity injectAuthorInfoActivity(GorAuthorInfoActivity gorAuthorInfoActivity) {
        return applyAuthorInfoActivity(gorAuthorInfoActivity);
    }

    private ComponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static final class Builder {
        private AppComponent appComponent;

        /**
         * A null AppComponent is rejected here with NullPointerException, so the check in build()
         * only catches a builder whose setter was never called; calling the setter twice keeps the
         * last value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SearchComponent build() {
            // Throws IllegalStateException if appComponent was never called.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new ComponentFactory(this.appComponent);
        }

        private Builder() {
        }
    }
}
