/*
 * Robolectric tests of the author page, run against the test server held by ServerRule. The first
 * test reads the author's works straight from the server in one page of 100 to get the expected
 * count, header fields and first work. It then opens the page for the same bid and gives the list
 * a fixed size so it binds rows. It checks the header, the first page of five, paging up to that
 * count, and the detail opened by the first work. The second test stops the server and reads the
 * error text.
 */
package com.privirel.settings;

import static com.privirel.settings.GorSettingActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privirel.R;
import com.privirel.mvp.ui.activity.GorAuthorInfoActivity;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.testing.ServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The author page (the web pages' open//authorHome=<bid>): the author of that book with the count
 * of their works, five works a page and the next page when the list is scrolled to its end, a
 * work opening its detail; without a connection, the error text.
 */
@RunWith(RobolectricTestRunner.class)
public class GorAuthorInfoActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Puts the book id under the "bid" extra and runs the full Robolectric lifecycle through
     * setup(), so the page's first request starts before this returns.
     */
    private static GorAuthorInfoActivity open(String bid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorAuthorInfoActivity.class);
        intent.putExtra("bid", bid);
        return Robolectric.buildActivity(GorAuthorInfoActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theAuthorsWorksPageOnAndOpenTheirDetail() throws Exception {
        // A page size of 100 gets every work in one response, so "totalbook" and the first entry
        // of "bookdata" serve as the expected values below.
        JSONObject works = new JSONObject(server.get("clientGetAuthorInfoAndOtherBook?bid=1001&pagenum=1&pagesize=100"));
        int total = works.getInt("totalbook");
        GorAuthorInfoActivity author = open("1001");
        RecyclerView list = author.findViewById(R.id.rv_controller_content_list);
        // An unsized RecyclerView binds no children, so the list is measured and laid out at
        // 1080x1920 by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // More than one child means the header row and at least one work row have been bound.
        ServerRule.idleUntil(() -> list.getChildCount() > 1);

        View head = list.getChildAt(0);
        assertEquals(works.getJSONObject("authordata").getString("author"), text(head, R.id.tv_nickname));
        assertEquals("作者作品共" + total + "本", text(head, R.id.tv_user_word_count));
        assertEquals(works.getJSONObject("authordata").getString("isqianyuestr"), text(head, R.id.tv_apply));
        // books() counts the adapter's data, which leaves out the header, so 5 here is one page of
        // works.
        assertEquals(5, books(author));

        // The last adapter position can be a header or footer row, since getItemCount counts them;
        // scrolling there makes the page ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ServerRule.idleUntil(() -> books(author) == total);
        // Back at the top, a fresh layout makes child 1 the first work again, which is the one
        // tapped next.
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 1920);

        tap(list.getChildAt(1));
        Intent detail = shadowOf(author).getNextStartedActivity();
        assertEquals(GorBookCoverDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(works.getJSONArray("bookdata").getJSONObject(0).getString("bid"), detail.getStringExtra("bid"));
    }

    @Test
    public void withoutAConnectionThePageSaysSo() throws Exception {
        ServerRule.stopServer();
        GorAuthorInfoActivity author = open("1001");

        // The status view may not be in the layout until the error appears, so it is checked for
        // null before its visibility is read.
        ServerRule.idleUntil(() -> author.findViewById(R.id.tv_status) != null
                && author.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
        assertEquals("获取信息失败，请刷新重试！", text(author.getWindow().getDecorView(), R.id.tv_status));
    }

    /**
     * Reads the adapter's data list rather than getItemCount, so header and footer rows are not
     * counted.
     */
    private static int books(GorAuthorInfoActivity author) {
        RecyclerView list = author.findViewById(R.id.rv_controller_content_list);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
