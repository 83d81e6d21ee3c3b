/*
 * Wires presenters into the book-store screens. A Builder takes the app-wide AppComponent, and
 * build() checks that it was given. Each public inject method passes its screen to a private
 * helper, which constructs a fresh presenter and hands it to ActivityInjector or
 * BaseFragmentInjector. Every presenter argument is read from AppComponent at that moment and
 * passed through Preconditions.checkNotNull, so a null context or client fails with
 * NullPointerException before the presenter exists. Nothing is cached here, so two injections,
 * even of the same screen, get two separate presenters.
 */
package com.privirel.di.component;

import com.privirel.base.ActivityInjector;
import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.ApkUpdatePresenter;
import com.privirel.mvp.presenter.JingPinPresenter;
import com.privirel.mvp.presenter.RankPresenter;
import com.privirel.mvp.presenter.ShuDanListPresenter;
import com.privirel.mvp.ui.activity.GorJingPinActivity;
import com.privirel.mvp.ui.activity.GorSettingActivity;
import com.privirel.mvp.ui.activity.GorShuDanActivity;
import com.privirel.mvp.ui.fragment.GorBookStoreRankFragment;
import com.privirel.mvp.ui.fragment.GorBoutiqueFragment;
import com.privirel.mvp.ui.fragment.GorFinishBookFragment;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilder implements BookStoreComponent {
    /**
     * Set once by the constructor from the Builder; it is the only source of the context and API
     * clients that every presenter below receives.
     */
    private final AppComponent appDependencies;

    private ActivityComponentBuilder(AppComponent appDependencies) {

        this.appDependencies = appDependencies;

    }

    public static Builder builder() {
        return new Builder();
    }

    /** Same as builder(); some screens start here. */
    public static Builder getInstance() {
        return builder();
    }

    /**
     * Argument order is context, then the book, store and read clients. The three clients share
     * the ApiClient type, so swapping two still compiles but points the presenter at the wrong
     * endpoint; keep the order in step with the JingPinPresenter constructor.
     */
    private JingPinPresenter jingPinPresenter() {
        return new JingPinPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.storeApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.readApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes the same first four arguments as jingPinPresenter(), plus the shelf client last.
     */
    private RankPresenter rankPresenter() {
        return new RankPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.storeApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.readApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.shelfApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes only the context and the shelf client; no book, store or read client is passed.
     */
    private ApkUpdatePresenter apkUpdatePresenter() {
        return new ApkUpdatePresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.shelfApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes the context, then the store and read clients; the book client is not passed here.
     */
    private ShuDanListPresenter shuDanListPresenter() {
        return new ShuDanListPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.storeApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.readApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter is created per call, so injecting the same fragment again replaces its
     * presenter with a new one instead of reusing the old.
     */
    private GorBookStoreRankFragment injectBookStoreRankFragmentHelper(GorBookStoreRankFragment gorBookStoreRankFragment) {
        BaseFragmentInjector.injectPresenter(gorBookStoreRankFragment, rankPresenter());
        return gorBookStoreRankFragment;
    }

    /**
     * The boutique fragment, the finished-book fragment and the JingPin activity all take a
     * JingPinPresenter, but each call builds its own, so these screens share no presenter
     * instance.
     */
    private GorBoutiqueFragment injectBoutiqueFragmentHelper(GorBoutiqueFragment gorBoutiqueFragment) {
        BaseFragmentInjector.injectPresenter(gorBoutiqueFragment, jingPinPresenter());

        return gorBoutiqueFragment;
    }

    private GorFinishBookFragment injectFinishBookFragmentHelper(GorFinishBookFragment gorFinishBookFragment) {
        BaseFragmentInjector.injectPresenter(gorFinishBookFragment, jingPinPresenter());
        return gorFinishBookFragment;
    }

    private GorJingPinActivity injectJingPinActivityHelper(GorJingPinActivity gorJingPinActivity) {
        ActivityInjector.injectPresenter(gorJingPinActivity, jingPinPresenter());

        return gorJingPinActivity;
    }

    private GorSettingActivity injectSettingActivityHelper(GorSettingActivity gorSettingActivity) {
        ActivityInjector.injectPresenter(gorSettingActivity, apkUpdatePresenter());

        return gorSettingActivity;
    }

    private GorShuDanActivity injectShuDanActivityHelper(GorShuDanActivity gorShuDanActivity) {
        ActivityInjector.injectPresenter(gorShuDanActivity, shuDanListPresenter());
        return gorShuDanActivity;
    }

    /**
     * The public inject methods only forward to the helpers and return the same instance they were
     * given, so callers can chain on the result.
     */
    @Override
    public GorShuDanActivity injectShuDanActivity(GorShuDanActivity gorShuDanActivity) {
        return injectShuDanActivityHelper(gorShuDanActivity);
    }

    @Override
    public GorBookStoreRankFragment injectBookStoreRankFragment(GorBookStoreRankFragment gorBookStoreRankFragment) {
        return injectBookStoreRankFragmentHelper(gorBookStoreRankFragment);
    }

    @Override
    public GorSettingActivity injectSettingActivity(GorSettingActivity gorSettingActivity) {
        return injectSettingActivityHelper(gorSettingActivity);
    }

    @Override
    public GorFinishBookFragment injectFinishBookFragment(GorFinishBookFragment gorFinishBookFragment) {
        return injectFinishBookFragmentHelper(gorFinishBookFragment);
    }

    @Override
    public GorJingPinActivity injectJingPinActivity(GorJingPinActivity gorJingPinActivity) {
        return injectJingPinActivityHelper(gorJingPinActivity);
    }

    @Override
    public GorBoutiqueFragment injectBoutiqueFragment(GorBoutiqueFragment gorBoutiqueFragment) {
        return injectBoutiqueFragmentHelper(gorBoutiqueFragment);
    }

    /**
     * Collects the one required dependency. A Builder may be reused, and each build() returns a
     * new component over whichever AppComponent was set last.
     */
    public static final class Builder {
        private AppComponent appDependencies;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException; a second call overwrites the first.
         */
        public Builder appComponent(AppComponent appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * Throws IllegalStateException if appComponent(...) was never called, because the field is
         * still null.
         */
        public BookStoreComponent build() {
            Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
            return new ActivityComponentBuilder(appDependencies);
        }
    }
}
