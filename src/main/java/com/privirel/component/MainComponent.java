package com.privirel.component;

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

    StoreHotRecommendFragment injectStoreHotRecommendFragment(StoreHotRecommendFragment storeHotRecommendFragment);
}
