/*
 * Robolectric tests of GorRankActivity's two ranking pages, opened by route through Screens.open.
 * Each test waits in page until the shown page's book list has laid-out rows, then compares the
 * ranking types and book rows with values parsed from the server's getTheLists reply for the same
 * sex_flag. Other tests cover a shelf add, the login redirect, a cached ranking in an older shape,
 * and the error views for a stopped server and for no network. The fixed screen size in the config
 * decides how many rows are laid out, and so how many children the tests can read.
 */
package com.privirel.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.ui.activity.GorRankActivity;
import com.privirel.mvp.ui.adapter.StoreClassifyViewPagerAdapter;
import com.privirel.newoffline.web.BroActivity;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rankings (GorRankActivity's two pages of GorBookStoreRankFragment) opened from the URL router. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RankTest {

    /**
     * A new ServerRule per test; server.get fetches the same ranking reply the screen uses, so
     * expectations come from the server rather than being fixed in the test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private static View shownPage(GorRankActivity rank) {
        ViewPager pager = rank.findViewById(R.id.viewpager);
        // The page shown is the fragment the pager adapter holds at the current index; its view is
        // the page root.
        return ((StoreClassifyViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static View page(GorRankActivity rank) throws Exception {
        View page = shownPage(rank);
        RecyclerView books = page.findViewById(R.id.rlv_recycler2);
        // Waiting for laid-out rows, not just adapter items, makes sure getChildAt works on the
        // returned page.
        ServerRule.idleUntil(() -> books.getChildCount() > 0);
        return page;
    }

    @Test
    public void rankingsShowTheirTypesAndBooksRefreshAndAddABookToTheShelf() throws Exception {
        String usercode = ServerRule.signIn();
        GorRankActivity rank = Screens.open("index.html#/ranklists.do?sex_flag=nan");
        View page = page(rank);
        String reply = server.get("getTheLists?pageconfig=ranklists&sex_flag=nan");

        // The "nan" route opens page 0; the "nv" route below opens page 1.
        assertEquals(0, ((ViewPager) rank.findViewById(R.id.viewpager)).getCurrentItem());
        List<String> types = Screens.texts(page.findViewById(R.id.rlv_recycler1), R.id.title);
        assertEquals(Screens.shown(List.of("人气榜", "收藏榜", "新书榜", "完本榜")), types);
        // Before any tap the page shows ranking 0 of the reply.
        assertEquals(Screens.shown(Screens.books(reply, 0, "catename")), Screens.texts(page.findViewById(R.id.rlv_recycler2), R.id.tv_title));

        RecyclerView typeList = page.findViewById(R.id.rlv_recycler1);
        // Type index 3 switches the book list to the fourth ranking in the reply.
        typeList.getChildAt(3).performClick();
        ServerRule.idleFor(100);
        List<String> finished = Screens.shown(Screens.books(reply, 3, "catename"));
        assertEquals(finished, Screens.texts(page.findViewById(R.id.rlv_recycler2), R.id.tv_title));

        SwipeRefreshLayout refresh = rank.findViewById(R.id.swipe_refresh_layout);
        // A pull refresh ends within the idle and leaves the chosen fourth ranking shown rather
        // than resetting to the first.
        Screens.pull(refresh);
        ServerRule.idleFor(500);
        assertFalse(refresh.isRefreshing());
        assertEquals(finished, Screens.texts(page.findViewById(R.id.rlv_recycler2), R.id.tv_title));

        RecyclerView books = page.findViewById(R.id.rlv_recycler2);
        books.getChildAt(0).findViewById(R.id.tv_add_shelf).performClick();
        ServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(GorAppUtils.convertLocaleText("加入书架成功"), ShadowToast.getTextOfLatestToast());
        // The list now shows ranking 3, so the added book is that ranking's first entry.
        String bid = Screens.books(reply, 3, "bid").get(0);
        assertEquals(1, DbSessionHelper.getInstance().getBookShelf(Integer.parseInt(bid)).size());
        ServerRule.idleFor(100);
        // The short idle lets the row rebind before its label changes to the on-shelf text.
        assertEquals(GorAppUtils.convertLocaleText("已在书架"), Screens.texts(books, R.id.tv_add_shelf).get(0));
        assertTrue(server.get("addbookbshelf.do?bid=" + bid + "&gor_usercode=" + usercode).contains("已在书架中"));
    }

    @Test
    public void aShelfAddTheServerRefusesLeavesTheBookOffTheShelf() throws Exception {
        String usercode = ServerRule.signIn();
        GorRankActivity rank = Screens.open("index.html#/ranklists.do?sex_flag=nan");
        View page = page(rank);
        String bid = Screens.books(server.get("getTheLists?pageconfig=ranklists&sex_flag=nan"), 0, "bid").get(0);
        // The book is put on the server shelf first, so the app's add is refused and no local row
        // is written.
        server.get("addbookbshelf.do?bid=" + bid + "&gor_usercode=" + usercode);

        ((RecyclerView) page.findViewById(R.id.rlv_recycler2)).getChildAt(0).findViewById(R.id.tv_add_shelf).performClick();
        ServerRule.idleFor(1000);
        assertTrue(DbSessionHelper.getInstance().getBookShelf(Integer.parseInt(bid)).isEmpty());
    }

    @Test
    public void aRankingKeptInAnOlderShapeStillLoadsFromTheServer() throws Exception {
        // A cached "[]" under this ranking's cache key stands for data in an older shape; the page
        // must still show the server's first ranking.
        CacheManager.get(RuntimeEnvironment.getApplication()).put("store_ranklistsnan", "[]");
        GorRankActivity rank = Screens.open("index.html#/ranklists.do?sex_flag=nan");
        View page = page(rank);
        String reply = server.get("getTheLists?pageconfig=ranklists&sex_flag=nan");
        assertEquals(Screens.shown(Screens.books(reply, 0, "catename")), Screens.texts(page.findViewById(R.id.rlv_recycler2), R.id.tv_title));
    }

    @Test
    public void addingToTheShelfWantsASignedInUserAndABookNotOnIt() throws Exception {
        // No sign-in here, so the add opens the login page in BroActivity and no shelf row is
        // written.
        GorRankActivity rank = Screens.open("index.html#/ranklists.do?sex_flag=nv");
        View page = page(rank);
        RecyclerView books = page.findViewById(R.id.rlv_recycler2);
        assertEquals(1, ((ViewPager) rank.findViewById(R.id.viewpager)).getCurrentItem());

        books.getChildAt(0).findViewById(R.id.tv_add_shelf).performClick();
        Intent login = shadowOf(rank).getNextStartedActivity();
        assertEquals(BroActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(AppConfig.loginUrl, login.getStringExtra("go_url"));
        assertTrue(DbSessionHelper.getInstance().getAllBookShelf().isEmpty());
    }

    @Test
    public void aFailedLoadSaysWhyAndRetryLoads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so the finally block can restore it.
        NetworkInfo network = cm.getActiveNetworkInfo();
        ServerRule.stopServer();
        GorRankActivity rank;
        View boys;
        try {
            rank = Screens.open("index.html#/ranklists.do?sex_flag=nan");
            boys = shownPage(rank);
            ServerRule.idleUntil(() -> boys.findViewById(R.id.ll_net_error).getVisibility() == View.VISIBLE);
            // With the network up but the server stopped, the page shows the load-error view, not
            // the no-network view.
            assertEquals(View.GONE, boys.findViewById(R.id.ll_no_network).getVisibility());

            // Clearing the active network before the second page loads makes that page show the
            // no-network view instead.
            shadowOf(cm).setActiveNetworkInfo(null);
            ((ViewPager) rank.findViewById(R.id.viewpager)).setCurrentItem(1);
            View girls = shownPage(rank);
            ServerRule.idleUntil(() -> girls.findViewById(R.id.ll_no_network).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, girls.findViewById(R.id.ll_net_error).getVisibility());
        } finally {
            // Restoring the network and restarting the server must happen even when an assertion
            // fails, or the retry below and the later tests would run without them.
            shadowOf(cm).setActiveNetworkInfo(network);
            ServerRule.startServer();
        }

        boys.findViewById(R.id.tv_retry_error).performClick();
        RecyclerView books = boys.findViewById(R.id.rlv_recycler2);
        ServerRule.idleUntil(() -> books.getChildCount() > 0);
        assertEquals(View.GONE, boys.findViewById(R.id.ll_net_error).getVisibility());
        List<String> ranking = Screens.shown(Screens.books(server.get("getTheLists?pageconfig=ranklists&sex_flag=nan"), 0, "catename"));
        // Only laid-out rows can be read, so the expected list is cut to the number of children
        // shown.
        assertEquals(ranking.subList(0, books.getChildCount()), Screens.texts(books, R.id.tv_title));
    }
}
