package com.privirel.component;

import com.privirel.mvp.ui.activity.GorJingPinActivity;
import com.privirel.mvp.ui.activity.GorSettingActivity;
import com.privirel.mvp.ui.activity.GorShuDanActivity;
import com.privirel.mvp.ui.fragment.GorBookStoreRankFragment;
import com.privirel.mvp.ui.fragment.GorBoutiqueFragment;
import com.privirel.mvp.ui.fragment.GorFinishBookFragment;

/**
 * Injection entry points for the book store, ranking, boutique, finished-book and settings
 * screens. Adding a screen means adding a method here.
 */
public interface BookStoreComponent {
    GorShuDanActivity injectShuDanActivity(GorShuDanActivity gorShuDanActivity);

    GorBookStoreRankFragment injectBookStoreRankFragment(GorBookStoreRankFragment gorBookStoreRankFragment);

    GorSettingActivity injectSettingActivity(GorSettingActivity gorSettingActivity);

    GorFinishBookFragment injectFinishBookFragment(GorFinishBookFragment gorFinishBookFragment);

    GorJingPinActivity injectJingPinActivity(GorJingPinActivity gorJingPinActivity);

    GorBoutiqueFragment injectBoutiqueFragment(GorBoutiqueFragment gorBoutiqueFragment);
}
