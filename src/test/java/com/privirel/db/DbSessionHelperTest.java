package com.privirel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privirel.application.MyApplication;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.db.BookMarkBean;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.mvp.model.entity.db.SearchRecord;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.utils.BookGroupParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * The database rules the shelf, recent reads, bookmarks, search history and pop-up counts rest
 * on, through DbSessionHelper as the app calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class DbSessionHelperTest {

    private DbSessionHelper helper;
    private AppDbManager db;

    @Before
    public void openDatabase() {
        // The same shared database as the app; cleared so each test starts empty.
        db = AppDbManager.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
        // The helper queues its writes on its own thread, so tests poll with await instead of
        // idling the main looper.
        helper = DbSessionHelper.getInstance();
    }

    /** Waits for work DbSessionHelper queued on its IO thread. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Polls in real time, every 20 ms, and fails after 5 s instead of hanging.
        long end = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static ShelfItemBean shelfBook(int bookid) {
        ShelfItemBean book = new ShelfItemBean();
        // The row id is the bookid, so each test book has a known key.
        book.setId((long) bookid);
        book.setBookid(bookid);
        book.setBookname("book " + bookid);
        book.setReaddate(new Date());
        return book;
    }

    private static RecentReadBean recent(int bookid, String name) {
        return new RecentReadBean((long) bookid, "cover", name, "desc", bookid, 1, null, "author", null,
                System.currentTimeMillis(), 1, 10, "0", null);
    }

    @Test
    public void shelfFindsABookOnItsOwnRowOrInsideAGroup() throws Exception {
        ShelfItemBean group = shelfBook(900);
        // The bookfile lists the members' bookids; bookgroup holds the members themselves, written
        // as the app writes them.
        group.setBookfile("+12+34+");
        group.setBookgroup(BookGroupParser.getWriter().write(Arrays.asList(
                new GorBookShelfEntity(shelfBook(12)), new GorBookShelfEntity(shelfBook(34)))));
        helper.insertShelfBook(group);
        helper.insertShelfBook(shelfBook(56));
        await(() -> helper.getBookShelf(56).size() == 1);

        // A member's bookid returns that member's own entry from the group, not the group row.
        assertEquals("book 34", helper.getBookShelf(34).get(0).getBookname());
        assertTrue(helper.getBookShelf(78).isEmpty());
    }

    @Test
    public void deletingAGroupTakesItsBooksOutOfTheShelfIndex() throws Exception {
        ShelfItemBean group = shelfBook(900);
        group.setBookfile("+12+34+");
        group.setBookgroup(BookGroupParser.getWriter().write(Arrays.asList(
                new GorBookShelfEntity(shelfBook(12)), new GorBookShelfEntity(shelfBook(34)))));
        helper.insertShelfBook(group);
        await(() -> helper.getBookShelf(34).size() == 1);
        // A comma-separated list of bookids; deleting the group must remove its members 12 and 34
        // and keep 56.
        MyApplication.getInstance().extraInfo = "12,34,56,";

        helper.deleteShelfItemAsync(group);
        await(() -> helper.getBookShelf(34).isEmpty());

        assertEquals("56,", MyApplication.getInstance().extraInfo);
    }

    @Test
    public void recentReadsAreUpdatedNotInsertedTwice() throws Exception {
        helper.saveRecentBook(recent(5, "first"));
        await(() -> db.recentReadDao().getByBookId(5).size() == 1);
        helper.saveRecentBook(recent(5, "again"));

        assertEquals(1, db.recentReadDao().getByBookId(5).size());
        assertEquals("again", db.recentReadDao().getByBookId(5).get(0).getBookname());
    }

    @Test
    public void recentReadsStopAtFifty() throws Exception {
        // 49 rows are written straight to the DAO so that the helper's save brings the count to
        // exactly 50.
        for (int i = 1; i <= 49; i++) {
            db.recentReadDao().insertRecentRead(recent(i, "r" + i));
        }
        helper.saveRecentBook(recent(50, "fiftieth"));
        await(() -> db.recentReadDao().getAll().size() == 50);
        helper.saveRecentBook(recent(51, "one too many"));
        // A save that is refused changes nothing there is to wait for, so a fixed delay gives the
        // queued work time to run.
        Thread.sleep(300);

        assertTrue(db.recentReadDao().getByBookId(51).isEmpty());
    }

    @Test
    public void aBookmarkIsKeptOncePerPosition() throws Exception {
        // Both bookmarks are for the same book, chapter and position; the later one replaces the
        // earlier, so the saved addtime is no longer 1000.
        helper.addBookMark(new BookMarkBean(null, "m", null, 10, 3, "", 0.5f, null, "c3", 7, new Date(1000)));
        helper.addBookMark(new BookMarkBean(null, "m", null, 10, 3, "", 0.5f, null, "c3", 7, new Date(2000)));
        await(() -> db.bookDownloadDao().getByBookId(7).size() == 1
                && db.bookDownloadDao().getByBookId(7).get(0).getAddtime().getTime() != 1000);

        // Returns the number of bookmarks at that position, here 1.
        assertEquals(1, helper.isBookMarked(7, 3, 10));
        helper.deleteBookMark(7, 3, 10);
        await(() -> helper.isBookMarked(7, 3, 10) == 0);
    }

    @Test
    public void searchHistoryKeepsOneRecordPerKeyword() throws Exception {
        SearchRecord first = new SearchRecord();
        first.setName("dragon");
        first.setInsert_time(new Date(1000));
        // Two records with the same keyword; one remains, with the later time.
        helper.insertSearchHistory(first);
        SearchRecord again = new SearchRecord();
        again.setName("dragon");
        again.setInsert_time(new Date(2000));
        helper.insertSearchHistory(again);
        await(() -> helper.getAllSearchHistory().size() == 1
                && helper.getAllSearchHistory().get(0).getInsert_time().getTime() == 2000);

        helper.clearSearchHistory();
        await(() -> helper.getAllSearchHistory().isEmpty());
    }

    @Test
    public void popUpsShownADayAreCountedFromTheFirst() throws Exception {
        // The first save for a day key counts 1 and each later save adds one.
        helper.savePopWindowNumbers("20240101");
        await(() -> helper.getPopWindowCount("20240101") == 1);
        helper.savePopWindowNumbers("20240101");
        await(() -> helper.getPopWindowCount("20240101") == 2);
    }
}
