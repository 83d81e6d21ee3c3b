/*
 * Opens the new-books, finished-books and boutique lists through the app's URL router with
 * Screens.open. Each screen's title, module headings and book rows are checked against the
 * server's listmodules reply for the same pageconfig and gor_sex. Clicking a book must start
 * GorBookCoverDescActivity with that book's bid, and refreshing one finished-books module must
 * change only that module. The offline tests clear the connectivity manager's active network. One
 * pair checks the reload path when nothing was kept; the other checks that pages loaded online
 * earlier are shown again.
 */
package com.privirel.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privirel.R;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorBoutiqueActivity;
import com.privirel.mvp.ui.activity.GorFinishBookActivity;
import com.privirel.mvp.ui.activity.GorJingPinActivity;
import com.privirel.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The book lists the URL router opens: new books, finished books, the boutique list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class BookListsTest {

    /**
     * server.get reads the server's reply for a path, which the tests compare with what the screen
     * shows.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Waits until the list has at least one row attached, then idles a little more so rows that
     * bind after the first are there before texts are read.
     */
    private static RecyclerView modules(Activity page) throws Exception {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        ServerRule.idleUntil(() -> list.getChildCount() > 0);
        ServerRule.idleFor(100);
        return list;
    }

    private static String title(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void assertOpensDetail(Activity page, String bid) {
        // getNextStartedActivity consumes the recorded start and returns null if none was made, so
        // a missing start fails here with a NullPointerException.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(GorBookCoverDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bid, detail.getStringExtra("bid"));
    }

    /** Takes the device's network away (as the app sees it) and returns what to give back. */
    private static NetworkInfo goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network is what the app reads as no connection. The old value is returned
        // so goOnline can put it back.
        shadowOf(cm).setActiveNetworkInfo(null);
        return network;
    }

    private static void goOnline(NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(network);
    }

    @Test
    public void newBooksShowTheirModulesAndOpenABook() throws Exception {
        GorBoutiqueActivity page = Screens.open("index.html#/newbooks.do?sex_flag=nan");
        RecyclerView list = modules(page);
        // The pageconfig and gor_sex of this path must match the route and sex_flag opened above,
        // or the titles compared would come from another list.
        String reply = server.get("listmodules?pageconfig=newbooks&gor_sex=nan");

        assertEquals(page.getString(R.string.gor_boya), title(page, R.id.gor_titleTv));
        assertEquals(List.of("本周新书", "新书人气", "新书收藏", "最新上架"), Screens.texts(list, R.id.tv_groupTitle));
        View first = list.getChildAt(0);
        List<String> books = Screens.books(reply, 0, "catename");
        // The first module shows book 1 under tv_title1 and every other book under tv_title. With
        // five books, for example, tv_title lists books 0, 2, 3 and 4, while tv_title1 lists book
        // 1.
        List<String> cardAndGrid = new java.util.ArrayList<>(books.subList(0, 1));
        cardAndGrid.addAll(books.subList(2, books.size()));
        assertEquals(cardAndGrid, Screens.texts(first, R.id.tv_title));
        assertEquals(books.subList(1, 2), Screens.texts(first, R.id.tv_title1));

        // The ll_recommond item of the first module must open the first book's bid.
        first.findViewById(R.id.ll_recommond).performClick();
        assertOpensDetail(page, Screens.books(reply, 0, "bid").get(0));
    }

    @Test
    public void finishedBooksChangeABatchOfOneModule() throws Exception {
        GorFinishBookActivity page = Screens.open("/wanben.do?sex_flag=nan");
        RecyclerView list = modules(page);
        String before = server.get("listmodules?pageconfig=wanben&gor_sex=nan");

        assertEquals(page.getString(R.string.finish_book), title(page, R.id.top_nav_title));
        assertEquals(List.of("完本推荐", "经典完本", "热门完本", "猜你喜欢"), Screens.texts(list, R.id.tv_group_title));
        View classics = list.getChildAt(1);
        List<String> top = Screens.texts(list.getChildAt(0), R.id.tv_title);
        // Child 1 of the list is the second module, so its titles come from entry 1 of the reply's
        // data array.
        assertEquals(Screens.books(before, 1, "catename"), Screens.texts(classics, R.id.tv_title));

        classics.findViewById(R.id.tv_refresh).performClick();
        // The new batch arrives asynchronously, so the test waits until the titles differ from the
        // first reply before asking the server for its latest reply.
        ServerRule.idleUntil(() -> !Screens.texts(list.getChildAt(1), R.id.tv_title).equals(Screens.books(before, 1, "catename")));
        String after = server.get("listmodules?pageconfig=wanben&gor_sex=nan");
        assertEquals(Screens.books(after, 1, "catename"), Screens.texts(list.getChildAt(1), R.id.tv_title));
        // Refreshing one module must leave the module above it unchanged.
        assertEquals(top, Screens.texts(list.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void boutiqueListShowsItsBooksAndOpensOne() throws Exception {
        GorJingPinActivity page = Screens.open("index.html#/jingpin.do?sex_flag=nan");
        RecyclerView list = modules(page);
        String reply = server.get("listmodules?pageconfig=jingpin&gor_sex=nan");

        assertEquals(page.getString(R.string.boy_jingpin_book), title(page, R.id.top_nav_title));
        // Both sides go through shown() because the app converts titles for the locale, and raw
        // server titles could differ from the text shown.
        assertEquals(Screens.shown(Screens.books(reply, 0, "catename")), Screens.shown(Screens.texts(list, R.id.tv_title)));

        list.getChildAt(1).performClick();
        // Child 1 is the second book row, so the detail must carry the bid at index 1.
        assertOpensDetail(page, Screens.books(reply, 0, "bid").get(1));
    }

    @Test
    public void offlineWithNothingCachedTheListsOfferAReloadThatLoadsThemOnline() throws Exception {
        // The network goes away before any screen opens, so neither list can fetch its modules.
        NetworkInfo network = goOffline();
        GorBoutiqueActivity newBooks = Screens.open("index.html#/newbooks.do?sex_flag=nan");
        ServerRule.idleUntil(() -> newBooks.findViewById(R.id.tv_error) != null);
        GorFinishBookActivity finished = Screens.open("/wanben.do?sex_flag=nan");
        // The finished-books screen counts as settled once fl_error_view is no longer found in its
        // hierarchy.
        ServerRule.idleUntil(() -> finished.findViewById(R.id.fl_error_view) == null);
        RecyclerView newList = newBooks.findViewById(R.id.recycler_view);
        RecyclerView finishedList = finished.findViewById(R.id.recycler_view);
        // Empty adapters show nothing was loaded or taken from kept pages.
        assertEquals(0, newList.getAdapter().getItemCount());
        assertEquals(0, finishedList.getAdapter().getItemCount());

        // The network comes back before the reload taps; each screen has its own reload control,
        // tv_error and tv_reload_content.
        goOnline(network);
        newBooks.findViewById(R.id.tv_error).performClick();
        finished.findViewById(R.id.tv_reload_content).performClick();
        ServerRule.idleUntil(() -> newList.getChildCount() > 0 && finishedList.getChildCount() > 0);
        assertEquals(List.of("本周新书", "新书人气", "新书收藏", "最新上架"), Screens.texts(newList, R.id.tv_groupTitle));
        assertEquals(List.of("完本推荐", "经典完本", "热门完本", "猜你喜欢"), Screens.texts(finishedList, R.id.tv_group_title));
    }

    @Test
    public void offlineWithNothingCachedTheNewBooksStopSpinningOverTheirReload() throws Exception {
        NetworkInfo network = goOffline();
        // The finally block gives the network back even when the wait or the assertion fails.
        try {
            GorBoutiqueActivity newBooks = Screens.open("index.html#/newbooks.do?sex_flag=nan");
            ServerRule.idleUntil(() -> newBooks.findViewById(R.id.tv_error) != null);
            // Once the error view shows, the spinner must have stopped so it doesn't cover the
            // reload control.
            assertFalse(((SwipeRefreshLayout) newBooks.findViewById(R.id.gor_swipe_refresh_widget)).isRefreshing());
        } finally {
            goOnline(network);
        }
    }

    @Test
    public void offlineTheListsShowThePagesTheyKeptLastTime() throws Exception {
        // The nv flag makes this a list page separate from the nan pages this class checks
        // elsewhere.
        GorBoutiqueActivity newBooks = Screens.open("index.html#/newbooks.do?sex_flag=nv");
        List<String> newModules = Screens.texts(modules(newBooks), R.id.tv_groupTitle);
        GorFinishBookActivity finished = Screens.open("/wanben.do?sex_flag=nan");
        RecyclerView list = modules(finished);
        List<String> before = Screens.texts(list.getChildAt(2), R.id.tv_title);
        // Refreshing module 2 makes the last batch differ from the first reply. The offline check
        // can then tell that the latest batch was kept, not the first.
        list.getChildAt(2).findViewById(R.id.tv_refresh).performClick();
        ServerRule.idleUntil(() -> !Screens.texts(list.getChildAt(2), R.id.tv_title).equals(before));
        List<String> batch = Screens.texts(list.getChildAt(2), R.id.tv_title);
        // Finishing both screens and idling gives them time to store what they keep before the
        // network goes.
        newBooks.finish();
        finished.finish();
        ServerRule.idleFor(200);

        // The returned network is not restored; the test ends offline.
        goOffline();
        assertEquals(newModules, Screens.texts(modules(Screens.open("index.html#/newbooks.do?sex_flag=nv")), R.id.tv_groupTitle));
        RecyclerView kept = modules(Screens.open("/wanben.do?sex_flag=nan"));
        assertEquals(batch, Screens.texts(kept.getChildAt(2), R.id.tv_title));
    }
}
