/*
 * Robolectric tests of the recent-reads list and its delete screen against the ServerRule server.
 * Each book is first opened and closed in the reader through read, which waits until the
 * recent-read record is stored, so the lists open with known rows in reading order. The tests then
 * act on GorRecentReadActivity and GorDeleteRecentBookActivity and check the result in the views,
 * the local database and, for shelf adds, the server. Confirmation dialogs are answered through
 * confirm.
 */
package com.privirel.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.mvp.ui.activity.GorDeleteRecentBookActivity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.activity.GorRecentReadActivity;
import com.privirel.mvp.ui.widget.page.GorPageView;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Recent reads against the server stand-in: the books left in the reader listed newest first,
 * one added to the shelf, records deleted on the delete screen or all cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class GorRecentReadTest {

    /**
     * A new ServerRule per test; server.get lets a test query or change server state directly.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void booksReadAreListedAddedToTheShelfAndDeleted() throws Exception {
        String usercode = ServerRule.signIn();
        // 1001 is read before 2001, so 2001 is the newest and is expected as row 0.
        read("1001");
        read("2001");
        GorRecentReadActivity recent = Robolectric.buildActivity(GorRecentReadActivity.class).setup().get();
        RecyclerView rows = recent.findViewById(R.id.recycler_view);
        ServerRule.idleUntil(() -> rows.getChildCount() == 2);
        View newest = rows.getChildAt(0);
        assertEquals(locale("凤栖梧桐"), text(newest, R.id.tv_title));
        // The progress line names the chapter the reader opened, the first one.
        assertEquals(locale("读至：第一章 庶女"), text(newest, R.id.tv_last_process));
        assertEquals(locale("星河剑主"), text(rows.getChildAt(1), R.id.tv_title));

        // rl_go_to_read adds the row's book to the shelf, both locally and on the server, and then
        // hides itself.
        newest.findViewById(R.id.rl_go_to_read).performClick();
        ServerRule.idleUntil(() -> locale("已加入书架").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, DbSessionHelper.getInstance().queryShelfItems(2001).size());
        assertEquals("已在书架中", new JSONObject(server.get("addbookbshelf.do?bid=2001&gor_usercode=" + usercode)).getString("message"));
        assertEquals(View.GONE, newest.findViewById(R.id.rl_go_to_read).getVisibility());

        // A long press opens the delete screen, which startNext brings up from the activity that
        // started it.
        newest.performLongClick();
        GorDeleteRecentBookActivity delete = ServerRule.startNext(recent);
        RecyclerView choices = delete.findViewById(R.id.shelf_recycler);
        ServerRule.idleUntil(() -> choices.getChildCount() == 2);
        // Row index 1 is the older book, 1001, so only the newest book stays.
        choices.getChildAt(1).performClick();
        delete.findViewById(R.id.rl_delete).performClick();
        confirm();

        assertTrue(delete.isFinishing());
        // Counted through the adapter so the wait does not depend on layout after the delete
        // screen closes.
        ServerRule.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(locale("凤栖梧桐"), text(rows.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void aShelfAddTheServerRefusesLeavesTheBookOffTheShelf() throws Exception {
        String usercode = ServerRule.signIn();
        // The book is put on the server shelf first, so the app's add is refused and no local row
        // is written.
        server.get("addbookbshelf.do?bid=1001&gor_usercode=" + usercode);
        read("1001");
        GorRecentReadActivity recent = Robolectric.buildActivity(GorRecentReadActivity.class).setup().get();
        RecyclerView rows = recent.findViewById(R.id.recycler_view);
        ServerRule.idleUntil(() -> rows.getChildCount() == 1);

        rows.getChildAt(0).findViewById(R.id.rl_go_to_read).performClick();
        ServerRule.idleFor(1000);
        assertTrue(DbSessionHelper.getInstance().queryShelfItems(1001).isEmpty());
    }

    @Test
    public void addingToTheShelfWithoutASignInOpensTheLoginPage() throws Exception {
        read("1001");
        GorRecentReadActivity recent = Robolectric.buildActivity(GorRecentReadActivity.class).setup().get();
        RecyclerView rows = recent.findViewById(R.id.recycler_view);
        ServerRule.idleUntil(() -> rows.getChildCount() == 1);

        // Without a sign-in, the add button opens the login page instead of adding.
        rows.getChildAt(0).findViewById(R.id.rl_go_to_read).performClick();

        Intent login = shadowOf(recent).getNextStartedActivity();
        assertEquals(AppConfig.LOGIN_URL, login.getStringExtra("go_url"));
        // The short idle gives any late add a chance to land before the database is checked.
        ServerRule.idleFor(300);
        assertTrue(DbSessionHelper.getInstance().queryShelfItems(1001).isEmpty());
    }

    @Test
    public void deleteScreenAsksForASelectionAndSelectsAllOrNone() throws Exception {
        read("1001");
        read("1002");
        // The delete screen is built directly, without the recent-reads list before it.
        ActivityController<GorDeleteRecentBookActivity> controller = Robolectric.buildActivity(GorDeleteRecentBookActivity.class).setup();
        GorDeleteRecentBookActivity delete = controller.get();
        RecyclerView choices = delete.findViewById(R.id.shelf_recycler);
        ServerRule.idleUntil(() -> choices.getChildCount() == 2);
        TextView selectAll = delete.findViewById(R.id.tv_select);

        // Delete with nothing selected only toasts and keeps the screen open.
        delete.findViewById(R.id.rl_delete).performClick();
        ServerRule.idleUntil(() -> locale("请选择需要删除的书籍").equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(delete.isFinishing());
        choices.getChildAt(0).performClick();
        choices.getChildAt(1).performClick();
        // With every row selected, the select button switches to its invert label; tapping it
        // clears the selection and restores the select-all label.
        assertEquals(locale("反选"), selectAll.getText().toString());
        selectAll.performClick();
        assertEquals(locale("全选"), selectAll.getText().toString());
        // The same button is about to be tapped again, so the wait keeps the second tap from being
        // dropped.
        afterATap();
        selectAll.performClick();
        delete.findViewById(R.id.rl_delete).performClick();
        confirm();

        // The delete goes through once everything is reselected and confirmed, leaving no
        // recent-read records.
        ServerRule.idleUntil(() -> DbSessionHelper.getInstance().getRecentReadSingle().blockingGet().isEmpty());
    }

    @Test
    public void clearingAllLeavesNoReadingRecord() throws Exception {
        read("1001");
        read("1002");
        GorRecentReadActivity recent = Robolectric.buildActivity(GorRecentReadActivity.class).setup().get();
        RecyclerView rows = recent.findViewById(R.id.recycler_view);
        ServerRule.idleUntil(() -> rows.getChildCount() == 2);

        // Clear all asks for confirmation first, then empties the list.
        recent.findViewById(R.id.tv_clear_all).performClick();
        confirm();

        View none = recent.findViewById(R.id.linearlayout_error);
        // With no records, the empty view shows and the list is hidden.
        ServerRule.idleUntil(() -> none.isShown());
        assertEquals(View.GONE, rows.getVisibility());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Opens the book in the reader as the store's lists do, waits for its first page and leaves it. */
    private static void read(String bid) throws Exception {
        // The empty strings and false fill the reader's other start arguments; the intent is on
        // the application shadow because the application context starts it.
        GorReadActivity.startActivity(RuntimeEnvironment.getApplication(), bid, "", "", "", false, "", "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<GorReadActivity> reader = Robolectric.buildActivity(GorReadActivity.class, intent).setup();
        GorPageView page = reader.get().findViewById(R.id.pv_page);
        // A non-empty page text means the reader has loaded the book's first page.
        ServerRule.idleUntil(() -> !page.gor_getPageLoader(bid).gor_getPageText().isEmpty());
        // Closing the reader stores the recent-read record, so the wait for it comes after
        // destroy.
        reader.pause().stop().destroy();
        ServerRule.idleUntil(() -> DbSessionHelper.getInstance().getRecentReadSingle().blockingGet().stream()
                .anyMatch(book -> String.valueOf(book.getBookid()).equals(bid)));
    }

    /** Waits as a user does before tapping the same button again (each drops a second tap within 500 ms). */
    private static void afterATap() {
        // One second on the main looper is past the 500 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps yes on the confirmation dialog shown. */
    private static void confirm() throws Exception {
        ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_yes is the confirm button of the confirmation dialog.
        dialog.findViewById(R.id.tv_yes).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Routes expected texts through the app's locale conversion so they match the screen.
     */
    private static String locale(String text) {
        return GorAppUtils.convertLocaleText(text);
    }
}
