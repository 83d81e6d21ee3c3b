/*
 * Wires presenters into HomeActivity and the store fragments. A caller gets a Builder, passes the
 * parent AppComponent to appComponent(...), then calls build(). The component it returns keeps
 * only that parent reference. Each public inject method calls a private helper. The helper calls a
 * factory method, which builds a presenter from values read from the parent, hands it to
 * ActivityInjector or BaseFragmentInjector, and returns the same screen object.
 */
package com.privirel.di.component;

import com.privirel.base.ActivityInjector;
import com.privirel.base.BaseFragmentInjector;
import com.privirel.mvp.presenter.ConfigPresenter;
import com.privirel.mvp.presenter.HomeStorePresenter;
import com.privirel.mvp.presenter.HotRecommendPresenter;
import com.privirel.mvp.presenter.RecommendPresenter;
import com.privirel.mvp.presenter.StoreClassifyPresenter;
import com.privirel.mvp.presenter.StoreModulesPresenter;
import com.privirel.mvp.presenter.StoreRecommendModule;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.mvp.ui.fragment.GorRecommendStoreFragment;
import com.privirel.mvp.ui.fragment.HomeStoreFragment;
import com.privirel.mvp.ui.fragment.StoreClassifyChildFemaleFragment;
import com.privirel.mvp.ui.fragment.StoreClassifyChildMaleFragment;
import com.privirel.mvp.ui.fragment.StoreClassifyChildOtherFragment;
import com.privirel.mvp.ui.fragment.StoreClassifyFragment;
import com.privirel.mvp.ui.fragment.StoreHotRecommendFragment;
import com.privirel.mvp.ui.fragment.StoreOtherFragment;
import com.privirel.mvp.ui.fragment.StoreRankListFragment;
import com.privirel.mvp.ui.fragment.StoreRecommendFragment;
import dagger.internal.Preconditions;

/**
 * Injector for HomeActivity and the store fragments. Every injection builds its own presenter, so
 * fragments that share a presenter type still each get a separate instance. This includes the four
 * classify fragments and the hot-recommend and rank-list pair.
 */
public final class DaggerAppComponent implements MainComponent {
    /**
     * The only state, fixed at construction. Nothing is cached, so every factory method asks the
     * parent again for its context and clients, and one component can inject any number of
     * screens.
     */
    private final AppComponent appDependencies;


    /**
     * Private, so instances come only from Builder.build(), which has already checked that a
     * parent was supplied.
     */
    private DaggerAppComponent(AppComponent appDependencies) {

        this.appDependencies = appDependencies;

    }

    /**
     * Each call returns a fresh builder with no parent set, so appComponent(...) must come before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * StoreHotRecommendFragment and StoreRankListFragment both receive a HotRecommendPresenter.
     */
    private StoreHotRecommendFragment injectStoreHotRecommendFragmentHelper(StoreHotRecommendFragment storeHotRecommendFragment) {
        // The presenter is fully built before BaseFragmentInjector is called. A null from the
        // parent throws inside hotRecommendPresenter(), and the fragment is never handed a
        // presenter.
        BaseFragmentInjector.injectPresenter(storeHotRecommendFragment, hotRecommendPresenter());
        return storeHotRecommendFragment;
    }

    private StoreOtherFragment injectStoreOtherFragmentHelper(StoreOtherFragment storeOtherFragment) {
        // StoreOtherFragment is the only screen here given a StoreModulesPresenter.
        BaseFragmentInjector.injectPresenter(storeOtherFragment, storeModulesPresenter());
        return storeOtherFragment;
    }

    private StoreRankListFragment injectStoreRankListFragmentHelper(StoreRankListFragment storeRankListFragment) {
        // This calls the same factory as the hot-recommend helper, but separately. A rank-list
        // fragment and a hot-recommend fragment therefore never hold the same
        // HotRecommendPresenter object.
        BaseFragmentInjector.injectPresenter(storeRankListFragment, hotRecommendPresenter());
        return storeRankListFragment;
    }

    private StoreRecommendFragment injectStoreRecommendFragmentHelper(StoreRecommendFragment storeRecommendFragment) {
        // StoreRecommendFragment gets a RecommendPresenter, while GorRecommendStoreFragment gets a
        // StoreRecommendModule. The similar names point at different types with different argument
        // lists.
        BaseFragmentInjector.injectPresenter(storeRecommendFragment, recommendPresenter());
        return storeRecommendFragment;
    }

    private ConfigPresenter configPresenter() {
        // ConfigPresenter is used only by HomeActivity. It takes context, book API and shelf API,
        // in that order.
        return new ConfigPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.shelfApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * StoreRecommendModule serves as the presenter of GorRecommendStoreFragment. Its arguments are
     * context, book, store and read APIs in that order. All API arguments share one type, so a
     * swap still compiles but wires the wrong client.
     */
    private StoreRecommendModule storeRecommendModule() {
        // Java evaluates the arguments left to right, so the first null wins. For example, if both
        // getContext() and storeApi() return null, the exception comes from the context check and
        // storeApi() is never called.
        return new StoreRecommendModule(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.storeApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.readApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private StoreClassifyPresenter storeClassifyPresenter() {
        // Shared by StoreClassifyFragment and its three child fragments. Each injection still gets
        // a new instance.
        return new StoreClassifyPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Context, book API and shelf API, the same set ConfigPresenter takes. The two are still built
     * in separate methods, so changing one constructor does not change the other.
     */
    private HotRecommendPresenter hotRecommendPresenter() {
        // With AppComponentBuilder as the parent, bookApi() and shelfApi() each call their client
        // and converter providers again on this call.
        return new HotRecommendPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.shelfApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes only context and book API, the same two arguments as StoreClassifyPresenter, though
     * the type differs.
     */
    private StoreModulesPresenter storeModulesPresenter() {
        return new StoreModulesPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private HomeStorePresenter homeStorePresenter() {
        // HomeStorePresenter is the only presenter here built without a Context. It takes just the
        // store and read APIs.
        return new HomeStorePresenter(Preconditions.checkNotNull(appDependencies.storeApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.readApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private RecommendPresenter recommendPresenter() {
        // Takes all five parent values in the order context, book, store, read, shelf. Because the
        // four APIs share the ApiClient type, the compiler will not catch a reordering.
        return new RecommendPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.storeApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.readApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.shelfApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private GorRecommendStoreFragment injectRecommendStoreFragmentHelper(GorRecommendStoreFragment gorRecommendStoreFragment) {
        // The arguments are read from the parent on each call, so two GorRecommendStoreFragment
        // instances get separate StoreRecommendModule objects.
        BaseFragmentInjector.injectPresenter(gorRecommendStoreFragment, storeRecommendModule());
        return gorRecommendStoreFragment;
    }

    private HomeActivity injectHomeActivityHelper(HomeActivity homeActivity) {
        // HomeActivity is the only screen here filled through ActivityInjector. Every fragment
        // goes through BaseFragmentInjector.
        ActivityInjector.injectPresenter(homeActivity, configPresenter());
        return homeActivity;
    }

    private HomeStoreFragment injectHomeStoreFragmentHelper(HomeStoreFragment homeStoreFragment) {
        // homeStorePresenter() never calls getContext(). If the parent returns a null context,
        // this injection still succeeds while every other one in this class throws.
        BaseFragmentInjector.injectPresenter(homeStoreFragment, homeStorePresenter());
        return homeStoreFragment;
    }

    private StoreClassifyChildFemaleFragment injectStoreClassifyChildFemaleFragmentHelper(StoreClassifyChildFemaleFragment storeClassifyChildFemaleFragment) {
        // Each of the four classify helpers makes its own storeClassifyPresenter() call, so each
        // reads getContext() and bookApi() from the parent afresh.
        BaseFragmentInjector.injectPresenter(storeClassifyChildFemaleFragment, storeClassifyPresenter());
        return storeClassifyChildFemaleFragment;
    }

    private StoreClassifyChildMaleFragment injectStoreClassifyChildMaleFragmentHelper(StoreClassifyChildMaleFragment storeClassifyChildMaleFragment) {
        BaseFragmentInjector.injectPresenter(storeClassifyChildMaleFragment, storeClassifyPresenter());
        return storeClassifyChildMaleFragment;
    }

    private StoreClassifyChildOtherFragment injectStoreClassifyChildOtherFragmentHelper(StoreClassifyChildOtherFragment storeClassifyChildOtherFragment) {
        BaseFragmentInjector.injectPresenter(storeClassifyChildOtherFragment, storeClassifyPresenter());
        return storeClassifyChildOtherFragment;
    }

    private StoreClassifyFragment injectStoreClassifyFragmentHelper(StoreClassifyFragment storeClassifyFragment) {
        // The parent classify fragment uses the same factory as its children, so it shares the
        // presenter type with them but not the instance.
        BaseFragmentInjector.injectPresenter(storeClassifyFragment, storeClassifyPresenter());
        return storeClassifyFragment;
    }

    /**
     * Each public method delegates to its helper and returns the same fragment or activity it was
     * given.
     */
    @Override
    public GorRecommendStoreFragment injectRecommendStoreFragment(GorRecommendStoreFragment gorRecommendStoreFragment) {
        // Presenter construction happens inside this call. Any NullPointerException from a parent
        // value reaches the screen that called inject.
        return injectRecommendStoreFragmentHelper(gorRecommendStoreFragment);
    }

    @Override
    public StoreHotRecommendFragment injectStoreHotRecommendFragment(StoreHotRecommendFragment storeHotRecommendFragment) {
        return injectStoreHotRecommendFragmentHelper(storeHotRecommendFragment);
    }

    @Override
    public HomeActivity injectHomeActivity(HomeActivity homeActivity) {
        return injectHomeActivityHelper(homeActivity);
    }

    @Override
    public StoreClassifyChildOtherFragment injectStoreClassifyChildOtherFragment(StoreClassifyChildOtherFragment storeClassifyChildOtherFragment) {
        return injectStoreClassifyChildOtherFragmentHelper(storeClassifyChildOtherFragment);
    }

    @Override
    public HomeStoreFragment injectHomeStoreFragment(HomeStoreFragment homeStoreFragment) {
        return injectHomeStoreFragmentHelper(homeStoreFragment);
    }

    @Override
    public StoreClassifyChildMaleFragment injectStoreClassifyChildMaleFragment(StoreClassifyChildMaleFragment storeClassifyChildMaleFragment) {
        return injectStoreClassifyChildMaleFragmentHelper(storeClassifyChildMaleFragment);
    }

    @Override
    public StoreOtherFragment injectStoreOtherFragment(StoreOtherFragment storeOtherFragment) {
        return injectStoreOtherFragmentHelper(storeOtherFragment);
    }

    @Override
    public StoreClassifyFragment injectStoreClassifyFragment(StoreClassifyFragment storeClassifyFragment) {
        return injectStoreClassifyFragmentHelper(storeClassifyFragment);
    }

    @Override
    public StoreRankListFragment injectStoreRankListFragment(StoreRankListFragment storeRankListFragment) {
        return injectStoreRankListFragmentHelper(storeRankListFragment);
    }

    @Override
    public StoreRecommendFragment injectStoreRecommendFragment(StoreRecommendFragment storeRecommendFragment) {
        return injectStoreRecommendFragmentHelper(storeRecommendFragment);
    }

    @Override
    public StoreClassifyChildFemaleFragment injectStoreClassifyChildFemaleFragment(StoreClassifyChildFemaleFragment storeClassifyChildFemaleFragment) {
        return injectStoreClassifyChildFemaleFragmentHelper(storeClassifyChildFemaleFragment);
    }

    /**
     * build() does not clear the stored parent. Calling it twice returns two components that read
     * from the same AppComponent.
     */
    public static final class Builder {
        private AppComponent appDependencies;

        private Builder() {
        }

        /**
         * A second call replaces the earlier parent. Only the last value set before build() is
         * used.
         */
        public Builder appComponent(AppComponent appDependencies) {
            // A null argument fails here at once, so the check in build() only meets null when
            // this setter was never called.
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        public MainComponent build() {
            // Throws IllegalStateException when appComponent(...) was never called.
            Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
            // The new component does no work until an inject method runs. A null from the parent
            // therefore shows up at injection time, not here.
            return new DaggerAppComponent(appDependencies);
        }
    }
}
