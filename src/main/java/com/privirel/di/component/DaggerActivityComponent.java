/*
 * Injects a BookClassSelectPresenter into GorLikeActivity, implementing LikeComponent over an
 * AppComponent given to its Builder. injectLikeActivity goes through applyLikeActivity, which
 * builds a new presenter on each call and passes it to ActivityInjector. The AppComponent is the
 * only stored state and must be set on the builder before build().
 */
package com.privirel.di.component;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.BookClassSelectPresenter;
import com.privirel.mvp.ui.activity.GorLikeActivity;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements LikeComponent {
    private final AppComponent appComponent;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Pulls four dependencies (context, bookApi, storeApi and readApi) in that constructor order;
     * a null from any getter throws NullPointerException with the message shown.
     */
    private BookClassSelectPresenter newLikeModule() {
        return new BookClassSelectPresenter(Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.storeApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.readApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private GorLikeActivity applyLikeActivity(GorLikeActivity gorLikeActivity) {
        ActivityInjector.injectPresenter(gorLikeActivity, newLikeModule());
        return gorLikeActivity;
    }

    @Override // com.privirel.di.component.LikeComponent
    public GorLikeActivity injectLikeActivity(GorLikeActivity gorLikeActivity) {
        return applyLikeActivity(gorLikeActivity);
    }

    private DaggerActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static final class Builder {
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException when appComponent(...) was never called; a null argument
         * has already been rejected by the setter.
         */
        public LikeComponent build() {
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerActivityComponent(this.appComponent);
        }

        private Builder() {
        }
    }
}
