/*
 * Lists eleven named injection methods, one for the home activity and the rest for the store
 * fragments. Ten inject overloads forward to them, chosen by the argument's declared type.
 * GorRecommendStoreFragment has a named method but no overload, so it can be injected only by
 * calling injectRecommendStoreFragment directly. The interface keeps no state, and the work of
 * each method lies in its implementing class. Each overload returns exactly what its named method
 * returns.
 */
package com.privirel.di.component;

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

/**
 * One injection method per home and store screen. Each target type must be listed here before it
 * can be injected through this component.
 */
public interface MainComponent {

    StoreClassifyChildFemaleFragment injectStoreClassifyChildFemaleFragment(StoreClassifyChildFemaleFragment storeClassifyChildFemaleFragment);

    StoreOtherFragment injectStoreOtherFragment(StoreOtherFragment storeOtherFragment);

    StoreClassifyChildOtherFragment injectStoreClassifyChildOtherFragment(StoreClassifyChildOtherFragment storeClassifyChildOtherFragment);

    /**
     * No inject overload forwards here, so a call of inject(this) from this fragment never
     * resolves to this method, and callers must name it explicitly.
     */
    GorRecommendStoreFragment injectRecommendStoreFragment(GorRecommendStoreFragment gorRecommendStoreFragment);

    StoreRecommendFragment injectStoreRecommendFragment(StoreRecommendFragment storeRecommendFragment);

    /**
     * The only activity in this component. Every other entry is a fragment.
     */
    HomeActivity injectHomeActivity(HomeActivity homeActivity);

    StoreClassifyChildMaleFragment injectStoreClassifyChildMaleFragment(StoreClassifyChildMaleFragment storeClassifyChildMaleFragment);

    StoreRankListFragment injectStoreRankListFragment(StoreRankListFragment storeRankListFragment);

    HomeStoreFragment injectHomeStoreFragment(HomeStoreFragment homeStoreFragment);

    StoreClassifyFragment injectStoreClassifyFragment(StoreClassifyFragment storeClassifyFragment);

    /**
     * Declaration order is free, because the overloads below refer to these methods by name and
     * not by position.
     */
    StoreHotRecommendFragment injectStoreHotRecommendFragment(StoreHotRecommendFragment storeHotRecommendFragment);

    /**
     * The form the screens call: {@code builder().appComponent(c).build().inject(this)}.
     */
    default HomeActivity inject(HomeActivity homeActivity) {
        return injectHomeActivity(homeActivity);
    }

    /**
     * The three child classification fragments are separate types with separate overloads. If one
     * extended another, inject(this) would pick the overload for the most specific declared type.
     */
    default StoreClassifyChildMaleFragment inject(StoreClassifyChildMaleFragment storeClassifyChildMaleFragment) {
        return injectStoreClassifyChildMaleFragment(storeClassifyChildMaleFragment);
    }

    default StoreClassifyChildFemaleFragment inject(StoreClassifyChildFemaleFragment storeClassifyChildFemaleFragment) {
        return injectStoreClassifyChildFemaleFragment(storeClassifyChildFemaleFragment);
    }

    default StoreClassifyChildOtherFragment inject(StoreClassifyChildOtherFragment storeClassifyChildOtherFragment) {
        return injectStoreClassifyChildOtherFragment(storeClassifyChildOtherFragment);
    }

    default StoreClassifyFragment inject(StoreClassifyFragment storeClassifyFragment) {
        return injectStoreClassifyFragment(storeClassifyFragment);
    }

    default StoreHotRecommendFragment inject(StoreHotRecommendFragment storeHotRecommendFragment) {
        return injectStoreHotRecommendFragment(storeHotRecommendFragment);
    }

    default StoreOtherFragment inject(StoreOtherFragment storeOtherFragment) {
        return injectStoreOtherFragment(storeOtherFragment);
    }

    default StoreRankListFragment inject(StoreRankListFragment storeRankListFragment) {
        return injectStoreRankListFragment(storeRankListFragment);
    }

    default StoreRecommendFragment inject(StoreRecommendFragment storeRecommendFragment) {
        return injectStoreRecommendFragment(storeRecommendFragment);
    }

    /**
     * This is the last overload and it forwards to injectHomeStoreFragment. A new screen needs a
     * named method above and, if inject(this) should reach it, a matching overload here.
     */
    default HomeStoreFragment inject(HomeStoreFragment homeStoreFragment) {
        return injectHomeStoreFragment(homeStoreFragment);
    }
}
