/*
 * Contract for injecting the category-select, recent-book delete, bookshelf and cover-description
 * screens; AppComponentFactory implements it.
 */
package com.privirel.di.component;

import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorDeleteRecentBookActivity;
import com.privirel.mvp.ui.fragment.GorBookShelfFragment;
import com.privirel.splish.BookClassSelectActivity;

public interface ActivityFragmentInjector {
    BookClassSelectActivity injectBookClassSelect(BookClassSelectActivity bookClassSelectActivity);

    GorDeleteRecentBookActivity injectDeleteRecentBook(GorDeleteRecentBookActivity gorDeleteRecentBookActivity);

    /**
     * The bookshelf and cover-description screens have no inject(...) overload, so callers must
     * use these named methods.
     */
    GorBookShelfFragment injectBookShelf(GorBookShelfFragment gorBookShelfFragment);

    GorBookCoverDescActivity injectBookCoverDesc(GorBookCoverDescActivity gorBookCoverDescActivity);

    /**
     * The form the screens call: {@code builder().appComponent(c).build().inject(this)}.
     */
    default BookClassSelectActivity inject(BookClassSelectActivity bookClassSelectActivity) {
        return injectBookClassSelect(bookClassSelectActivity);
    }

    /**
     * The overload is picked by the argument's static type, and it only forwards to
     * injectDeleteRecentBook.
     */
    default GorDeleteRecentBookActivity inject(GorDeleteRecentBookActivity gorDeleteRecentBookActivity) {
        return injectDeleteRecentBook(gorDeleteRecentBookActivity);
    }
}
