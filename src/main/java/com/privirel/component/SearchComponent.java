package com.privirel.component;

import com.privirel.mvp.ui.activity.GorAuthorInfoActivity;
import com.privirel.mvp.ui.activity.GorSearchActivity;
import com.privirel.mvp.ui.fragment.GorSearchResultFragment;

/**
 * Implemented by ComponentFactory. Each method returns the instance it was given, after its
 * presenter has been set.
 */
public interface SearchComponent {
    GorSearchActivity injectSearchActivity(GorSearchActivity gorSearchActivity);

    GorSearchResultFragment injectSearchResultFragment(GorSearchResultFragment gorSearchResultFragment);

    GorAuthorInfoActivity injectAuthorInfoActivity(GorAuthorInfoActivity gorAuthorInfoActivity);

}
