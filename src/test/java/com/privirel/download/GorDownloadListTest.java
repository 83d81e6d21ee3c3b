/*
 * Drives the download flow through Robolectric activities. Each test opens a book's detail screen
 * and picks an item from the sheet that appears. It then builds the download manager and reads its
 * two tab fragments' views and the finished-download table to see the result. The private helpers
 * share the lookups: openSheet waits for the detail's list before tapping download, page finds a
 * tab's fragment view by class, and downloaded scans the finished records. Book files are deleted
 * first so a download must write them again, and any step that stops the server starts it again in
 * a finally block so later steps and tests still reach it.
 */
package com.privirel.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.db.AppDbManager;
import com.privirel.db.DbSessionHelper;
import com.privirel.dialog.GorDownloadDialog;
import com.privirel.dialog.GorDownloadDialogNotVip;
import com.privirel.mvp.model.entity.db.BookDownloadBean;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorDownloadListNewActivity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.fragment.GorDownLoadFragment;
import com.privirel.mvp.ui.fragment.GorDownLoadedFragment;
import com.privirel.mvp.ui.widget.page.GorPageView;
import com.privirel.testing.ServerRule;
import com.privirel.tools.GorAppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Downloads through the screens against the server stand-in: the book detail's download sheets
 * start the task, the download manager (its two tabs, as the user centre opens it) shows it
 * running, failed or done, deletes in delete mode, and opens a downloaded book in the reader
 * without a connection.
 */
@RunWith(RobolectricTestRunner.class)
public class GorDownloadListTest {

    /**
     * Declared per test instance; this file never uses the field itself and reaches the server
     * only through ServerRule's static calls.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Signs in first so the same user code can be made VIP halfway through. Before that the detail
     * offers a GorDownloadDialogNotVip sheet, after it a GorDownloadDialog.
     */
    @Test
    public void freeChaptersAndForAVipMemberTheWholeBookDownloadIntoTheDownloadedTab() throws Exception {
        String usercode = ServerRule.signIn();
        // Clears files left by an earlier test in this JVM, so the chapter file checked below can
        // only come from this download.
        deleteBookFiles("1003");
        assertTrue(downloadFromDetail("1003", R.id.firstLT) instanceof GorDownloadDialogNotVip);
        GorDownloadListNewActivity downloads = openDownloads();
        // Tab index 1 holds GorDownLoadedFragment with finished books; index 0 holds
        // GorDownLoadFragment with running tasks.
        selectTab(downloads, 1);

        // Looked up once and read again by the waits at the end, so the same RecyclerView must
        // show the later row too.
        RecyclerView done = rows(downloads, GorDownLoadedFragment.class);
        ServerRule.idleUntil(() -> done.getChildCount() == 1);
        // Expected text goes through GorAppUtils.convertLocaleText, as in every locale() call, so
        // it is compared in the converted form.
        assertEquals(locale("长安烽烟"), text(done.getChildAt(0), R.id.tv_book_name));
        // Chapter files live under BOOK_DIR/<bid>/ with a .sht suffix; this one must exist after
        // the free download.
        assertTrue(new File(AppConfig.BOOK_DIR + "/1003/100303.sht").isFile());
        // getQuanben() reads 0 for this first download and must reach 1 after the whole-book
        // download below, which tells the two records apart.
        assertEquals(0, downloaded("1003").getQuanben());
        // The download also shelves the book: exactly one shelf row exists for the numeric id
        // 1003.
        assertEquals(1, DbSessionHelper.getInstance().queryShelfItems(1003).size());

        // startServer returns the running server object, used here to change this user's account
        // on the server side.
        ServerRule.startServer().makeVip(usercode);
        assertTrue(downloadFromDetail("1003", R.id.allLt) instanceof GorDownloadDialog);

        // The same book's finished record must change from 0 to 1, and the next wait confirms the
        // tab still holds a single row.
        ServerRule.idleUntil(() -> downloaded("1003") != null && downloaded("1003").getQuanben() == 1);
        ServerRule.idleUntil(() -> done.getChildCount() == 1);
    }

    /**
     * Runs without signing in: downloads book 1002 from the sheet's firstLT item, checks both
     * tabs, reads offline, then deletes.
     */
    @Test
    public void downloadedBookReadsWithoutAConnectionAndIsDeletedInDeleteMode() throws Exception {
        deleteBookFiles("1002");
        downloadFromDetail("1002", R.id.firstLT);
        ServerRule.idleUntil(() -> downloaded("1002") != null);
        GorDownloadListNewActivity downloads = openDownloads();
        View delete = downloads.findViewById(R.id.tv_delete);
        // With nothing running left, the delete action hides and the running tab shows its empty
        // view.
        ServerRule.idleUntil(() -> delete.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, emptyView(downloads, GorDownLoadFragment.class).getVisibility());

        selectTab(downloads, 1);
        RecyclerView done = rows(downloads, GorDownLoadedFragment.class);
        ServerRule.idleUntil(() -> done.getChildCount() == 1);
        // Once the finished tab holds a row, the delete action is visible again.
        assertEquals(View.VISIBLE, delete.getVisibility());
        done.getChildAt(0).findViewById(R.id.btn_read).performClick();
        // The read button's launch is taken from the shadow's recorded intent; the book id travels
        // as the bid extra.
        Intent read = shadowOf(downloads).getNextStartedActivity();
        assertEquals("1002", read.getStringExtra("bid"));
        // The server is stopped before the reader is built, so the page text can only come from
        // downloaded files. The finally restarts it even if the wait fails, for the delete steps
        // and the next tests.
        ServerRule.stopServer();
        try {
            GorPageView page = Robolectric.buildActivity(GorReadActivity.class, read).setup().get().findViewById(R.id.pv_page);
            // Passes once the reader's page loader for 1002 has laid out a page beginning with the
            // chapter's opening line.
            ServerRule.idleUntil(() -> page.gor_getPageLoader("1002").gor_getPageText().startsWith("　　陈默把白大褂叠得整整齐齐"));
        } finally {
            ServerRule.startServer();
        }

        // Delete mode swaps the tab layout for a selection list and a button whose label counts
        // the selected rows: 0 at first, 1 after select all here.
        delete.performClick();
        assertTrue(downloads.findViewById(R.id.recyclerview_delete).isShown());
        assertFalse(downloads.findViewById(R.id.tab_layout).isShown());
        TextView button = downloads.findViewById(R.id.button);
        assertEquals("删除(0)", button.getText().toString());
        downloads.findViewById(R.id.tv_select_all).performClick();
        assertEquals("删除(1)", button.getText().toString());
        // Deleting removes the finished record; with no rows left, the delete action hides and the
        // tabs come back.
        button.performClick();

        ServerRule.idleUntil(() -> downloaded("1002") == null && delete.getVisibility() == View.GONE);
        assertTrue(downloads.findViewById(R.id.tab_layout).isShown());
        assertFalse(downloads.findViewById(R.id.recyclerview_delete).isShown());
        // The finished tab is left and entered again before its empty view is checked.
        selectTab(downloads, 0);
        selectTab(downloads, 1);
        ServerRule.idleUntil(() -> emptyView(downloads, GorDownLoadedFragment.class).getVisibility() == View.VISIBLE);
    }

    /**
     * The download starts while the server is down, so its row fails. A tap on the retry area,
     * once the server is back, finishes it.
     */
    @Test
    public void downloadCutOffShowsItsErrorAndFinishesWhenRetried() throws Exception {
        deleteBookFiles("2002");
        RecyclerView running = rows(failedDownload("2002"), GorDownLoadFragment.class);
        View row = running.getChildAt(0);
        assertEquals(locale("晚风知我意"), text(row, R.id.download_bookname));

        // Tapping the retry container hides it and brings the state line back with the running
        // text straight away, before any reply.
        row.findViewById(R.id.download_ll).performClick();
        assertEquals(locale("下载中"), text(row, R.id.download_state));
        assertTrue(row.findViewById(R.id.download_state).isShown());
        assertFalse(row.findViewById(R.id.download_ll).isShown());

        ServerRule.idleUntil(() -> downloaded("2002") != null);
        assertTrue(new File(AppConfig.BOOK_DIR + "/2002/200201.sht").isFile());
        // When the task ends, its row leaves the running tab and, with none left, the RecyclerView
        // itself is hidden.
        ServerRule.idleUntil(() -> running.getVisibility() == View.GONE);
    }

    /**
     * Removes a failed task through delete mode instead of retrying it.
     */
    @Test
    public void failedDownloadDeletedInDeleteModeLeavesTheManager() throws Exception {
        GorDownloadListNewActivity downloads = failedDownload("2003");
        downloads.findViewById(R.id.tv_delete).performClick();
        RecyclerView choices = downloads.findViewById(R.id.recyclerview_delete);
        ServerRule.idleUntil(() -> choices.getChildCount() == 1);
        // In the delete list the failed task shows the error text in its size field.
        assertEquals("下载异常", text(choices.getChildAt(0), R.id.tv_file_size));
        // Tapping the row selects it, so the button deletes only this task.
        choices.getChildAt(0).performClick();
        downloads.findViewById(R.id.button).performClick();

        // With no task left, the delete action hides and the running tab shows its empty view.
        ServerRule.idleUntil(() -> downloads.findViewById(R.id.tv_delete).getVisibility() == View.GONE);
        assertTrue(emptyView(downloads, GorDownLoadFragment.class).isShown());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The downloads screen, where the server was gone when the book's download began: its row in the in-progress tab shows the error and the retry item. */
    private static GorDownloadListNewActivity failedDownload(String bid) throws Exception {
        // The sheet is opened while the server is up, since the detail needs its data; only the
        // tap that starts the download happens with the server stopped.
        Dialog sheet = openSheet(bid);
        ServerRule.stopServer();
        try {
            sheet.findViewById(R.id.firstLT).performClick();
            GorDownloadListNewActivity downloads = openDownloads();
            RecyclerView running = rows(downloads, GorDownLoadFragment.class);
            // Waits for a single row whose state shows the error text; the retry item must then be
            // visible with its label.
            ServerRule.idleUntil(() -> running.getChildCount() == 1
                    && locale("下载异常").equals(text(running.getChildAt(0), R.id.download_state)));
            assertTrue(running.getChildAt(0).findViewById(R.id.tv_try).isShown());
            assertEquals(locale("重试"), text(running.getChildAt(0), R.id.tv_try));
            // Returned from inside the try, so the finally has restarted the server before the
            // caller retries or deletes.
            return downloads;
        } finally {
            ServerRule.startServer();
        }
    }

    /** Opens the book's detail, taps its download button and then this item of the sheet shown; returns the sheet. */
    private static Dialog downloadFromDetail(String bid, int item) throws Exception {
        Dialog sheet = openSheet(bid);
        sheet.findViewById(item).performClick();
        return sheet;
    }

    /**
     * Builds the detail activity for the bid, waits for its gallery list to have rows, then taps
     * the download button.
     */
    private static Dialog openSheet(String bid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorBookCoverDescActivity.class).putExtra("bid", bid);
        GorBookCoverDescActivity detail = Robolectric.buildActivity(GorBookCoverDescActivity.class, intent).setup().get();
        ServerRule.idleUntil(() -> ((RecyclerView) detail.findViewById(R.id.detail_gallery_rv)).getChildCount() > 0);
        // The dialog from before the tap is kept, so the wait passes only on a new dialog that is
        // showing, not on one left by an earlier step.
        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.downalod).performClick();
        ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The download manager as the user centre's bridge opens it (downloadmanage.do). */
    private static GorDownloadListNewActivity openDownloads() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GorDownloadListNewActivity.class);
        return Robolectric.buildActivity(GorDownloadListNewActivity.class, intent).setup().get();
    }

    private static void selectTab(GorDownloadListNewActivity downloads, int tab) throws Exception {
        ((TabLayout) downloads.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // A short idle follows select() so the next lookups see the switched page.
        ServerRule.idleFor(50);
    }

    private static RecyclerView rows(GorDownloadListNewActivity downloads, Class<? extends Fragment> tab) {
        return page(downloads, tab).findViewById(R.id.recycler_view);
    }

    private static View emptyView(GorDownloadListNewActivity downloads, Class<? extends Fragment> tab) {
        return page(downloads, tab).findViewById(R.id.ll_empty);
    }

    private static View page(GorDownloadListNewActivity downloads, Class<? extends Fragment> tab) {
        // Returns the view of the first attached fragment of the given class; if none is attached,
        // the test fails with an AssertionError naming the class.
        for (Fragment fragment : downloads.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The book's finished download record, or null. */
    private static BookDownloadBean downloaded(String bid) {
        // getBookid() is compared as a string, so the numeric id matches the bid strings the tests
        // pass.
        for (BookDownloadBean record : AppDbManager.getInstance(RuntimeEnvironment.getApplication()).bookDao().getFinished()) {
            if (String.valueOf(record.getBookid()).equals(bid)) return record;
        }
        return null;
    }

    /** A new device has none of the book's chapter files (an earlier test in this JVM may have left some). */
    private static void deleteBookFiles(String bid) {
        // listFiles returns null when the directory does not exist, as on a fresh run; only the
        // files inside are deleted and the directory stays.
        File[] files = new File(AppConfig.BOOK_DIR, bid).listFiles();
        if (files != null) {
            for (File file : files) file.delete();
        }
    }

    private static String text(View view, int id) {
        // Casts the found child to TextView, so the id must name a text view in that row.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String locale(String text) {
        return GorAppUtils.convertLocaleText(text);
    }
}
