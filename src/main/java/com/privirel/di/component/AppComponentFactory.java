/*
 * Builds and injects presenters for the category-select, cover-description, recent-book delete and
 * bookshelf screens. The Builder requires an AppComponent. Each public inject method forwards to a
 * private helper, which constructs a new presenter from null-checked context and API clients and
 * passes it to ActivityInjector for activities or BaseFragmentInjector for the fragment.
 * Presenters are never cached, so each injection gets its own.
 */
package com.privirel.di.component;

import com.privirel.base.ActivityInjector;
import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.BookClassSelectPresenter;
import com.privirel.mvp.presenter.BookPresenter;
import com.privirel.mvp.presenter.BookShelfPresenter;
import com.privirel.mvp.presenter.RecentReadPresenter;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorDeleteRecentBookActivity;
import com.privirel.mvp.ui.fragment.GorBookShelfFragment;
import com.privirel.splish.BookClassSelectActivity;
import dagger.internal.Preconditions;

public final class AppComponentFactory implements ActivityFragmentInjector {
    /**
     * The only dependency. Every presenter argument is fetched from it at injection time, not at
     * build time, so a null returned later surfaces then.
     */
    private final AppComponent appDependencies;

    private AppComponentFactory(AppComponent appDependencies) {

        this.appDependencies = appDependencies;

    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Argument order is context, then the book, store and read clients. All three clients are
     * ApiClient, so a swap would compile and silently wire the wrong endpoint.
     */
    private BookClassSelectPresenter bookClassSelectModule() {
        return new BookClassSelectPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.storeApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.readApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The cover-description screen takes a BookPresenter built from the context and the book and
     * shelf clients, with no store or read client.
     */
    private BookPresenter bookCoverDescModule() {
        return new BookPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.shelfApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Uses the same constructor arguments as ComponentProvider's recentReadPresenter(), so the
     * delete screen and the recent-read fragment get presenters of one type wired alike, but never
     * the same instance.
     */
    private RecentReadPresenter deleteRecentBookModule() {
        return new RecentReadPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.shelfApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built from the context and the book and shelf clients; the bookshelf is the only fragment
     * this component injects.
     */
    private BookShelfPresenter bookShelfModule() {
        return new BookShelfPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.shelfApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private BookClassSelectActivity injectBookClassSelectHelper(BookClassSelectActivity bookClassSelectActivity) {
        ActivityInjector.injectPresenter(bookClassSelectActivity, bookClassSelectModule());

        return bookClassSelectActivity;
    }

    private GorBookCoverDescActivity injectBookCoverDescHelper(GorBookCoverDescActivity gorBookCoverDescActivity) {
        ActivityInjector.injectPresenter(gorBookCoverDescActivity, bookCoverDescModule());
        return gorBookCoverDescActivity;
    }

    private GorBookShelfFragment injectBookShelfHelper(GorBookShelfFragment gorBookShelfFragment) {
        BaseFragmentInjector.injectPresenter(gorBookShelfFragment, bookShelfModule());
        return gorBookShelfFragment;
    }

    private GorDeleteRecentBookActivity injectDeleteRecentBookHelper(GorDeleteRecentBookActivity gorDeleteRecentBookActivity) {
        ActivityInjector.injectPresenter(gorDeleteRecentBookActivity, deleteRecentBookModule());
        return gorDeleteRecentBookActivity;
    }

    /**
     * Each of these returns the instance it was given, now holding its presenter.
     */
    @Override
    public BookClassSelectActivity injectBookClassSelect(BookClassSelectActivity bookClassSelectActivity) {
        return injectBookClassSelectHelper(bookClassSelectActivity);
    }

    @Override
    public GorDeleteRecentBookActivity injectDeleteRecentBook(GorDeleteRecentBookActivity gorDeleteRecentBookActivity) {
        return injectDeleteRecentBookHelper(gorDeleteRecentBookActivity);
    }

    @Override
    public GorBookShelfFragment injectBookShelf(GorBookShelfFragment gorBookShelfFragment) {
        return injectBookShelfHelper(gorBookShelfFragment);
    }

    @Override
    public GorBookCoverDescActivity injectBookCoverDesc(GorBookCoverDescActivity gorBookCoverDescActivity) {
        return injectBookCoverDescHelper(gorBookCoverDescActivity);
    }

    public static final class Builder {
        private AppComponent appDependencies;

        private Builder() {
        }

        /**
         * Throws NullPointerException on null; a later call replaces the stored component.
         */
        public Builder appComponent(AppComponent appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        public ActivityFragmentInjector build() {
            // Throws IllegalStateException when appComponent(...) was never called.
            Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
            return new AppComponentFactory(appDependencies);
        }
    }
}
