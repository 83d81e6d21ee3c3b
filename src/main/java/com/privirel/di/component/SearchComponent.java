/*
 * Declares the three search-related injection methods, which ComponentFactory implements, plus
 * inject overloads that forward to them.
 */
package com.privirel.di.component;

import com.privirel.mvp.ui.activity.GorAuthorInfoActivity;
import com.privirel.mvp.ui.activity.GorSearchActivity;
import com.privirel.mvp.ui.fragment.GorSearchResultFragment;

public interface SearchComponent {
    GorSearchActivity injectSearchActivity(GorSearchActivity gorSearchActivity);

    GorSearchResultFragment injectSearchResultFragment(GorSearchResultFragment gorSearchResultFragment);

    GorAuthorInfoActivity injectAuthorInfoActivity(GorAuthorInfoActivity gorAuthorInfoActivity);

    /**
     * The form the screens call: {@code builder().appComponent(c).build().inject(this)}.
     */
    default GorSearchActivity inject(GorSearchActivity gorSearchActivity) {
        return injectSearchActivity(gorSearchActivity);
    }

    /**
     * Java picks the overload from the argument's static type at compile time, so a
     * GorSearchResultFragment reference reaches injectSearchResultFragment.
     */
    default GorSearchResultFragment inject(GorSearchResultFragment gorSearchResultFragment) {
        return injectSearchResultFragment(gorSearchResultFragment);
    }

    default GorAuthorInfoActivity inject(GorAuthorInfoActivity gorAuthorInfoActivity) {
        return injectAuthorInfoActivity(gorAuthorInfoActivity);
    }
}
