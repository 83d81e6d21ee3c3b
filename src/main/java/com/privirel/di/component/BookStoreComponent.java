/*
 * Declares six named injection methods for the book store screens. For each one it adds an inject
 * overload that forwards to it, so a screen can call inject(this) and the compiler picks the
 * overload from the argument's declared type. The interface holds no state and sets no call order.
 * What each named method actually injects is decided by the class that implements it.
 */
package com.privirel.di.component;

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
    /**
     * Returns whatever the implementation returns for the given activity, and the matching inject
     * overload below passes that result straight back to its caller.
     */
    GorShuDanActivity injectShuDanActivity(GorShuDanActivity gorShuDanActivity);

    GorBookStoreRankFragment injectBookStoreRankFragment(GorBookStoreRankFragment gorBookStoreRankFragment);

    GorSettingActivity injectSettingActivity(GorSettingActivity gorSettingActivity);

    GorFinishBookFragment injectFinishBookFragment(GorFinishBookFragment gorFinishBookFragment);

    GorJingPinActivity injectJingPinActivity(GorJingPinActivity gorJingPinActivity);

    GorBoutiqueFragment injectBoutiqueFragment(GorBoutiqueFragment gorBoutiqueFragment);

    /**
     * The form the screens call: {@code builder().appComponent(c).build().inject(this)}.
     */
    default GorJingPinActivity inject(GorJingPinActivity gorJingPinActivity) {
        return injectJingPinActivity(gorJingPinActivity);
    }

    /**
     * Overloads are resolved from the argument's declared type at compile time, so the caller must
     * hold the screen as GorFinishBookFragment or a subtype of it.
     */
    default GorFinishBookFragment inject(GorFinishBookFragment gorFinishBookFragment) {
        return injectFinishBookFragment(gorFinishBookFragment);
    }

    default GorBookStoreRankFragment inject(GorBookStoreRankFragment gorBookStoreRankFragment) {
        return injectBookStoreRankFragment(gorBookStoreRankFragment);
    }

    default GorBoutiqueFragment inject(GorBoutiqueFragment gorBoutiqueFragment) {
        return injectBoutiqueFragment(gorBoutiqueFragment);
    }

    default GorSettingActivity inject(GorSettingActivity gorSettingActivity) {
        return injectSettingActivity(gorSettingActivity);
    }

    default GorShuDanActivity inject(GorShuDanActivity gorShuDanActivity) {
        return injectShuDanActivity(gorShuDanActivity);
    }
}
