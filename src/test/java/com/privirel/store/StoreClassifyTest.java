/*
 * Drives the categories page reached from the home screen's "分类" tab against the ServerRule's
 * local server. openCategories taps that tab and waits until pager page 0 has a view; pages are
 * then read from the pager's adapter by index, 0 for girls, 1 for boys and 3 for "热门". Results are
 * the tv_classify_title texts of the list's laid-out rows. waitForResults lets background work
 * finish before comparing them. Stopping and starting the server checks a failed next page and the
 * bundled channels shown without a server.
 */
package com.privirel.store;

import static com.privirel.store.StoreScreens.homeFragment;
import static com.privirel.store.StoreScreens.list;
import static com.privirel.store.StoreScreens.page;
import static com.privirel.store.StoreScreens.rows;
import static com.privirel.store.StoreScreens.titled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.HomeActivity;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The categories tab: channels with their sub-categories, the word-count, free/VIP and state
 * filters, the book lists with load more, a book opening its detail, and the bundled channels
 * when the server cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class StoreClassifyTest {

    /**
     * Started around each test; the static stop and start calls below work on the same local
     * server.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Converts each literal as the app converts its text; with no arguments it gives an empty
     * list, which the filter test uses to mean no books.
     */
    private static List<String> local(String... texts) {
        List<String> out = new ArrayList<>();
        for (String t : texts) out.add(GorAppUtils.convertLocaleText(t));
        return out;
    }

    private static Fragment categories(HomeActivity home) {
        // The categories page is the home fragment's child tagged "classfiy"; it is null until the
        // tab has been opened, which openCategories waits on.
        return homeFragment(home).getChildFragmentManager().findFragmentByTag("classfiy");
    }

    /** The categories tab opened from the home screen's channel tabs. */
    private static Fragment openCategories(HomeActivity home) throws Exception {
        // The tab label goes through locale conversion, while channel labels inside the categories
        // page are matched as they stand.
        titled(homeFragment(home).getView(), GorAppUtils.convertLocaleText("分类")).performClick();
        // Waits for the categories fragment, its view, an adapter on its pager, and a view for
        // page 0, in that order; each step is null before the one before it exists.
        ServerRule.idleUntil(() -> categories(home) != null && categories(home).getView() != null
                && page(categories(home), R.id.viewpager, 0) != null && page(categories(home), R.id.viewpager, 0).getView() != null);
        return categories(home);
    }

    /** The girls' store's categories, on their 热门 channel (page 3). */
    private static Fragment openHotChannel() throws Exception {
        // The host fragment is returned rather than the hot page, so callers fetch page 3 and can
        // still reach the host's refresh layout.
        Fragment categories = openCategories(StoreScreens.openHome("nv"));
        titled(categories.getView(), "热门").performClick();
        return categories;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            TextView t = row.findViewById(id);
            // Rows without a view of that id, such as a list footer, are skipped rather than
            // counted as empty strings.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** The list row a view shows in (where a tap on it lands). */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The view must sit inside a RecyclerView; the result is the list's direct child, which is
        // what holds the row's click handler.
        return v;
    }

    private static RecyclerView subCategories(Fragment page) {
        // The sub-category list is the parent of the row that holds the first
        // tv_juhe_classify_list_left view found.
        return (RecyclerView) row(page.getView().findViewById(R.id.tv_juhe_classify_list_left)).getParent();
    }

    private static List<String> results(Fragment page) {
        // Only rows with a tv_classify_title count, so a load-more footer does not add to the
        // results.
        return texts(list(page), R.id.tv_classify_title);
    }

    /** The request of the last tap answers first: the list may already show what it will bring. */
    private static void waitForResults(Fragment page, List<String> expected) throws Exception {
        // Background work is finished first, so a result list that already equals the expected one
        // is not read before the reply to the last tap has landed.
        ServerRule.awaitBackgroundWork();
        try {
            ServerRule.idleUntil(() -> results(page).equals(expected));
        } catch (AssertionError e) {
            // When the wait times out, this repeats the check as assertEquals so the failure shows
            // expected and actual lists.
            assertEquals(expected, results(page));
        }
    }

    @Test
    public void channelsListTheirSubCategoriesAndABookOpensItsDetail() throws Exception {
        HomeActivity home = StoreScreens.openHome("nv");
        Fragment categories = openCategories(home);
        // titled asserts that each of the five channel labels is shown.
        for (String channel : new String[]{"女生", "男生", "完本", "热门", "新书"}) titled(categories.getView(), channel);

        Fragment girls = page(categories, R.id.viewpager, 0);
        // The girls' page starts on its first sub-category with three books.
        waitForResults(girls, local("凤栖梧桐", "宫墙柳", "锦绣医娘"));
        assertEquals(local("古代言情", "现代言情", "幻想言情"), texts(subCategories(girls), R.id.tv_juhe_classify_list_left));

        // Tapping the row that shows "现代言情" loads that sub-category's two books; the second of
        // them opens its detail page with bid "2005".
        row(titled(girls.getView(), GorAppUtils.convertLocaleText("现代言情"))).performClick();
        waitForResults(girls, local("晚风知我意", "初夏之约"));
        rows(list(girls)).get(1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(GorBookCoverDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2005", detail.getStringExtra("bid"));

        // The "男生" label leads to pager page 1, with its own books and sub-categories.
        titled(categories.getView(), "男生").performClick();
        Fragment boys = page(categories, R.id.viewpager, 1);
        waitForResults(boys, local("星河剑主", "青云问道"));
        assertEquals(local("玄幻", "都市", "历史"), texts(subCategories(boys), R.id.tv_juhe_classify_list_left));
    }

    @Test
    public void theThreeFilterRowsNarrowTheBooksAndANewSubCategoryResetsThem() throws Exception {
        HomeActivity home = StoreScreens.openHome("nv");
        Fragment girls = page(openCategories(home), R.id.viewpager, 0);
        waitForResults(girls, local("凤栖梧桐", "宫墙柳", "锦绣医娘"));

        // rl_filter shows the filter rows; the fixed idle gives them time to appear before their
        // labels are searched for.
        girls.getView().findViewById(R.id.rl_filter).performClick();
        ServerRule.idleFor(100);
        // Each tap changes the choice in one filter row and keeps the others: state_2 drops the
        // list from three books to two, charNum_3 keeps both, charNum_2 empties the list, and
        // charNum_0 brings the two back.
        titled(girls.getView(), girls.getString(R.string.state_2)).performClick();
        waitForResults(girls, local("凤栖梧桐", "锦绣医娘"));
        titled(girls.getView(), girls.getString(R.string.charNum_3)).performClick();
        waitForResults(girls, local("凤栖梧桐", "锦绣医娘"));
        titled(girls.getView(), girls.getString(R.string.charNum_2)).performClick();
        waitForResults(girls, local());
        titled(girls.getView(), girls.getString(R.string.charNum_0)).performClick();
        waitForResults(girls, local("凤栖梧桐", "锦绣医娘"));
        // state_1 replaces state_2 and leaves only "宫墙柳"; adding level_1 then leaves no book.
        titled(girls.getView(), girls.getString(R.string.state_1)).performClick();
        waitForResults(girls, local("宫墙柳"));
        titled(girls.getView(), girls.getString(R.string.level_1)).performClick();
        waitForResults(girls, local());

        // Picking "幻想言情" after those filters still shows its book, so a new sub-category starts
        // without the earlier choices.
        row(titled(girls.getView(), GorAppUtils.convertLocaleText("幻想言情"))).performClick();
        waitForResults(girls, local("月下花灵"));
    }

    @Test
    public void otherChannelsListTheirBooksTenAtATimeAndLoadTheRestAtTheEnd() throws Exception {
        Fragment categories = openHotChannel();
        Fragment hot = page(categories, R.id.viewpager, 3);
        // The first page brings ten books and the next page is loaded by itself, so the wait is
        // for twelve.
        ServerRule.idleUntil(() -> hot.getView() != null && results(hot).size() == 12);
        assertEquals(local("星河剑主", "凤栖梧桐", "都市灵医"), results(hot).subList(0, 3));
        assertEquals(GorAppUtils.convertLocaleText("锦绣医娘"), results(hot).get(11));
        // After a further idle there are still twelve, so the last page does not trigger another
        // load or duplicate rows.
        ServerRule.idleFor(500);
        assertEquals(12, results(hot).size());

        rows(list(hot)).get(0).performClick();
        // The first row opens the book with bid "1001".
        assertEquals("1001", shadowOf(categories.getActivity()).getNextStartedActivity().getStringExtra("bid"));
    }

    @Test
    public void pullingAChannelWhoseLastPageWasLoadedShowsItsBooksOnce() throws Exception {
        Fragment categories = openHotChannel();
        Fragment hot = page(categories, R.id.viewpager, 3);
        ServerRule.idleUntil(() -> hot.getView() != null && results(hot).size() == 12);
        List<String> books = results(hot);

        // The pull goes to the host's refresh_layout; afterwards the hot page must show the same
        // twelve titles with none repeated.
        StoreScreens.pull(categories.getView().findViewById(R.id.refresh_layout));
        ServerRule.awaitBackgroundWork();
        ServerRule.idleFor(1000);
        assertEquals(books, results(hot));
    }

    @Test
    public void aNextPageThatFailsKeepsTheBooksAndLoadsWhenItsRowIsTapped() throws Exception {
        Fragment categories = openHotChannel();
        Fragment hot = page(categories, R.id.viewpager, 3);
        // The wait stops at exactly ten, after the first page and before the next one has arrived,
        // so the server can be stopped while the next page loads.
        ServerRule.idleUntil(() -> hot.getView() != null && results(hot).size() == 10);
        ServerRule.stopServer();
        try {
            // The finally block restarts the server even if idling fails, so the rest of the test
            // and the rule find it running.
            ServerRule.idleFor(1500);
        } finally {
            ServerRule.startServer();
        }
        assertEquals(10, results(hot).size());

        // The failed-load footer is found by its view id; tapping its row loads the next page and
        // brings the list to twelve.
        View more = row(list(hot).findViewById(R.id.load_more_load_fail_view_1));
        assertTrue(more.findViewById(R.id.load_more_load_fail_view_1).isShown());
        more.performClick();
        ServerRule.idleUntil(() -> results(hot).size() == 12);
        assertEquals(GorAppUtils.convertLocaleText("锦绣医娘"), results(hot).get(11));
    }

    @Test
    public void withoutTheServerTheBundledChannelsShowAndPullingFetchesTheirBooksLater() throws Exception {
        // The server is down before the home screen starts; the short idle lets the failed first
        // loads settle before the tab is opened.
        ServerRule.stopServer();
        HomeActivity home = StoreScreens.startHome("nv");
        ServerRule.idleFor(300);
        Fragment categories = openCategories(home);
        // The five channels still show, though no server answered.
        for (String channel : new String[]{"女生", "男生", "完本", "热门", "新书"}) titled(categories.getView(), channel);
        Fragment girls = page(categories, R.id.viewpager, 0);
        // The bundled girls' channel hides its filter bar and has no books.
        ServerRule.idleUntil(() -> girls.getView().findViewById(R.id.rl_filter).getVisibility() == View.GONE);
        assertTrue(results(girls).isEmpty());

        ServerRule.startServer();
        // Once the server is back, a pull on the host fetches the girls' books and shows the
        // filter bar again.
        StoreScreens.pull(categories.getView().findViewById(R.id.refresh_layout));
        waitForResults(girls, local("凤栖梧桐", "宫墙柳", "锦绣医娘"));
        assertEquals(View.VISIBLE, girls.getView().findViewById(R.id.rl_filter).getVisibility());
    }
}
