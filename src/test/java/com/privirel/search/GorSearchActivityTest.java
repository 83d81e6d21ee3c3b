/*
 * Drives the search screen under Robolectric against the answers the ServerRule provides. It
 * covers hot tags and the hint on opening, suggestions while typing, history, paged and filtered
 * results, the fallback when nothing is found, an empty box and a lost connection. The helpers
 * follow one order: open() waits for both opening lists, and search() clears the box, types a
 * word, presses the keyboard's search key and then waits on answered(). That check is true when
 * either the result list shows rows or the no-result panel is visible. results() reads the result
 * adapter's data directly, so counts reflect loaded items rather than laid-out rows.
 */
package com.privirel.search;

import static com.privirel.testing.ServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.privirel.R;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.model.entity.GorHotTagEntity;
import com.privirel.mvp.model.entity.GorSearchResultEntity;
import com.privirel.mvp.model.entity.db.SearchRecord;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.activity.GorSearchActivity;
import com.privirel.testing.ServerRule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search screen (GorSearchActivity with GorSearchResultFragment) against the server stand-in:
 * what it offers on opening, suggestions, history, results with paging and filters, the fallback
 * when nothing is found, and an empty keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class GorSearchActivityTest {

    /**
     * server.get(...) gives the raw JSON answer for a path, which some tests parse to build their
     * expected values.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void openingShowsTheHotTagsAndTheHintAndATagIsSearched() throws Exception {
        // Expected tags and hint are read from the same answers the screen loads, so the test does
        // not fix their content.
        JSONArray tags = new JSONObject(server.get("gethotwordslist?action=1")).getJSONArray("data");
        String hint = new JSONObject(server.get("searchajax/searchBar")).getString("data");
        GorSearchActivity a = open();
        RecyclerView hot = a.findViewById(R.id.recommendRecyclerview);

        assertEquals(hint, edit(a).getHint().toString());
        assertEquals(tags.length(), hot.getAdapter().getItemCount());
        assertEquals(tags.getJSONObject(0).getString("name"), text(hot.getChildAt(0), R.id.text_view));

        String tag = text(hot.getChildAt(1), R.id.text_view);
        // Clicking the tag's text view runs a search with that tag. After the answer, the opening
        // content is hidden and the result frame is shown.
        hot.getChildAt(1).findViewById(R.id.text_view).performClick();
        idleUntil(() -> answered(a));
        assertEquals(tag, edit(a).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.content).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.frameLayout).getVisibility());
    }

    @Test
    public void eachHotTagShowsItsOwnBackgroundWithItsTextColour() throws Exception {
        // The tag colours the screen pairs: background i goes with text colour i.
        String[] backgrounds = {"#D4F2FF", "#DEEED8", "#E6E2FF", "#FFF5C7", "#C6C4FF", "#EED1FF", "#E4B2FF", "#BEDCFF", "#FFD820", "#FFE1EF"};
        // The two arrays share indexes, so a text colour's position in texts selects its
        // background.
        String[] texts = {"#FF02C5F7", "#FF259100", "#FF7263FF", "#FFFFA200", "#FF3424FF", "#FF9A29FF", "#FFFF01F9", "#FF2091FF", "#FFFFC200", "#FFFF40A5"};
        RecyclerView hot = open().findViewById(R.id.recommendRecyclerview);

        // At least two tags are required so that more than one pairing is checked.
        assertTrue(hot.getChildCount() > 1);
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView tag = hot.getChildAt(i).findViewById(R.id.text_view);
            // The colour is formatted as # plus eight uppercase hex digits to match the table; for
            // example 0xFF02C5F7 becomes "#FF02C5F7", index 0, background "#D4F2FF". A colour
            // missing from the table gives -1, and backgrounds[-1] throws, failing the test.
            int pair = Arrays.asList(texts).indexOf(String.format("#%08X", tag.getCurrentTextColor()));
            // The tag background must be a GradientDrawable; its colour state list's default
            // colour is compared.
            int background = ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor();
            assertEquals(tag.getText().toString(), Color.parseColor(backgrounds[pair]), background);
        }
    }

    @Test
    public void hotSearchOpensTheBookOrItsFirstChapterInTheReader() throws Exception {
        GorSearchActivity a = open();
        View row = ((RecyclerView) a.findViewById(R.id.hotsearch_recyclerview_his)).getChildAt(0);

        // The trial-read button opens the reader at the book's first chapter, whose id is the bid
        // with "01" appended, e.g. "1001" becomes "100101".
        row.findViewById(R.id.rl_trial_reading).performClick();
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(GorReadActivity.class.getName(), read.getComponent().getClassName());
        String bid = read.getStringExtra("bid");
        assertEquals(text(row, R.id.tv_catename), read.getStringExtra("book_name"));
        assertEquals(bid + "01", read.getStringExtra("chapter_id"));

        // Tapping the rest of the row opens the detail screen for the same bid.
        row.findViewById(R.id.rl_item).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GorBookCoverDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bid, detail.getStringExtra("bid"));
    }

    @Test
    public void typingSuggestsBooksAndAuthorsAndASuggestionIsSearched() throws Exception {
        GorSearchActivity a = open();
        RecyclerView books = a.findViewById(R.id.bookname);
        RecyclerView authors = a.findViewById(R.id.authorname);

        edit(a).setText("青");
        // The wait needs exactly one book and one author suggestion for this keyword.
        idleUntil(() -> books.getChildCount() == 1 && authors.getChildCount() == 1);
        assertEquals("青云问道", text(books.getChildAt(0), R.id.tv_name));
        assertEquals("青檀", text(authors.getChildAt(0), R.id.tv_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_hint).getVisibility());

        // Tapping the author suggestion runs a search and hides the suggestion panel.
        authors.getChildAt(0).performClick();
        idleUntil(() -> !results(a).isEmpty());
        assertEquals("月下花灵", results(a).get(0).getCatename());
        assertEquals(View.GONE, a.findViewById(R.id.search_hint).getVisibility());
    }

    @Test
    public void searchesAreKeptOnceEachInHistoryNewestFirstUntilCleared() throws Exception {
        GorSearchActivity a = open();
        search(a, "星河");
        search(a, "青檀");
        // Clearing the box brings back the history panel, which now lists both searches.
        a.findViewById(R.id.edit_delete).performClick();
        RecyclerView history = a.findViewById(R.id.flow_recyclerview_his);
        idleUntil(() -> history.getChildCount() == 2);

        // History is newest first, so child 1 is the older search, "星河".
        history.getChildAt(1).findViewById(R.id.text_view).performClick();
        idleUntil(() -> !results(a).isEmpty() && "星河剑主".equals(results(a).get(0).getCatename()));
        a.findViewById(R.id.edit_delete).performClick();
        // Searching an existing word again moves it to the top without adding a duplicate, so the
        // count stays at 2.
        idleUntil(() -> history.getChildCount() == 2 && "星河".equals(text(history.getChildAt(0), R.id.text_view)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_search_history).getVisibility());

        a.findViewById(R.id.clear).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_search_history).getVisibility());
        // The database is emptied asynchronously, so the test waits for it before checking that a
        // newly opened screen also hides history.
        idleUntil(() -> DbSessionHelper.getInstance().getAllSearchHistory().isEmpty());
        assertEquals(View.GONE, open().findViewById(R.id.ll_search_history).getVisibility());
    }

    @Test
    public void resultsPageOnAndTheThreeFilterRowsNarrowThem() throws Exception {
        GorSearchActivity a = open();
        search(a, "的");
        // The first page has 10 results, and loading more adds 1 for a total of 11.
        assertEquals(10, results(a).size());
        loadMore(a);
        assertEquals(11, results(a).size());

        // Filters combine, narrowing the list from 3 to 2 to 1 as each row is applied on top of
        // the last.
        filter(a, R.id.rl_filter_lz_state, R.id.filter_three, 0);     // 完本
        idleUntil(() -> results(a).size() == 3);
        filter(a, R.id.rl_filter_char_num, R.id.filter_two, 2);       // 50～100万字
        idleUntil(() -> results(a).size() == 2);
        filter(a, R.id.rl_filter_category, R.id.filter_one, 1);       // 都市
        idleUntil(() -> results(a).size() == 1);
        assertEquals("都市", ((TextView) a.findViewById(R.id.tv_filter_category)).getText().toString());

        // Reset drops every filter and returns to a first page of 10.
        a.findViewById(R.id.chongzhi).performClick();
        idleUntil(() -> results(a).size() == 10);
        ((RecyclerView) a.findViewById(R.id.recycler_allcomment)).getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        // Tapping the first result opens its detail screen with that result's bid.
        assertEquals(results(a).get(0).getBid(), detail.getStringExtra("bid"));
    }

    @Test
    public void aSearchFindingNothingAfterAPagedOneShowsHotWordsAndRecommendations() throws Exception {
        GorSearchActivity a = open();
        search(a, "的");
        loadMore(a);

        // A search with no hits after a paged one must still empty the list and switch to the
        // no-result panel.
        search(a, "xyz");
        RecyclerView recommended = a.findViewById(R.id.recycler_bottom);
        RecyclerView hotWords = a.findViewById(R.id.flow_recyclerview);
        idleUntil(() -> recommended.getChildCount() > 0 && hotWords.getChildCount() > 0);
        assertTrue(results(a).isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.nested).getVisibility());
        // The result container is hidden while hot words and recommendations are shown.
        assertEquals(View.GONE, a.findViewById(R.id.refresh).getVisibility());

        recommended.getChildAt(0).performClick();
        assertEquals(GorBookCoverDescActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyBoxSearchesTheHintOnceThenAsksForAKeyword() throws Exception {
        GorSearchActivity a = open();
        String hint = edit(a).getHint().toString();

        // With the box empty, the search button copies the hint into the box, clears the hint and
        // searches it. The word is also stored in history.
        a.findViewById(R.id.textView).performClick();
        assertEquals(hint, edit(a).getText().toString());
        assertEquals("", edit(a).getHint().toString());
        idleUntil(() -> !results(a).isEmpty());
        assertTrue(names(DbSessionHelper.getInstance().getAllSearchHistory()).contains(hint));

        a.findViewById(R.id.edit_delete).performClick();
        // The box and hint are both empty now, so the search key only shows the keyword toast.
        edit(a).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchWithoutAConnectionShowsTheErrorViewWhoseRetryReloadsTheScreen() throws Exception {
        GorSearchActivity a = open();
        // With the server stopped, the search fails; the error view is added to the screen, so
        // findViewById returns it only from then on.
        ServerRule.stopServer();
        edit(a).setText("星河");
        edit(a).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> a.findViewById(R.id.failedToRefresh) != null);
        assertEquals("网络异常！", ShadowToast.getTextOfLatestToast());

        ServerRule.startServer();
        // After the server restarts, the retry reloads the screen and the error view is removed
        // again.
        a.findViewById(R.id.failedToRefresh).performClick();
        idleUntil(() -> a.findViewById(R.id.failedToRefresh) == null);
    }

    @Test
    public void hotTagsThatAreEmptyShowTheScreenAndAFailedStatusShowsTheRetry() {
        // This test calls the hot-tag callback directly, so it builds the activity without open()
        // and its waits.
        GorSearchActivity a = Robolectric.buildActivity(GorSearchActivity.class).setup().get();
        // Status 1 with an empty list removes the loading layout and shows the main content.
        a.gor_getHotTagSuccess(new Gson().fromJson("{\"status\":1,\"data\":[]}", GorHotTagEntity.class));
        assertNull(a.findViewById(R.id.iv_load_loading_layout));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llSearchMainContent).getVisibility());

        // Status 0 puts the retry view on screen.
        a.gor_getHotTagSuccess(new Gson().fromJson("{\"status\":0,\"data\":[]}", GorHotTagEntity.class));
        assertNotNull(a.findViewById(R.id.failedToRefresh));
    }

    /** Opens the screen as the store's search bar does, once its hot tags and hot search list are in. */
    private GorSearchActivity open() throws Exception {
        // The intent carries no extras, matching how the store's search bar opens the screen.
        GorSearchActivity a = Robolectric.buildActivity(GorSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GorSearchActivity.class)).setup().get();
        RecyclerView hot = a.findViewById(R.id.recommendRecyclerview);
        RecyclerView hotSearch = a.findViewById(R.id.hotsearch_recyclerview_his);
        idleUntil(() -> hot.getChildCount() > 0 && hotSearch.getChildCount() > 0);
        return a;
    }

    /** Clears the box with its X when it has text, types the keyword and presses the keyboard's search key; waits for the answer. */
    private void search(GorSearchActivity a, String keyword) throws Exception {
        View clear = a.findViewById(R.id.edit_delete);
        // The X is clicked only when shown, so the screen's own clearing runs before the new
        // keyword is typed.
        if (clear.getVisibility() == View.VISIBLE) clear.performClick();
        edit(a).setText(keyword);
        edit(a).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> answered(a));
    }

    /** The result list shows a page, or the screen shows what it offers when nothing was found. */
    private static boolean answered(GorSearchActivity a) {
        // While the result container is shown, only a non-empty list counts as answered; otherwise
        // the no-result panel must be visible.
        return a.findViewById(R.id.refresh).getVisibility() == View.VISIBLE ? !results(a).isEmpty()
                : a.findViewById(R.id.nested).getVisibility() == View.VISIBLE;
    }

    /** Scrolls to the end of the results; the load-more row asks for the next page 300 ms later. */
    private void loadMore(GorSearchActivity a) throws Exception {
        int before = results(a).size();
        RecyclerView list = a.findViewById(R.id.recycler_allcomment);
        // Scrolling to the adapter's last item brings the load-more row on screen. The wait ends
        // only once the data size has grown past its value before the scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> results(a).size() > before);
    }

    /** Opens a filter row and taps its item at this position. */
    private void filter(GorSearchActivity a, int header, int row, int position) throws Exception {
        a.findViewById(header).performClick();
        RecyclerView items = a.findViewById(row);
        // The wait needs the item at this position laid out before it can be clicked.
        idleUntil(() -> items.getChildCount() > position);
        items.getChildAt(position).findViewById(R.id.filter_item).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<GorSearchResultEntity> results(GorSearchActivity a) {
        // The result list uses a BaseQuickAdapter, and getData() gives its current items,
        // including rows not laid out.
        return ((BaseQuickAdapter<GorSearchResultEntity, ?>) ((RecyclerView) a.findViewById(R.id.recycler_allcomment)).getAdapter()).getData();
    }

    private static EditText edit(GorSearchActivity a) {
        return a.findViewById(R.id.search_edit);
    }

    private static String text(View row, int id) {
        // A null row gives null, so an assertion fails with a message rather than a
        // NullPointerException.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> names(List<SearchRecord> records) {
        List<String> out = new ArrayList<>();
        for (SearchRecord r : records) out.add(r.getName());
        return out;
    }
}
