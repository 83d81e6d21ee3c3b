/*
 * Declares injection entry points for the recent-read fragment and for the reading and
 * reading-settings activities.
 */
package com.privirel.di.component;

import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.activity.GorReadSettingActivity;
import com.privirel.mvp.ui.fragment.GorRecentReadFragment;

public interface ReadComponent {
    GorRecentReadFragment injectRecentReadFragment(GorRecentReadFragment gorRecentReadFragment);
    GorReadActivity injectReadActivity(GorReadActivity gorReadActivity);
    GorReadSettingActivity injectReadSettingActivity(GorReadSettingActivity gorReadSettingActivity);

    /**
     * The form the screens call: {@code builder().appComponent(c).build().inject(this)}.
     */
    default GorRecentReadFragment inject(GorRecentReadFragment gorRecentReadFragment) {
        // Only the fragment has a short inject overload; the two activities must call their named
        // inject methods.
        return injectRecentReadFragment(gorRecentReadFragment);
    }
}
