/*
 * Drives the home screen's bookstore tab under Robolectric against the local server held by the
 * ServerRule, and checks what a reader sees and which activity each tap starts. Each test opens
 * the home screen through StoreScreens, which saves the channel flag and waits until the recommend
 * page has rows. It then taps views found by their shown text or id and waits with
 * ServerRule.idleUntil until the screen settles. Rows, module view types and book titles are
 * compared with fixed lists or with what the server returns. Started activities are read back from
 * the activity's shadow, so each tap is followed by its own getNextStartedActivity call.
 */
package com.privirel.store;

import static com.privirel.store.StoreScreens.bookTitles;
import static com.privirel.store.StoreScreens.books;
import static com.privirel.store.StoreScreens.homeFragment;
import static com.privirel.store.StoreScreens.module;
import static com.privirel.store.StoreScreens.openHome;
import static com.privirel.store.StoreScreens.page;
import static com.privirel.store.StoreScreens.recommend;
import static com.privirel.store.StoreScreens.rows;
import static com.privirel.store.StoreScreens.serverBooks;
import static com.privirel.store.StoreScreens.store;
import static com.privirel.store.StoreScreens.text;
import static com.privirel.store.StoreScreens.titled;
import static com.privirel.store.StoreScreens.types;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.privirel.R;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.base.AppConfig;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorRankActivity;
import com.privirel.mvp.ui.activity.GorSearchActivity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.newoffline.web.BroActivity;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bookstore tab: its channel tabs, search bar and login banner, each channel's banner and
 * pull to refresh, and the recommend page's modules, "another batch", rank block and retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class HomeStoreTest {

    /**
     * Passed to serverBooks, which asks this server for the same list the store requests, so
     * expected titles are read from the server at the moment of the check.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The literal goes through the same conversion the app applies to its text, so it compares
     * equal to what the screen shows.
     */
    private static String local(String text) {
        return GorAppUtils.convertLocaleText(text);
    }

    /**
     * The categories page is a child of the home fragment tagged "classfiy"; it can be null before
     * that tab has been opened, so the waits below check for null before touching its view.
     */
    private static Fragment categories(HomeActivity home) {
        return homeFragment(home).getChildFragmentManager().findFragmentByTag("classfiy");
    }

    @Test
    public void channelTabsSwitchBetweenTheBoysAndGirlsStoresAndTheCategories() throws Exception {
        HomeActivity home = openHome("nan");
        Fragment boys = store(home, "nan");
        // The "主编力荐" module on the boys' recommend page shows exactly the titles, in order, that
        // the server sends for page config "index" and channel "nan".
        assertEquals(serverBooks(server, "index", "nan", "主编力荐"), bookTitles(module(recommend(boys), "主编力荐")));

        // The girls' store may not exist yet when its tab is tapped, so the wait checks for the
        // fragment before reading its rows.
        titled(homeFragment(home).getView(), local("女生")).performClick();
        ServerRule.idleUntil(() -> store(home, "nv") != null && !rows(recommend(store(home, "nv"))).isEmpty());
        // Switching channels hides the boys' store rather than removing it; the same fragment
        // instance is kept and checked again at the end.
        assertTrue(boys.isHidden());
        assertEquals(serverBooks(server, "index", "nv", "主编力荐"), bookTitles(module(recommend(store(home, "nv")), "主编力荐")));

        titled(homeFragment(home).getView(), local("分类")).performClick();
        // Waits until the categories fragment exists, has a view, and its pager has at least one
        // page laid out as a child.
        ServerRule.idleUntil(() -> categories(home) != null && categories(home).getView() != null
                && ((ViewGroup) categories(home).getView().findViewById(R.id.viewpager)).getChildCount() > 0);
        assertTrue(store(home, "nv").isHidden());
        // titled asserts that each label is shown, so this loop fails on the first channel the
        // categories page does not show.
        for (String channel : new String[]{"女生", "男生", "完本", "热门", "新书"}) titled(categories(home).getView(), channel);

        // The switch back to the boys' store goes through GorAppUtils.postMessage instead of a tab
        // tap, and the same boys fragment must become visible again while the categories page is
        // hidden.
        GorAppUtils.postMessage("nan");
        ServerRule.idleUntil(() -> !boys.isHidden());
        assertTrue(categories(home).isHidden());
    }

    @Test
    public void searchBarOpensSearchAndTheLoginBannerOpensTheLoginPageOrCloses() throws Exception {
        HomeActivity home = openHome("nan");
        // The search bar is found on the activity itself, and tapping it must start the search
        // activity.
        home.findViewById(R.id.search_view).performClick();
        assertEquals(GorSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        View banner = home.findViewById(R.id.ll_recent);
        // A reader who has not signed in sees the ll_recent banner.
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Tapping rl_continue opens BroActivity with the login URL plus "?fromUrl=bookstore" in
        // its "go_url" extra.
        home.findViewById(R.id.rl_continue).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(BroActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(AppConfig.loginUrl + "?fromUrl=bookstore", login.getStringExtra("go_url"));

        // The iv_delete button hides the banner with GONE, not INVISIBLE.
        home.findViewById(R.id.iv_delete).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerShowsTheChannelsBooksAndOpensTheOneTapped() throws Exception {
        HomeActivity home = openHome("nan");
        View bannerView = store(home, "nan").getView().findViewById(R.id.home_banner);
        // The banner is shown only once its data has arrived, so the test waits for VISIBLE before
        // counting slides.
        ServerRule.idleUntil(() -> bannerView.getVisibility() == View.VISIBLE);
        // The slides are the children of the banner's first child; this channel has exactly two of
        // them.
        ViewGroup slides = (ViewGroup) ((ViewGroup) bannerView).getChildAt(0);
        assertEquals(2, slides.getChildCount());

        // Tapping the second slide opens the book's detail page, and the book id parsed from its
        // "book_detail_url" extra is "1002".
        slides.getChildAt(1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(GorBookCoverDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", GorAppUtils.parseBookId(detail.getStringExtra("book_detail_url")));
    }

    @Test
    public void recommendPageShowsEachModuleTypeOfAnAnonymousReaderAndTheRankBlock() throws Exception {
        HomeActivity home = openHome("nv");
        Fragment page = recommend(store(home, "nv"));
        assertEquals(Arrays.asList(1, 2, 3, 15, 17, 8, 18), types(page));
        // The count comes from the adapter, so it includes all six books of "大家都在看" even if fewer
        // cells are laid out.
        assertEquals(6, books(module(page, "大家都在看")).getAdapter().getItemCount());

        // The rank block's title goes through locale conversion, while its three tab labels are
        // compared as they stand.
        View rank = module(page, local("超火排行"));
        assertEquals(Arrays.asList("人气榜", "收藏榜", "新书榜"),
                Arrays.asList(text(rank, R.id.first_Tab), text(rank, R.id.second_Tab), text(rank, R.id.third_Tab)));
        assertEquals(Arrays.asList(local("凤栖梧桐"), local("晚风知我意"), local("月下花灵")), bookTitles(rank));
        // The third tab reorders the same three books: the order 凤栖梧桐, 晚风知我意, 月下花灵 becomes 晚风知我意,
        // 月下花灵, 凤栖梧桐. The fixed idle gives the switch time to happen, since there is no condition
        // to wait on.
        rank.findViewById(R.id.third_Tab).performClick();
        ServerRule.idleFor(100);
        assertEquals(Arrays.asList(local("晚风知我意"), local("月下花灵"), local("凤栖梧桐")), bookTitles(rank));

        // The rank block's tv_more link opens the rank activity.
        rank.findViewById(R.id.tv_more).performClick();
        assertEquals(GorRankActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReaderWhoRegistersGetsTheirModulesAfterPullingToRefresh() throws Exception {
        HomeActivity home = openHome("nan");
        Fragment boys = store(home, "nan");
        // Module types for a boys' reader who has not signed in.
        assertEquals(Arrays.asList(1, 2, 3, 6, 7, 8, 18), types(recommend(boys)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_recent).getVisibility());

        // After signIn the login banner goes away by itself, but the modules change only after a
        // pull to refresh.
        ServerRule.signIn();
        ServerRule.idleUntil(() -> home.findViewById(R.id.ll_recent).getVisibility() == View.GONE);
        SmartRefreshLayout refresh = boys.getView().findViewById(R.id.smartRefreshLayout);
        StoreScreens.pull(refresh);
        // Waiting for type 4 alone is not enough; the refresh must also have ended so that the row
        // list is final.
        ServerRule.idleUntil(() -> types(recommend(boys)).contains(4) && !refresh.isRefreshing());
        // After the refresh, types 4 and 5 appear between 3 and 6, and the "为你精选" module holds
        // four books.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 18), types(recommend(boys)));
        assertEquals(4, books(module(recommend(boys), "为你精选")).getAdapter().getItemCount());

        titled(homeFragment(home).getView(), local("女生")).performClick();
        ServerRule.idleUntil(() -> store(home, "nv") != null && !rows(recommend(store(home, "nv"))).isEmpty());
        // The girls' store, first loaded after sign-in, already shows types 14 and 16 without a
        // pull.
        assertEquals(Arrays.asList(1, 2, 3, 14, 16, 15, 17, 8, 18), types(recommend(store(home, "nv"))));
    }

    @Test
    public void anotherBatchReplacesTheBooksOfThatModuleOnly() throws Exception {
        HomeActivity home = openHome("nan");
        Fragment page = recommend(store(home, "nan"));
        // Both modules are captured first, so the test can show that only the tapped module
        // changed.
        List<String> fresh = bookTitles(module(page, "新书抢先"));
        List<String> before = bookTitles(module(page, "主编力荐"));

        // "another batch" (ll_more) on "主编力荐" fetches new books for that module; the wait ends
        // once its titles differ from before.
        module(page, "主编力荐").findViewById(R.id.ll_more).performClick();
        ServerRule.idleUntil(() -> !bookTitles(module(page, "主编力荐")).equals(before));
        // The server's list is read after the change, so this shows the module holds what the
        // server now gives for it.
        assertEquals(serverBooks(server, "index", "nan", "主编力荐"), bookTitles(module(page, "主编力荐")));
        assertEquals(fresh, bookTitles(module(page, "新书抢先")));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsTheModules() throws Exception {
        // The server is stopped before the home screen starts so the first load fails; startHome
        // is used because openHome would wait for rows that never come.
        ServerRule.stopServer();
        HomeActivity home = StoreScreens.startHome("nan");
        // Waits until the recommend page has a view and its ll_net_error view is shown; at that
        // point it holds no rows.
        ServerRule.idleUntil(() -> recommend(store(home, "nan")).getView() != null
                && recommend(store(home, "nan")).getView().findViewById(R.id.ll_net_error).getVisibility() == View.VISIBLE);
        View page = recommend(store(home, "nan")).getView();
        assertTrue(rows(recommend(store(home, "nan"))).isEmpty());

        // The server must be back before the retry tap, or the retry would fail again.
        ServerRule.startServer();
        page.findViewById(R.id.tv_retry_error).performClick();
        ServerRule.idleUntil(() -> !rows(recommend(store(home, "nan"))).isEmpty());
        // After the retry the error view is hidden and the anonymous boys' module types are shown.
        assertEquals(View.GONE, page.findViewById(R.id.ll_net_error).getVisibility());
        assertEquals(Arrays.asList(1, 2, 3, 6, 7, 8, 18), types(recommend(store(home, "nan"))));
    }

    @Test
    public void offlineTheNoNetworkViewShowsAndItsRetryLoadsTheModulesOnceOnline() throws Exception {
        // The current network info is kept so it can be restored later; setting it to null makes
        // the app see no network.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ServerRule.stopServer();
        HomeActivity home = StoreScreens.startHome("nan");
        ServerRule.idleUntil(() -> recommend(store(home, "nan")).getView() != null
                && recommend(store(home, "nan")).getView().findViewById(R.id.ll_no_network).getVisibility() == View.VISIBLE);
        View page = recommend(store(home, "nan")).getView();
        // Offline, the no-network view is shown and the separate net-error view stays GONE.
        assertEquals(View.GONE, page.findViewById(R.id.ll_net_error).getVisibility());

        // Network and server are both restored before tv_retry_no_net is tapped, and the
        // no-network view must be gone once rows load.
        shadowOf(network).setActiveNetworkInfo(online);
        ServerRule.startServer();
        page.findViewById(R.id.tv_retry_no_net).performClick();
        ServerRule.idleUntil(() -> !rows(recommend(store(home, "nan"))).isEmpty());
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_network).getVisibility());
    }

    @Test
    public void finishedAndNewBooksPagesShowTheirModulesAndChangeTheirBooks() throws Exception {
        HomeActivity home = openHome("nan");
        Fragment boys = store(home, "nan");
        // "完本" is a tab inside the boys' store, and its page is index 1 of the store's mViewPager.
        titled(boys.getView(), local("完本")).performClick();
        Fragment finished = page(boys, R.id.mViewPager, 1);
        ServerRule.idleUntil(() -> !rows(finished).isEmpty());
        assertEquals(Arrays.asList(9, 10, 11, 12), types(finished));
        List<String> classics = bookTitles(module(finished, "经典完本"));
        assertEquals(serverBooks(server, "wanben", "nan", "经典完本"), classics);
        // layout_change swaps the books of "经典完本", and the new titles must match the server's list
        // for page config "wanben".
        module(finished, "经典完本").findViewById(R.id.layout_change).performClick();
        ServerRule.idleUntil(() -> !bookTitles(module(finished, "经典完本")).equals(classics));
        assertEquals(serverBooks(server, "wanben", "nan", "经典完本"), bookTitles(module(finished, "经典完本")));

        // The fourth row (index 3) shows a single book in its tv_title, so its change is checked
        // against the one-title list the server gives for "猜你喜欢".
        String guess = text(rows(finished).get(3), R.id.tv_title);
        rows(finished).get(3).findViewById(R.id.layout_change).performClick();
        ServerRule.idleUntil(() -> !text(rows(finished).get(3), R.id.tv_title).equals(guess));
        assertEquals(serverBooks(server, "wanben", "nan", "猜你喜欢"), Arrays.asList(text(rows(finished).get(3), R.id.tv_title)));

        // The new-books page is index 2 of the same pager and has module types 18 to 21.
        titled(boys.getView(), local("新书")).performClick();
        Fragment newBooks = page(boys, R.id.mViewPager, 2);
        ServerRule.idleUntil(() -> !rows(newBooks).isEmpty());
        assertEquals(Arrays.asList(18, 19, 20, 21), types(newBooks));
    }

    @Test
    public void aBookTappedInAnyModuleOpensTheReaderAtItsFirstChapterWithItsShelfState() throws Exception {
        HomeActivity home = openHome("nan");
        Fragment page = recommend(store(home, "nan"));
        // The finished and new-books pages are opened and waited on first, so every module row of
        // all three pages is laid out.
        titled(store(home, "nan").getView(), local("完本")).performClick();
        Fragment finished = page(store(home, "nan"), R.id.mViewPager, 1);
        ServerRule.idleUntil(() -> !rows(finished).isEmpty());
        titled(store(home, "nan").getView(), local("新书")).performClick();
        Fragment newBooks = page(store(home, "nan"), R.id.mViewPager, 2);
        ServerRule.idleUntil(() -> !rows(newBooks).isEmpty());
        List<View> modules = new ArrayList<>(rows(page));
        modules.addAll(rows(finished));
        modules.addAll(rows(newBooks));
        for (View row : modules) {
            // Type 12 rows hold one book item (rl_book_item), not a nested list, so the tap goes
            // there; in other rows it goes to the first cell of the nested list.
            View cell = StoreScreens.type(row) == 12 ? row.findViewById(R.id.rl_book_item) : books(row).getChildAt(0);
            cell.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            String bid = next.getStringExtra("bid");
            // Only a type 18 row on the recommend page opens the detail page, with bid "1001";
            // type 18 on the new-books page also appears but opens the reader like the rest.
            if (StoreScreens.type(row) == 18 && rows(page).contains(row)) {
                assertEquals(GorBookCoverDescActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("1001", bid);
                continue;
            }
            // The row title is the assertion message, so a failure names the module that broke.
            assertEquals(text(row, R.id.tv_title), GorReadActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(text(row, R.id.tv_title), text(cell, R.id.tv_title), next.getStringExtra("book_name"));
            // The chapter id is the book id with "01" appended; for bid "1001" it must be
            // "100101".
            assertEquals(bid + "01", next.getStringExtra("chapter_id"));
            // The default here is true, so a missing extra fails as well as a true one.
            assertFalse(next.getBooleanExtra("on_shelf", true));
        }

        View cell = books(module(page, "主编力荐")).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cell.performClick();
        Intent off = shadowOf(home).getNextStartedActivity();
        // A shelf record is built from the first tap's extras with Gson, which accepts the
        // single-quoted keys and values, and is stored through DbSessionHelper. The second tap of
        // the same cell must then report the book as on the shelf.
        DbSessionHelper.getInstance().insertModuleBookShelf(new Gson().fromJson(String.format("{bid:'%s',catename:'%s',chpid:'%s'}",
                off.getStringExtra("bid"), off.getStringExtra("book_name"), off.getStringExtra("chapter_id")), GorListmodulesBeanEntity.DataBean.ContentBean.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cell.performClick();
        Intent read = shadowOf(home).getNextStartedActivity();
        assertEquals(off.getStringExtra("bid"), read.getStringExtra("bid"));
        assertTrue(read.getBooleanExtra("on_shelf", false));
    }
}
