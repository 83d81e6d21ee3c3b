/*
 * Stores and loads shelf entries, held as ShelfItemBean objects, in the SQLite table book_shelf
 * through Room's statement adapters and cursors. The constructor builds four entity adapters and
 * one shared delete statement over the same RoomDatabase, and every method later reuses them. Each
 * write binds the bean's fields in one fixed order of 31 columns and runs inside its own
 * transaction. Each read runs a SELECT * query and turns every cursor row back into a bean in that
 * same column order. Date fields pass through DateConverter in both directions.
 */
package com.privirel.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privirel.db.DateConverter;
import com.privirel.mvp.model.entity.db.ShelfItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements ShelfDao on top of a RoomDatabase passed in from outside. All fields are final and
 * set once in the constructor, so one instance can be reused for the database's whole life. The
 * three query methods repeat the same row-to-bean mapping, so a change to the table's columns has
 * to be made in all three and in every bind method below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookShelfDao implements ShelfDao {
  // The database that owns every adapter and statement here. It supplies the transactions and the
  // query execution for all methods.
  private final RoomDatabase __db;

  // Adapter for plain inserts. Its SQL uses OR ABORT, so a row that breaks a table constraint
  // makes the insert fail instead of overwriting an existing row.
  private final EntityInsertionAdapter<ShelfItemBean> __insertionAdapterOfDbShelfItem;

  // Adapter whose INSERT OR REPLACE SQL deletes any row that conflicts on a unique constraint and
  // then writes the new row in its place.
  private final EntityInsertionAdapter<ShelfItemBean> __replacementAdapterOfDbShelfItem;

  // Adapter that deletes one row, matched on the bean's id column alone; no other field of the
  // bean is read.
  private final EntityDeletionOrUpdateAdapter<ShelfItemBean> __deletionAdapterOfDbShelfItem;

  // Adapter that rewrites every column of the row whose id matches the bean's id.
  private final EntityDeletionOrUpdateAdapter<ShelfItemBean> __updateAdapterOfDbShelfItem;

  // A single prepared DELETE keyed on the bookid column. It is borrowed with acquire and must be
  // handed back with release after each use, so that Room can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds each adapter against the same database. The SQL text of each adapter is fixed here, and
  // its placeholder positions must match the order of the bind calls in the same adapter.
  public BookShelfDao(RoomDatabase __db) {
    this.__db = __db;
    // The insert SQL lists 31 columns and 31 placeholders. The bind method below fills placeholder
    // n with the n-th listed column, so adding a column means editing the list, the placeholders
    // and the bind calls together.
    this.__insertionAdapterOfDbShelfItem = new EntityInsertionAdapter<ShelfItemBean>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation undoes only this statement and raises an error;
        // the surrounding transaction in insert then ends without being marked successful.
        return "INSERT OR ABORT INTO `book_shelf` (`id`,`bookname`,`bookfile`,`bookid`,`chapterid`,`pos`,`readdate`,`chaptername`,`progress`,`imageurl`,`filetype`,`encoding`,`shelfmod`,`updatedate`,`chaptercount`,`syncdate`,`synccount`,`downloaddate`,`downloadcount`,`keyinfor1`,`keyid2`,`keyinfor2`,`needupdate`,`currentchapter`,`author`,`def_cover`,`source`,`bookgroup`,`groupname`,`lzinfo`,`charnum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one bean into the statement, using SQLite's 1-based placeholder indexes.
      // Object-typed fields are checked for null and bound as NULL. Primitive fields are bound
      // directly, so they can never be NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShelfItemBean value) {
        // A null id is written as SQL NULL rather than a number; what the table does with a NULL
        // id depends on how its id column is declared.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBookname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookname());
        }
        if (value.getBookfile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookfile());
        }
        // bookid, chapterid and pos come from primitive getters and are widened to long, so they
        // are stored as integers even when their value is 0.
        stmt.bindLong(4, value.getBookid());
        stmt.bindLong(5, value.getChapterid());
        stmt.bindLong(6, value.getPos());
        // Dates are stored as the Long that DateConverter.toTimestamp returns. When the converter
        // returns null, for example for a missing date, the column gets NULL instead.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getReaddate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getChaptername() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChaptername());
        }
        // Progress is bound through bindDouble. A float such as 0.25f widens to exactly 0.25, and
        // getFloat on read narrows it back to the same value.
        stmt.bindDouble(9, value.getProgress());
        if (value.getImageurl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageurl());
        }
        // filetype, shelfmod, chaptercount, synccount, downloadcount, keyid2, needupdate and
        // currentchapter are all primitive ints bound with bindLong. None of them can be NULL.
        stmt.bindLong(11, value.getFiletype());
        if (value.getEncoding() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEncoding());
        }
        stmt.bindLong(13, value.getShelfmod());
        final Long _tmp_1;
        // updatedate, syncdate and downloaddate follow the same converter-then-null-check pattern
        // as readdate, each using its own temporary.
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedate());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        stmt.bindLong(15, value.getChaptercount());
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getSyncdate());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        stmt.bindLong(17, value.getSynccount());
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getDownloaddate());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        stmt.bindLong(19, value.getDownloadcount());
        if (value.getKeyinfor1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getKeyinfor1());
        }
        stmt.bindLong(21, value.getKeyid2());
        if (value.getKeyinfor2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getKeyinfor2());
        }
        stmt.bindLong(23, value.getNeedupdate());
        stmt.bindLong(24, value.getCurrentchapter());
        if (value.getAuthor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAuthor());
        }
        if (value.getDefcover() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDefcover());
        }
        if (value.getSource() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSource());
        }
        if (value.getBookgroup() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBookgroup());
        }
        if (value.getGroupname() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGroupname());
        }
        if (value.getLzinfo() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLzinfo());
        }
        // charnum is read as a String by the bean getter and is stored as text, not as a number,
        // in placeholder 31.
        if (value.getCharnum() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCharnum());
        }
      }
    };
    // Same column list and bind order as the insert adapter; only the conflict clause differs.
    this.__replacementAdapterOfDbShelfItem = new EntityInsertionAdapter<ShelfItemBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that clashes on a unique or primary key, then
        // inserts this one. Columns of the removed row that the bean leaves null are therefore
        // gone, not merged.
        return "INSERT OR REPLACE INTO `book_shelf` (`id`,`bookname`,`bookfile`,`bookid`,`chapterid`,`pos`,`readdate`,`chaptername`,`progress`,`imageurl`,`filetype`,`encoding`,`shelfmod`,`updatedate`,`chaptercount`,`syncdate`,`synccount`,`downloaddate`,`downloadcount`,`keyinfor1`,`keyid2`,`keyinfor2`,`needupdate`,`currentchapter`,`author`,`def_cover`,`source`,`bookgroup`,`groupname`,`lzinfo`,`charnum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the insert adapter's bind does. Both must be kept in step with the column
      // order in their SQL.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShelfItemBean value) {
        // Placeholder 1 again carries the id, which lets a replace target an existing row when the
        // id is set.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBookname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookname());
        }
        if (value.getBookfile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookfile());
        }
        stmt.bindLong(4, value.getBookid());
        stmt.bindLong(5, value.getChapterid());
        stmt.bindLong(6, value.getPos());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getReaddate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getChaptername() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChaptername());
        }
        stmt.bindDouble(9, value.getProgress());
        if (value.getImageurl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageurl());
        }
        stmt.bindLong(11, value.getFiletype());
        if (value.getEncoding() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEncoding());
        }
        stmt.bindLong(13, value.getShelfmod());
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedate());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        stmt.bindLong(15, value.getChaptercount());
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getSyncdate());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        stmt.bindLong(17, value.getSynccount());
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getDownloaddate());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        stmt.bindLong(19, value.getDownloadcount());
        if (value.getKeyinfor1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getKeyinfor1());
        }
        stmt.bindLong(21, value.getKeyid2());
        if (value.getKeyinfor2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getKeyinfor2());
        }
        stmt.bindLong(23, value.getNeedupdate());
        stmt.bindLong(24, value.getCurrentchapter());
        if (value.getAuthor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAuthor());
        }
        if (value.getDefcover() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDefcover());
        }
        if (value.getSource() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSource());
        }
        if (value.getBookgroup() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBookgroup());
        }
        if (value.getGroupname() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGroupname());
        }
        if (value.getLzinfo() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLzinfo());
        }
        if (value.getCharnum() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCharnum());
        }
      }
    };
    // Used by delete; matches the row only on id.
    this.__deletionAdapterOfDbShelfItem = new EntityDeletionOrUpdateAdapter<ShelfItemBean>(__db) {
      @Override
      public String createQuery() {
        // One placeholder, the id. With a NULL bound, `id = ?` is never true in SQL, so a bean
        // without an id deletes nothing.
        return "DELETE FROM `book_shelf` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShelfItemBean value) {
        // Only the id is bound here; all other bean fields are ignored by the delete.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Used by update. The SQL has 32 placeholders: 31 for the SET list and one more for the WHERE
    // clause.
    this.__updateAdapterOfDbShelfItem = new EntityDeletionOrUpdateAdapter<ShelfItemBean>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites the id column too, with the same value used in WHERE, so the key
        // of a row stays unchanged. OR REPLACE means that if the new values clash with another row
        // on a unique constraint, that other row is deleted and this update goes ahead.
        return "UPDATE OR REPLACE `book_shelf` SET `id` = ?,`bookname` = ?,`bookfile` = ?,`bookid` = ?,`chapterid` = ?,`pos` = ?,`readdate` = ?,`chaptername` = ?,`progress` = ?,`imageurl` = ?,`filetype` = ?,`encoding` = ?,`shelfmod` = ?,`updatedate` = ?,`chaptercount` = ?,`syncdate` = ?,`synccount` = ?,`downloaddate` = ?,`downloadcount` = ?,`keyinfor1` = ?,`keyid2` = ?,`keyinfor2` = ?,`needupdate` = ?,`currentchapter` = ?,`author` = ?,`def_cover` = ?,`source` = ?,`bookgroup` = ?,`groupname` = ?,`lzinfo` = ?,`charnum` = ? WHERE `id` = ?";
      }

      // Positions 1 to 31 follow the SET list in order. Position 32 feeds WHERE `id` = ?, so the
      // id is bound twice.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShelfItemBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBookname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookname());
        }
        if (value.getBookfile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookfile());
        }
        stmt.bindLong(4, value.getBookid());
        stmt.bindLong(5, value.getChapterid());
        stmt.bindLong(6, value.getPos());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getReaddate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getChaptername() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChaptername());
        }
        stmt.bindDouble(9, value.getProgress());
        if (value.getImageurl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageurl());
        }
        stmt.bindLong(11, value.getFiletype());
        if (value.getEncoding() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEncoding());
        }
        stmt.bindLong(13, value.getShelfmod());
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedate());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        stmt.bindLong(15, value.getChaptercount());
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getSyncdate());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        stmt.bindLong(17, value.getSynccount());
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getDownloaddate());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        stmt.bindLong(19, value.getDownloadcount());
        if (value.getKeyinfor1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getKeyinfor1());
        }
        stmt.bindLong(21, value.getKeyid2());
        if (value.getKeyinfor2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getKeyinfor2());
        }
        stmt.bindLong(23, value.getNeedupdate());
        stmt.bindLong(24, value.getCurrentchapter());
        if (value.getAuthor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAuthor());
        }
        if (value.getDefcover() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDefcover());
        }
        if (value.getSource() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSource());
        }
        if (value.getBookgroup() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBookgroup());
        }
        if (value.getGroupname() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGroupname());
        }
        if (value.getLzinfo() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLzinfo());
        }
        if (value.getCharnum() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCharnum());
        }
        // Second binding of the id, this time for the WHERE clause. A null id binds NULL here,
        // which matches no row, so the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getId());
        }
      }
    };
    // Shared DELETE statement, compiled once and reused through acquire and release in deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on bookid, not on the id column. Every row with that bookid is removed, so
        // several shelf entries can go in one call, and none if no row matches.
        final String _query = "DELETE FROM book_shelf WHERE bookid=(?)";
        return _query;
      }
    };
  }

  // Inserts one bean with the ABORT adapter inside its own transaction. The same transaction steps
  // are repeated by delete, update and deleteById.
  @Override
  public void insert(final ShelfItemBean introduce) {
    // Room refuses to run this blocking call while a suspending (coroutine) transaction is open on
    // the current thread, and throws instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction before the write, so the write commits only when
    // setTransactionSuccessful is reached.
    __db.beginTransaction();
    try {
      // If this throws, for example on a constraint conflict, setTransactionSuccessful is skipped
      // and the work rolls back when the transaction ends.
      __insertionAdapterOfDbShelfItem.insert(introduce);
      // Marks the transaction for commit. It must come after the write and before endTransaction
      // to take effect.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure. It commits if the transaction was marked successful and
      // rolls back otherwise, so a transaction is never left open.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the bean's id.
  @Override
  public void delete(final ShelfItemBean introduce) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is dropped. A bean whose id
      // matches no row finishes without any error.
      __deletionAdapterOfDbShelfItem.handle(introduce);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row whose id equals the bean's id with every field of the bean.
  @Override
  public void update(final ShelfItemBean introduce) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the affected-row count is discarded. An id with no matching row makes no
      // change and reports nothing.
      __updateAdapterOfDbShelfItem.handle(introduce);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all rows with the given bookid through the shared prepared statement.
  @Override
  public void deleteById(final int bookid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It is returned in the finally block below, whether or
    // not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binds the int bookid at placeholder 1, widened to long. For example, 42 deletes every row
    // whose bookid is 42.
    _stmt.bindLong(_argIndex, bookid);
    // The binding is done before the transaction begins; only the execution runs inside the
    // transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, which is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back after the transaction has ended, so the next deleteById call can
      // acquire it again.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns every row with the given bookid as beans, in the order SQLite returns them, because
  // the SQL has no ORDER BY. If nothing matches, the list is empty, not null.
  @Override
  public List<ShelfItemBean> getById(final int bookid) {
    // SELECT * returns all 31 columns. The lookups below need each of those names to be present.
    final String _sql = "SELECT * FROM book_shelf WHERE bookid=(?)";
    // Takes a pooled query object sized for one argument. release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookid);
    // Checked before the query runs, for the same reason as in the write methods.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database, without a cancellation signal, and returns a cursor
    // that has to be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop rather than once per row.
      // getColumnIndexOrThrow throws if a name is missing, so a table without one of these columns
      // fails here instead of yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "bookname");
      final int _cursorIndexOfBookfile = CursorUtil.getColumnIndexOrThrow(_cursor, "bookfile");
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfReaddate = CursorUtil.getColumnIndexOrThrow(_cursor, "readdate");
      final int _cursorIndexOfChaptername = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptername");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfFiletype = CursorUtil.getColumnIndexOrThrow(_cursor, "filetype");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfShelfmod = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfmod");
      final int _cursorIndexOfUpdatedate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedate");
      final int _cursorIndexOfChaptercount = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptercount");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfSynccount = CursorUtil.getColumnIndexOrThrow(_cursor, "synccount");
      final int _cursorIndexOfDownloaddate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaddate");
      final int _cursorIndexOfDownloadcount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadcount");
      final int _cursorIndexOfKeyinfor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyinfor1");
      final int _cursorIndexOfKeyid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyid2");
      final int _cursorIndexOfKeyinfor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyinfor2");
      final int _cursorIndexOfNeedupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needupdate");
      final int _cursorIndexOfCurrentchapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentchapter");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDefcover = CursorUtil.getColumnIndexOrThrow(_cursor, "def_cover");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfBookgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookgroup");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfLzinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "lzinfo");
      final int _cursorIndexOfCharnum = CursorUtil.getColumnIndexOrThrow(_cursor, "charnum");
      // The list is sized from the cursor's row count, so the loop fills it without regrowing.
      final List<ShelfItemBean> _result = new ArrayList<ShelfItemBean>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited exactly once; with zero rows the loop body never runs.
      while(_cursor.moveToNext()) {
        final ShelfItemBean _item;
        final Long _tmpId;
        // Columns that map to object types are null-checked first, so a NULL in the table becomes
        // null in the bean rather than a default value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBookname;
        if (_cursor.isNull(_cursorIndexOfBookname)) {
          _tmpBookname = null;
        } else {
          _tmpBookname = _cursor.getString(_cursorIndexOfBookname);
        }
        final String _tmpBookfile;
        if (_cursor.isNull(_cursorIndexOfBookfile)) {
          _tmpBookfile = null;
        } else {
          _tmpBookfile = _cursor.getString(_cursorIndexOfBookfile);
        }
        final int _tmpBookid;
        // Primitive columns are read without a null check; a NULL stored in one of them comes back
        // as 0.
        _tmpBookid = _cursor.getInt(_cursorIndexOfBookid);
        final int _tmpChapterid;
        _tmpChapterid = _cursor.getInt(_cursorIndexOfChapterid);
        final int _tmpPos;
        _tmpPos = _cursor.getInt(_cursorIndexOfPos);
        final Date _tmpReaddate;
        // Dates are read as a nullable Long and then handed to DateConverter.toDate, which
        // reverses the conversion done when binding.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReaddate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReaddate);
        }
        _tmpReaddate = DateConverter.toDate(_tmp);
        final String _tmpChaptername;
        if (_cursor.isNull(_cursorIndexOfChaptername)) {
          _tmpChaptername = null;
        } else {
          _tmpChaptername = _cursor.getString(_cursorIndexOfChaptername);
        }
        final float _tmpProgress;
        // Read back as float, which matches the float the insert adapters widened to double.
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpImageurl;
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _tmpImageurl = null;
        } else {
          _tmpImageurl = _cursor.getString(_cursorIndexOfImageurl);
        }
        final int _tmpFiletype;
        _tmpFiletype = _cursor.getInt(_cursorIndexOfFiletype);
        final String _tmpEncoding;
        if (_cursor.isNull(_cursorIndexOfEncoding)) {
          _tmpEncoding = null;
        } else {
          _tmpEncoding = _cursor.getString(_cursorIndexOfEncoding);
        }
        final int _tmpShelfmod;
        _tmpShelfmod = _cursor.getInt(_cursorIndexOfShelfmod);
        final Date _tmpUpdatedate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedate);
        }
        // The updatedate, syncdate and downloaddate columns are rebuilt through the same
        // Long-then-converter steps, each using its own temporary.
        _tmpUpdatedate = DateConverter.toDate(_tmp_1);
        final int _tmpChaptercount;
        _tmpChaptercount = _cursor.getInt(_cursorIndexOfChaptercount);
        final Date _tmpSyncdate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncdate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSyncdate);
        }
        _tmpSyncdate = DateConverter.toDate(_tmp_2);
        final int _tmpSynccount;
        _tmpSynccount = _cursor.getInt(_cursorIndexOfSynccount);
        final Date _tmpDownloaddate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDownloaddate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDownloaddate);
        }
        _tmpDownloaddate = DateConverter.toDate(_tmp_3);
        final int _tmpDownloadcount;
        _tmpDownloadcount = _cursor.getInt(_cursorIndexOfDownloadcount);
        final String _tmpKeyinfor1;
        if (_cursor.isNull(_cursorIndexOfKeyinfor1)) {
          _tmpKeyinfor1 = null;
        } else {
          _tmpKeyinfor1 = _cursor.getString(_cursorIndexOfKeyinfor1);
        }
        final int _tmpKeyid2;
        _tmpKeyid2 = _cursor.getInt(_cursorIndexOfKeyid2);
        final String _tmpKeyinfor2;
        if (_cursor.isNull(_cursorIndexOfKeyinfor2)) {
          _tmpKeyinfor2 = null;
        } else {
          _tmpKeyinfor2 = _cursor.getString(_cursorIndexOfKeyinfor2);
        }
        final int _tmpNeedupdate;
        _tmpNeedupdate = _cursor.getInt(_cursorIndexOfNeedupdate);
        final int _tmpCurrentchapter;
        _tmpCurrentchapter = _cursor.getInt(_cursorIndexOfCurrentchapter);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpDefcover;
        if (_cursor.isNull(_cursorIndexOfDefcover)) {
          _tmpDefcover = null;
        } else {
          _tmpDefcover = _cursor.getString(_cursorIndexOfDefcover);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpBookgroup;
        if (_cursor.isNull(_cursorIndexOfBookgroup)) {
          _tmpBookgroup = null;
        } else {
          _tmpBookgroup = _cursor.getString(_cursorIndexOfBookgroup);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final String _tmpLzinfo;
        if (_cursor.isNull(_cursorIndexOfLzinfo)) {
          _tmpLzinfo = null;
        } else {
          _tmpLzinfo = _cursor.getString(_cursorIndexOfLzinfo);
        }
        final String _tmpCharnum;
        if (_cursor.isNull(_cursorIndexOfCharnum)) {
          _tmpCharnum = null;
        } else {
          _tmpCharnum = _cursor.getString(_cursorIndexOfCharnum);
        }
        // The constructor arguments follow the table's column order. If ShelfItemBean's
        // constructor changes its parameter order or types, this call and its two copies in the
        // other query methods must change with it.
        _item = new ShelfItemBean(_tmpId,_tmpBookname,_tmpBookfile,_tmpBookid,_tmpChapterid,_tmpPos,_tmpReaddate,_tmpChaptername,_tmpProgress,_tmpImageurl,_tmpFiletype,_tmpEncoding,_tmpShelfmod,_tmpUpdatedate,_tmpChaptercount,_tmpSyncdate,_tmpSynccount,_tmpDownloaddate,_tmpDownloadcount,_tmpKeyinfor1,_tmpKeyid2,_tmpKeyinfor2,_tmpNeedupdate,_tmpCurrentchapter,_tmpAuthor,_tmpDefcover,_tmpSource,_tmpBookgroup,_tmpGroupname,_tmpLzinfo,_tmpCharnum);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so they still
      // run when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every shelf row, newest readdate first. An empty table yields an empty list.
  @Override
  public List<ShelfItemBean> getAllByReadDate() {
    // In SQLite, NULL sorts below any number, so with DESC the rows with a NULL readdate come
    // last. For example, rows with readdate values 300, NULL and 500 come back as 500, 300, then
    // NULL.
    final String _sql = "SELECT * FROM book_shelf order by readdate DESC";
    // Zero arguments are declared because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Each call reads the whole table into memory, with no paging.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups as in getById; a renamed column fails here with an exception.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "bookname");
      final int _cursorIndexOfBookfile = CursorUtil.getColumnIndexOrThrow(_cursor, "bookfile");
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfReaddate = CursorUtil.getColumnIndexOrThrow(_cursor, "readdate");
      final int _cursorIndexOfChaptername = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptername");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfFiletype = CursorUtil.getColumnIndexOrThrow(_cursor, "filetype");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfShelfmod = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfmod");
      final int _cursorIndexOfUpdatedate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedate");
      final int _cursorIndexOfChaptercount = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptercount");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfSynccount = CursorUtil.getColumnIndexOrThrow(_cursor, "synccount");
      final int _cursorIndexOfDownloaddate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaddate");
      final int _cursorIndexOfDownloadcount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadcount");
      final int _cursorIndexOfKeyinfor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyinfor1");
      final int _cursorIndexOfKeyid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyid2");
      final int _cursorIndexOfKeyinfor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyinfor2");
      final int _cursorIndexOfNeedupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needupdate");
      final int _cursorIndexOfCurrentchapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentchapter");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDefcover = CursorUtil.getColumnIndexOrThrow(_cursor, "def_cover");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfBookgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookgroup");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfLzinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "lzinfo");
      final int _cursorIndexOfCharnum = CursorUtil.getColumnIndexOrThrow(_cursor, "charnum");
      // Sized to the full row count of the table.
      final List<ShelfItemBean> _result = new ArrayList<ShelfItemBean>(_cursor.getCount());
      // Rows are appended in cursor order, so the readdate ordering from the SQL carries over into
      // the list.
      while(_cursor.moveToNext()) {
        final ShelfItemBean _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBookname;
        if (_cursor.isNull(_cursorIndexOfBookname)) {
          _tmpBookname = null;
        } else {
          _tmpBookname = _cursor.getString(_cursorIndexOfBookname);
        }
        final String _tmpBookfile;
        if (_cursor.isNull(_cursorIndexOfBookfile)) {
          _tmpBookfile = null;
        } else {
          _tmpBookfile = _cursor.getString(_cursorIndexOfBookfile);
        }
        final int _tmpBookid;
        _tmpBookid = _cursor.getInt(_cursorIndexOfBookid);
        final int _tmpChapterid;
        _tmpChapterid = _cursor.getInt(_cursorIndexOfChapterid);
        final int _tmpPos;
        _tmpPos = _cursor.getInt(_cursorIndexOfPos);
        final Date _tmpReaddate;
        final Long _tmp;
        // A row with a NULL readdate still becomes a bean; its readdate is whatever
        // DateConverter.toDate returns for null.
        if (_cursor.isNull(_cursorIndexOfReaddate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReaddate);
        }
        _tmpReaddate = DateConverter.toDate(_tmp);
        final String _tmpChaptername;
        if (_cursor.isNull(_cursorIndexOfChaptername)) {
          _tmpChaptername = null;
        } else {
          _tmpChaptername = _cursor.getString(_cursorIndexOfChaptername);
        }
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpImageurl;
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _tmpImageurl = null;
        } else {
          _tmpImageurl = _cursor.getString(_cursorIndexOfImageurl);
        }
        final int _tmpFiletype;
        _tmpFiletype = _cursor.getInt(_cursorIndexOfFiletype);
        final String _tmpEncoding;
        if (_cursor.isNull(_cursorIndexOfEncoding)) {
          _tmpEncoding = null;
        } else {
          _tmpEncoding = _cursor.getString(_cursorIndexOfEncoding);
        }
        final int _tmpShelfmod;
        _tmpShelfmod = _cursor.getInt(_cursorIndexOfShelfmod);
        final Date _tmpUpdatedate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedate);
        }
        _tmpUpdatedate = DateConverter.toDate(_tmp_1);
        final int _tmpChaptercount;
        _tmpChaptercount = _cursor.getInt(_cursorIndexOfChaptercount);
        final Date _tmpSyncdate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncdate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSyncdate);
        }
        _tmpSyncdate = DateConverter.toDate(_tmp_2);
        final int _tmpSynccount;
        _tmpSynccount = _cursor.getInt(_cursorIndexOfSynccount);
        final Date _tmpDownloaddate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDownloaddate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDownloaddate);
        }
        _tmpDownloaddate = DateConverter.toDate(_tmp_3);
        final int _tmpDownloadcount;
        _tmpDownloadcount = _cursor.getInt(_cursorIndexOfDownloadcount);
        final String _tmpKeyinfor1;
        if (_cursor.isNull(_cursorIndexOfKeyinfor1)) {
          _tmpKeyinfor1 = null;
        } else {
          _tmpKeyinfor1 = _cursor.getString(_cursorIndexOfKeyinfor1);
        }
        final int _tmpKeyid2;
        _tmpKeyid2 = _cursor.getInt(_cursorIndexOfKeyid2);
        final String _tmpKeyinfor2;
        if (_cursor.isNull(_cursorIndexOfKeyinfor2)) {
          _tmpKeyinfor2 = null;
        } else {
          _tmpKeyinfor2 = _cursor.getString(_cursorIndexOfKeyinfor2);
        }
        final int _tmpNeedupdate;
        _tmpNeedupdate = _cursor.getInt(_cursorIndexOfNeedupdate);
        final int _tmpCurrentchapter;
        _tmpCurrentchapter = _cursor.getInt(_cursorIndexOfCurrentchapter);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpDefcover;
        if (_cursor.isNull(_cursorIndexOfDefcover)) {
          _tmpDefcover = null;
        } else {
          _tmpDefcover = _cursor.getString(_cursorIndexOfDefcover);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpBookgroup;
        if (_cursor.isNull(_cursorIndexOfBookgroup)) {
          _tmpBookgroup = null;
        } else {
          _tmpBookgroup = _cursor.getString(_cursorIndexOfBookgroup);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final String _tmpLzinfo;
        if (_cursor.isNull(_cursorIndexOfLzinfo)) {
          _tmpLzinfo = null;
        } else {
          _tmpLzinfo = _cursor.getString(_cursorIndexOfLzinfo);
        }
        final String _tmpCharnum;
        if (_cursor.isNull(_cursorIndexOfCharnum)) {
          _tmpCharnum = null;
        } else {
          _tmpCharnum = _cursor.getString(_cursorIndexOfCharnum);
        }
        // Same constructor call and argument order as in getById.
        _item = new ShelfItemBean(_tmpId,_tmpBookname,_tmpBookfile,_tmpBookid,_tmpChapterid,_tmpPos,_tmpReaddate,_tmpChaptername,_tmpProgress,_tmpImageurl,_tmpFiletype,_tmpEncoding,_tmpShelfmod,_tmpUpdatedate,_tmpChaptercount,_tmpSyncdate,_tmpSynccount,_tmpDownloaddate,_tmpDownloadcount,_tmpKeyinfor1,_tmpKeyid2,_tmpKeyinfor2,_tmpNeedupdate,_tmpCurrentchapter,_tmpAuthor,_tmpDefcover,_tmpSource,_tmpBookgroup,_tmpGroupname,_tmpLzinfo,_tmpCharnum);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the cursor and the pooled query in finally, as in getById.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose bookfile contains the given text anywhere in it.
  @Override
  public List<ShelfItemBean> getByFileName(final String bookfile) {
    // The argument is wrapped in % on both sides, so "abc" matches bookfile values such as
    // "x/abc.txt" or "abc". A % or _ inside the argument also acts as a wildcard, and SQLite's
    // LIKE ignores case for ASCII letters by default.
    final String _sql = "SELECT * FROM book_shelf WHERE bookfile LIKE '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the concatenated pattern NULL, and LIKE NULL is never true, so the
    // result is an empty list. An empty string gives the pattern "%%", which matches every
    // non-NULL bookfile.
    if (bookfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The text is bound as a parameter instead of being pasted into the SQL, so quotes in a file
      // name do not change the statement.
      _statement.bindString(_argIndex, bookfile);
    }
    __db.assertNotSuspendingTransaction();
    // Executed the same way as in the other queries, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per call, as in the other queries.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "bookname");
      final int _cursorIndexOfBookfile = CursorUtil.getColumnIndexOrThrow(_cursor, "bookfile");
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfReaddate = CursorUtil.getColumnIndexOrThrow(_cursor, "readdate");
      final int _cursorIndexOfChaptername = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptername");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfFiletype = CursorUtil.getColumnIndexOrThrow(_cursor, "filetype");
      final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
      final int _cursorIndexOfShelfmod = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfmod");
      final int _cursorIndexOfUpdatedate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedate");
      final int _cursorIndexOfChaptercount = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptercount");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfSynccount = CursorUtil.getColumnIndexOrThrow(_cursor, "synccount");
      final int _cursorIndexOfDownloaddate = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaddate");
      final int _cursorIndexOfDownloadcount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadcount");
      final int _cursorIndexOfKeyinfor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyinfor1");
      final int _cursorIndexOfKeyid2 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyid2");
      final int _cursorIndexOfKeyinfor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyinfor2");
      final int _cursorIndexOfNeedupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "needupdate");
      final int _cursorIndexOfCurrentchapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentchapter");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDefcover = CursorUtil.getColumnIndexOrThrow(_cursor, "def_cover");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfBookgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "bookgroup");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfLzinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "lzinfo");
      final int _cursorIndexOfCharnum = CursorUtil.getColumnIndexOrThrow(_cursor, "charnum");
      // Presized from the number of matching rows.
      final List<ShelfItemBean> _result = new ArrayList<ShelfItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfItemBean _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBookname;
        if (_cursor.isNull(_cursorIndexOfBookname)) {
          _tmpBookname = null;
        } else {
          _tmpBookname = _cursor.getString(_cursorIndexOfBookname);
        }
        // A row whose bookfile is NULL never reaches this point, because NULL LIKE anything is not
        // true.
        final String _tmpBookfile;
        if (_cursor.isNull(_cursorIndexOfBookfile)) {
          _tmpBookfile = null;
        } else {
          _tmpBookfile = _cursor.getString(_cursorIndexOfBookfile);
        }
        final int _tmpBookid;
        _tmpBookid = _cursor.getInt(_cursorIndexOfBookid);
        final int _tmpChapterid;
        _tmpChapterid = _cursor.getInt(_cursorIndexOfChapterid);
        final int _tmpPos;
        _tmpPos = _cursor.getInt(_cursorIndexOfPos);
        final Date _tmpReaddate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReaddate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReaddate);
        }
        _tmpReaddate = DateConverter.toDate(_tmp);
        final String _tmpChaptername;
        if (_cursor.isNull(_cursorIndexOfChaptername)) {
          _tmpChaptername = null;
        } else {
          _tmpChaptername = _cursor.getString(_cursorIndexOfChaptername);
        }
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpImageurl;
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _tmpImageurl = null;
        } else {
          _tmpImageurl = _cursor.getString(_cursorIndexOfImageurl);
        }
        final int _tmpFiletype;
        _tmpFiletype = _cursor.getInt(_cursorIndexOfFiletype);
        final String _tmpEncoding;
        if (_cursor.isNull(_cursorIndexOfEncoding)) {
          _tmpEncoding = null;
        } else {
          _tmpEncoding = _cursor.getString(_cursorIndexOfEncoding);
        }
        final int _tmpShelfmod;
        _tmpShelfmod = _cursor.getInt(_cursorIndexOfShelfmod);
        final Date _tmpUpdatedate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedate);
        }
        _tmpUpdatedate = DateConverter.toDate(_tmp_1);
        final int _tmpChaptercount;
        _tmpChaptercount = _cursor.getInt(_cursorIndexOfChaptercount);
        final Date _tmpSyncdate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncdate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSyncdate);
        }
        _tmpSyncdate = DateConverter.toDate(_tmp_2);
        final int _tmpSynccount;
        _tmpSynccount = _cursor.getInt(_cursorIndexOfSynccount);
        final Date _tmpDownloaddate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDownloaddate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDownloaddate);
        }
        _tmpDownloaddate = DateConverter.toDate(_tmp_3);
        final int _tmpDownloadcount;
        _tmpDownloadcount = _cursor.getInt(_cursorIndexOfDownloadcount);
        final String _tmpKeyinfor1;
        if (_cursor.isNull(_cursorIndexOfKeyinfor1)) {
          _tmpKeyinfor1 = null;
        } else {
          _tmpKeyinfor1 = _cursor.getString(_cursorIndexOfKeyinfor1);
        }
        final int _tmpKeyid2;
        _tmpKeyid2 = _cursor.getInt(_cursorIndexOfKeyid2);
        final String _tmpKeyinfor2;
        if (_cursor.isNull(_cursorIndexOfKeyinfor2)) {
          _tmpKeyinfor2 = null;
        } else {
          _tmpKeyinfor2 = _cursor.getString(_cursorIndexOfKeyinfor2);
        }
        final int _tmpNeedupdate;
        _tmpNeedupdate = _cursor.getInt(_cursorIndexOfNeedupdate);
        final int _tmpCurrentchapter;
        _tmpCurrentchapter = _cursor.getInt(_cursorIndexOfCurrentchapter);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpDefcover;
        if (_cursor.isNull(_cursorIndexOfDefcover)) {
          _tmpDefcover = null;
        } else {
          _tmpDefcover = _cursor.getString(_cursorIndexOfDefcover);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpBookgroup;
        if (_cursor.isNull(_cursorIndexOfBookgroup)) {
          _tmpBookgroup = null;
        } else {
          _tmpBookgroup = _cursor.getString(_cursorIndexOfBookgroup);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final String _tmpLzinfo;
        if (_cursor.isNull(_cursorIndexOfLzinfo)) {
          _tmpLzinfo = null;
        } else {
          _tmpLzinfo = _cursor.getString(_cursorIndexOfLzinfo);
        }
        final String _tmpCharnum;
        if (_cursor.isNull(_cursorIndexOfCharnum)) {
          _tmpCharnum = null;
        } else {
          _tmpCharnum = _cursor.getString(_cursorIndexOfCharnum);
        }
        // Builds each bean with the same 31-argument constructor used by the other two queries.
        _item = new ShelfItemBean(_tmpId,_tmpBookname,_tmpBookfile,_tmpBookid,_tmpChapterid,_tmpPos,_tmpReaddate,_tmpChaptername,_tmpProgress,_tmpImageurl,_tmpFiletype,_tmpEncoding,_tmpShelfmod,_tmpUpdatedate,_tmpChaptercount,_tmpSyncdate,_tmpSynccount,_tmpDownloaddate,_tmpDownloadcount,_tmpKeyinfor1,_tmpKeyid2,_tmpKeyinfor2,_tmpNeedupdate,_tmpCurrentchapter,_tmpAuthor,_tmpDefcover,_tmpSource,_tmpBookgroup,_tmpGroupname,_tmpLzinfo,_tmpCharnum);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no type converter class is reported as required by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
