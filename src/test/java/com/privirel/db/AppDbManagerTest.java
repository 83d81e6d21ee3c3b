package com.privirel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.privirel.mvp.model.entity.db.BookDownloadBean;
import com.privirel.mvp.model.entity.db.BookMarkBean;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.mvp.model.entity.db.SearchRecord;
import com.privirel.mvp.model.entity.db.ShelfItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

/**
 * The app's Room database opened as the app opens it (AppDbManager.getInstance: its file, its
 * migrations), read and written through the DAO each accessor hands out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDbManagerTest {

    private AppDbManager db;

    @Before
    public void openDatabase() {
        // getInstance returns one shared database for all tests; clearing its tables gives each
        // test an empty start.
        db = AppDbManager.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
    }

    private static ShelfItemBean shelfBook(int bookid, String bookfile, long readdate) {
        ShelfItemBean book = new ShelfItemBean();
        // The row id is the bookid here, so every test book has a known, distinct key.
        book.setId((long) bookid);
        book.setBookid(bookid);
        book.setBookfile(bookfile);
        book.setReaddate(new Date(readdate));
        return book;
    }

    private static SearchRecord search(String name, String tagId, String page, long time) {
        SearchRecord record = new SearchRecord();
        record.setName(name);
        record.setTag_id(tagId);
        record.setRelated_page(page);
        record.setInsert_time(new Date(time));
        return record;
    }

    @Test
    public void shelfListsTheMostRecentlyReadBookFirst() {
        // Read dates 1000 and 2000: the later read must come first.
        db.bookMarkDao().insert(shelfBook(12, "", 1000));
        db.bookMarkDao().insert(shelfBook(34, "", 2000));

        List<ShelfItemBean> shelf = db.bookMarkDao().getAllByReadDate();
        assertEquals(2, shelf.size());
        assertEquals(34, shelf.get(0).getBookid());
        assertEquals(1, db.bookMarkDao().getById(12).size());
    }

    @Test
    public void shelfGroupRowIsFoundByTheBookidOfAMember() {
        // A group row: its bookfile lists member bookids between plus signs, and its own bookid
        // (900) belongs to none of them.
        ShelfItemBean group = shelfBook(900, "+12+34+", 1000);
        group.setBookgroup("[]");
        db.bookMarkDao().insert(group);

        // Searching for a member's bookid finds the group row that holds it.
        List<ShelfItemBean> found = db.bookMarkDao().getByFileName("34");
        assertEquals(1, found.size());
        assertEquals("[]", found.get(0).getBookgroup());
    }

    @Test
    public void bookmarkIsFoundByBookChapterAndPositionAndListedNewestFirst() {
        // bookDownloadDao stores BookMarkBean rows, both for book 7; the first at chapter 5 and
        // position 10, the second at chapter 6 and position 20.
        db.bookDownloadDao().insert(new BookMarkBean(null, "a", null, 10, 5, "", 0.1f, null, "c5", 7, new Date(1000)));
        db.bookDownloadDao().insert(new BookMarkBean(null, "b", null, 20, 6, "", 0.2f, null, "c6", 7, new Date(2000)));

        assertEquals(1, db.bookDownloadDao().getByPosition(7, 5, 10).size());
        // Chapter 5 with position 20 mixes the two rows' values, so nothing matches: book, chapter
        // and position must all match one row.
        assertEquals(0, db.bookDownloadDao().getByPosition(7, 5, 20).size());
        // The bookmark with the later addtime is listed first.
        assertEquals("b", db.bookDownloadDao().getByBookId(7).get(0).getMarkname());
    }

    @Test
    public void searchHistoryIsListedNewestFirstAndARecordWithAnIdReplacesItsRow() {
        db.searchRecordDao().insert(search("old", null, null, 1000));
        db.searchRecordDao().insert(search("new", null, null, 2000));
        List<SearchRecord> all = db.searchRecordDao().getAll();
        assertEquals("new", all.get(0).getName());

        // A record carrying the id of an existing row replaces that row, so the count stays at 2
        // and the replaced row becomes the newest.
        SearchRecord again = search("old", null, null, 3000);
        again.setId(all.get(1).getId());
        db.searchRecordDao().insert(again);
        all = db.searchRecordDao().getAll();
        assertEquals(2, all.size());
        assertEquals("old", all.get(0).getName());
        assertEquals(3000, all.get(0).getInsert_time().getTime());

        db.searchRecordDao().deleteAll();
        assertTrue(db.searchRecordDao().getAll().isEmpty());
    }

    @Test
    public void searchHistoryFindsATagOnItsPageAndAKeywordByName() {
        db.searchRecordDao().insert(search("fantasy", "3", "store", 1000));
        db.searchRecordDao().insert(search("dragon", null, null, 2000));

        // A tag matches only on the page it was stored with.
        assertEquals(1, db.searchRecordDao().findByTagIdAndRelatedPage("3", "store").size());
        assertEquals(0, db.searchRecordDao().findByTagIdAndRelatedPage("3", "rank").size());
        assertEquals(1, db.searchRecordDao().findByName("dragon").size());
    }

    @Test
    public void downloadsSplitIntoUnfinishedAndFinishedByTheirChapterCounts() {
        // bookDao stores BookDownloadBean rows; the first has 4 against 10 chapters and is
        // unfinished, the second 10 against 10 and is finished.
        db.bookDao().insert(new BookDownloadBean(1, 10, 4, 2, "one", new Date(), null, 0, null, 0, null, null, 0, 0));
        db.bookDao().insert(new BookDownloadBean(2, 10, 10, 1, "two", new Date(), null, 0, null, 0, null, null, 0, 0));

        assertEquals(1, db.bookDao().getUnfinished().get(0).getBookid());
        assertEquals(2, db.bookDao().getFinished().get(0).getBookid());
        db.bookDao().deleteById(1);
        assertEquals(1, db.bookDao().getAll().size());
    }

    @Test
    public void recentReadUpdateRewritesTheRowWithItsId() {
        db.recentReadDao().insertRecentRead(new RecentReadBean(5L, null, "before", null, 5, 1, null, null, null, 1000, 1, 10, "0", null));
        // The update matches on id 5 and rewrites that row, so one row remains and it holds the
        // new values.
        db.recentReadDao().updateRecentRead(new RecentReadBean(5L, null, "after", null, 5, 2, null, null, null, 2000, 2, 10, "0", null));

        List<RecentReadBean> rows = db.recentReadDao().getByBookId(5);
        assertEquals(1, rows.size());
        assertEquals("after", rows.get(0).getBookname());
    }
}
