/*
 * Checks that a list of shelf books survives being stored as a group. BookGroupParser's writer
 * turns the list into text, which goes into the bookgroup field of a single ShelfItemBean row in
 * the app's Room database. The row is read back with getByFileName("102") and parsed. The parsed
 * books must keep their ids, names, chapter counts, update flags and read dates, and must
 * serialize again to the same text. A second test requires unparsable or null group text to give
 * null rather than an empty list.
 */
package com.privirel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.privirel.db.AppDbManager;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A shelf group is one book_shelf row whose bookgroup text holds its books: written, stored and
 * read back the way the shelf code does it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShelfGroupTest {

    /**
     * Wraps a ShelfItemBean in the entity type the group text is made of. It sets needupdate to 1
     * and uses a fixed read date, so the assertions below can see that both values survive the
     * round trip.
     */
    private static GorBookShelfEntity member(int bookid, String name, int chapters) {
        ShelfItemBean book = new ShelfItemBean();
        book.setBookid(bookid);
        book.setBookname(name);
        book.setChaptercount(chapters);
        book.setNeedupdate(1);
        book.setReaddate(new Date(1_700_000_000_000L));
        return new GorBookShelfEntity(book);
    }

    @Test
    public void groupTextStoredInTheShelfGivesItsBooksBack() {
        AppDbManager db = AppDbManager.getInstance(RuntimeEnvironment.getApplication());
        // Empties every table first, so get(0) on the lookup below can only return the group row
        // inserted here.
        db.clearAllTables();
        List<GorBookShelfEntity> members = new ArrayList<>();
        members.add(member(101, "第一本", 12));
        members.add(member(102, "第二本", 30));
        ShelfItemBean group = new ShelfItemBean();
        // The group row gets bookid -1 and lists its members' ids, comma-separated, in bookfile;
        // the lookup by "102" relies on that field.
        group.setBookid(-1);
        group.setBookfile("101,102");
        group.setBookgroup(BookGroupParser.getWriter().write(members));
        db.bookMarkDao().insert(group);

        String stored = db.bookMarkDao().getByFileName("102").get(0).getBookgroup();
        List<GorBookShelfEntity> parsed = BookGroupParser.parse(stored);

        assertEquals(2, parsed.size());
        assertEquals(101, parsed.get(0).getBookShelf().getBookid());
        assertEquals("第二本", parsed.get(1).getBookShelf().getBookname());
        assertEquals(30, parsed.get(1).getBookShelf().getChaptercount());
        assertEquals(1, parsed.get(1).getBookShelf().getNeedupdate());
        // Read dates are compared in whole seconds, so the test still passes if the stored text
        // keeps only seconds. Here both sides come to 1_700_000_000.
        assertEquals(1_700_000_000_000L / 1000, parsed.get(0).getBookShelf().getReaddate().getTime() / 1000);
        // Serializing the parsed list again must give exactly the stored text, so writer and
        // parser agree on field order and format.
        assertEquals(stored, BookGroupParser.getInstance().serializeBookGroup(parsed));
    }

    @Test
    public void unreadableGroupTextParsesToNothing() {
        assertNull(BookGroupParser.parseBookGroup("{not a group"));
        assertNull(BookGroupParser.parse(null));
    }
}
