/*
 * Stores and reads book download records in the reader_download table through Room, mapping each
 * row to a BookDownloadBean with fourteen columns. The constructor builds two insert adapters
 * (REPLACE and ABORT), a delete adapter keyed on bookid, a full-row update adapter and a shared
 * delete-by-id statement. The write methods borrow these and wrap each write in its own
 * transaction. The four read methods run a SELECT, resolve every column index by name, walk the
 * cursor and rebuild one bean per row, turning the two date columns back from stored Long values
 * through DateConverter. Every method runs synchronously on the calling thread.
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
import com.privirel.mvp.model.entity.db.BookDownloadBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Holds no row data, only the database handle and the prepared statements, so each call reads or
 * writes the table directly.
 */
public final class BookDownloadDaoImpl implements BookDownloadDao {
  /**
   * Database handle used for every query and for beginning, marking and ending each transaction
   * here; each adapter below is bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE. If the new row clashes with an existing row on a
   * unique or primary-key constraint, SQLite deletes the old row and inserts this one, so insert()
   * does not fail on a duplicate key.
   */
  private final EntityInsertionAdapter<BookDownloadBean> __insertionAdapterOfBookDownloadBean;

  /**
   * Uses the same column list and binding as the REPLACE adapter, but with INSERT OR ABORT. A
   * constraint clash makes the statement fail with an exception and leaves the existing row in
   * place.
   */
  private final EntityInsertionAdapter<BookDownloadBean> __insertionAdapterOfBookDownloadBean_1;

  /**
   * Deletes rows matching the bean's bookid. No other field of the bean is read, so a bean
   * carrying only the right id is enough.
   */
  private final EntityDeletionOrUpdateAdapter<BookDownloadBean> __deletionAdapterOfBookDownloadBean;

  /**
   * Rewrites all fourteen columns of the row whose bookid equals the bean's bookid. The id is
   * bound twice, once as a SET value and once for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<BookDownloadBean> __updateAdapterOfBookDownloadBean;

  /**
   * Reusable DELETE by bookid used by deleteById. Callers must acquire it, bind the id and release
   * it, because the compiled statement is shared between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the adapter objects. No statement is compiled or run until a method first uses it.
   */
  public BookDownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookDownloadBean = new EntityInsertionAdapter<BookDownloadBean>(__db) {
      @Override
      public String createQuery() {
        // The fourteen placeholders follow this column order exactly. bind() below must fill
        // positions 1 to 14 in the same order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `reader_download` (`bookid`,`totalnum`,`nownum`,`finish`,`bookname`,`addtime`,`nextChapterId`,`onlyfree`,`updatetime`,`keyid1`,`keyinfor1`,`coverimg`,`filesize`,`isquanben`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookDownloadBean value) {
        // Integer fields are bound with bindLong whatever their Java width, since SQLite keeps
        // them as one integer type; these getters are bound without a null check.
        stmt.bindLong(1, value.getBookid());
        stmt.bindLong(2, value.getTotalnum());
        stmt.bindLong(3, value.getNownum());
        stmt.bindLong(4, value.getFinish());
        // A null String cannot be passed to bindString, so each nullable text column gets an
        // explicit bindNull instead; the same pattern repeats for nextChapterId, keyinfor1 and
        // coverimg.
        if (value.getBookname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookname());
        }
        final Long _tmp;
        // DateConverter turns the Date into a Long. When that yields null the column is stored as
        // NULL, and the read methods hand that null back to DateConverter.toDate.
        _tmp = DateConverter.toTimestamp(value.getAddtime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getNextChapterId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNextChapterId());
        }
        stmt.bindLong(8, value.getOnlyfree());
        final Long _tmp_1;
        // updatetime follows the same Date-to-Long path as addtime, at position 9.
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatetime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        stmt.bindLong(10, value.getKeyid1());
        if (value.getKeyinfor1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKeyinfor1());
        }
        if (value.getCoverimg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCoverimg());
        }
        // filesize and the isquanben column close the list at positions 13 and 14. The getter for
        // isquanben is getQuanben, so the bean and column names differ here.
        stmt.bindLong(13, value.getFilesize());
        stmt.bindLong(14, value.getQuanben());
      }
    };
    // Differs from the REPLACE adapter only in its conflict clause. Any column change must be made
    // in this bind(), in the REPLACE bind() and in the update bind().
    this.__insertionAdapterOfBookDownloadBean_1 = new EntityInsertionAdapter<BookDownloadBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `reader_download` (`bookid`,`totalnum`,`nownum`,`finish`,`bookname`,`addtime`,`nextChapterId`,`onlyfree`,`updatetime`,`keyid1`,`keyinfor1`,`coverimg`,`filesize`,`isquanben`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookDownloadBean value) {
        stmt.bindLong(1, value.getBookid());
        stmt.bindLong(2, value.getTotalnum());
        stmt.bindLong(3, value.getNownum());
        stmt.bindLong(4, value.getFinish());
        if (value.getBookname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookname());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getAddtime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getNextChapterId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNextChapterId());
        }
        stmt.bindLong(8, value.getOnlyfree());
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatetime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        stmt.bindLong(10, value.getKeyid1());
        if (value.getKeyinfor1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKeyinfor1());
        }
        if (value.getCoverimg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCoverimg());
        }
        stmt.bindLong(13, value.getFilesize());
        stmt.bindLong(14, value.getQuanben());
      }
    };
    this.__deletionAdapterOfBookDownloadBean = new EntityDeletionOrUpdateAdapter<BookDownloadBean>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used to find the row, so stale values in the bean's other fields do not
        // stop the delete.
        return "DELETE FROM `reader_download` WHERE `bookid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookDownloadBean value) {
        stmt.bindLong(1, value.getBookid());
      }
    };
    this.__updateAdapterOfBookDownloadBean = new EntityDeletionOrUpdateAdapter<BookDownloadBean>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values would clash on a unique constraint with a
        // different row, that other row is deleted so the update can go ahead. The trailing
        // placeholder, number 15, is the WHERE bookid.
        return "UPDATE OR REPLACE `reader_download` SET `bookid` = ?,`totalnum` = ?,`nownum` = ?,`finish` = ?,`bookname` = ?,`addtime` = ?,`nextChapterId` = ?,`onlyfree` = ?,`updatetime` = ?,`keyid1` = ?,`keyinfor1` = ?,`coverimg` = ?,`filesize` = ?,`isquanben` = ? WHERE `bookid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookDownloadBean value) {
        // Positions 1 to 14 mirror the insert binding. Because the same bookid is both written and
        // matched, this update cannot move a row to a new id.
        stmt.bindLong(1, value.getBookid());
        stmt.bindLong(2, value.getTotalnum());
        stmt.bindLong(3, value.getNownum());
        stmt.bindLong(4, value.getFinish());
        if (value.getBookname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookname());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getAddtime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getNextChapterId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNextChapterId());
        }
        stmt.bindLong(8, value.getOnlyfree());
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatetime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        stmt.bindLong(10, value.getKeyid1());
        if (value.getKeyinfor1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKeyinfor1());
        }
        if (value.getCoverimg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCoverimg());
        }
        stmt.bindLong(13, value.getFilesize());
        stmt.bindLong(14, value.getQuanben());
        // Binds the WHERE bookid. With no matching row the statement changes nothing and raises no
        // error.
        stmt.bindLong(15, value.getBookid());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the plain bookid=(?) form rather than the backtick form above, but it removes the
        // same rows as the delete adapter, matched by id alone.
        final String _query = "DELETE FROM reader_download WHERE bookid=(?)";
        return _query;
      }
    };
  }

  /**
   * Returns an immutable empty list: this DAO needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteList(List<BookDownloadBean> shelfItems) {
    // Room throws an IllegalStateException here if this blocking call is made from inside a
    // suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the bookid delete once per bean, all inside one transaction, so if any delete throws,
      // endTransaction rolls back every one of them. An empty list deletes nothing and still
      // commits.
      __deletionAdapterOfBookDownloadBean.handleMultiple(shelfItems);
      // Marks the work for commit. Without this call, endTransaction would roll back every delete.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookDownloadBean> getAll() {
    // Returns the highest ids first: bookid 12 comes before 7, which comes before 3. Nothing else
    // orders rows that share a bookid.
    final String _sql = "SELECT * FROM reader_download order by bookid DESC";
    // Borrows a pooled query object sized for zero arguments. The finally block returns it to the
    // pool with release(), and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside any explicit transaction. The false flag asks DBUtil not to copy the cursor,
    // and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so a missing column throws
      // here rather than partway through the rows.
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfTotalnum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalnum");
      final int _cursorIndexOfNownum = CursorUtil.getColumnIndexOrThrow(_cursor, "nownum");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "bookname");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfNextChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextChapterId");
      final int _cursorIndexOfOnlyfree = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyfree");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfKeyid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyid1");
      final int _cursorIndexOfKeyinfor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyinfor1");
      final int _cursorIndexOfCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverimg");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfQuanben = CursorUtil.getColumnIndexOrThrow(_cursor, "isquanben");
      // The list is pre-sized from the row count. With no rows the method returns an empty list,
      // not null.
      final List<BookDownloadBean> _result = new ArrayList<BookDownloadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookDownloadBean _item;
        final long _tmpBookid;
        _tmpBookid = _cursor.getLong(_cursorIndexOfBookid);
        final int _tmpTotalnum;
        _tmpTotalnum = _cursor.getInt(_cursorIndexOfTotalnum);
        final int _tmpNownum;
        _tmpNownum = _cursor.getInt(_cursorIndexOfNownum);
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        final String _tmpBookname;
        // isNull is checked first so that a NULL name stays null in the bean.
        if (_cursor.isNull(_cursorIndexOfBookname)) {
          _tmpBookname = null;
        } else {
          _tmpBookname = _cursor.getString(_cursorIndexOfBookname);
        }
        final Date _tmpAddtime;
        final Long _tmp;
        // The stored Long is read only when present, so toDate receives null for a NULL column.
        if (_cursor.isNull(_cursorIndexOfAddtime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddtime);
        }
        _tmpAddtime = DateConverter.toDate(_tmp);
        final String _tmpNextChapterId;
        if (_cursor.isNull(_cursorIndexOfNextChapterId)) {
          _tmpNextChapterId = null;
        } else {
          _tmpNextChapterId = _cursor.getString(_cursorIndexOfNextChapterId);
        }
        final int _tmpOnlyfree;
        _tmpOnlyfree = _cursor.getInt(_cursorIndexOfOnlyfree);
        final Date _tmpUpdatetime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatetime);
        }
        _tmpUpdatetime = DateConverter.toDate(_tmp_1);
        final int _tmpKeyid1;
        _tmpKeyid1 = _cursor.getInt(_cursorIndexOfKeyid1);
        final String _tmpKeyinfor1;
        if (_cursor.isNull(_cursorIndexOfKeyinfor1)) {
          _tmpKeyinfor1 = null;
        } else {
          _tmpKeyinfor1 = _cursor.getString(_cursorIndexOfKeyinfor1);
        }
        final String _tmpCoverimg;
        if (_cursor.isNull(_cursorIndexOfCoverimg)) {
          _tmpCoverimg = null;
        } else {
          _tmpCoverimg = _cursor.getString(_cursorIndexOfCoverimg);
        }
        final long _tmpFilesize;
        // filesize is read with getLong, so values beyond int range come back intact.
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        final int _tmpQuanben;
        _tmpQuanben = _cursor.getInt(_cursorIndexOfQuanben);
        // The constructor takes the fourteen values in table column order. Swapping two arguments
        // of the same type would still compile but would mix up fields.
        _item = new BookDownloadBean(_tmpBookid,_tmpTotalnum,_tmpNownum,_tmpFinish,_tmpBookname,_tmpAddtime,_tmpNextChapterId,_tmpOnlyfree,_tmpUpdatetime,_tmpKeyid1,_tmpKeyinfor1,_tmpCoverimg,_tmpFilesize,_tmpQuanben);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, so neither the
      // pooled query nor the cursor is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(BookDownloadBean shelfItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate key replaces the old row instead of failing, because this method uses the
      // REPLACE adapter, not the ABORT one.
      __insertionAdapterOfBookDownloadBean.insert(shelfItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BookDownloadBean shelfItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here. A bean whose bookid is
      // not in the table leaves the table unchanged and raises nothing.
      __updateAdapterOfBookDownloadBean.handle(shelfItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookDownloadBean> getUnfinished() {
    // Selects rows where nownum is below totalnum, for example nownum 3 with totalnum 10. A row
    // with NULL in either column matches neither this query nor getFinished, since an SQL
    // comparison with NULL is never true.
    final String _sql = "SELECT * FROM reader_download WHERE nownum < totalnum order by bookid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfTotalnum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalnum");
      final int _cursorIndexOfNownum = CursorUtil.getColumnIndexOrThrow(_cursor, "nownum");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "bookname");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfNextChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextChapterId");
      final int _cursorIndexOfOnlyfree = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyfree");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfKeyid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyid1");
      final int _cursorIndexOfKeyinfor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyinfor1");
      final int _cursorIndexOfCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverimg");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfQuanben = CursorUtil.getColumnIndexOrThrow(_cursor, "isquanben");
      // The same per-row mapping as getAll follows; only the WHERE filter differs.
      final List<BookDownloadBean> _result = new ArrayList<BookDownloadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookDownloadBean _item;
        final long _tmpBookid;
        _tmpBookid = _cursor.getLong(_cursorIndexOfBookid);
        final int _tmpTotalnum;
        _tmpTotalnum = _cursor.getInt(_cursorIndexOfTotalnum);
        final int _tmpNownum;
        _tmpNownum = _cursor.getInt(_cursorIndexOfNownum);
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        final String _tmpBookname;
        if (_cursor.isNull(_cursorIndexOfBookname)) {
          _tmpBookname = null;
        } else {
          _tmpBookname = _cursor.getString(_cursorIndexOfBookname);
        }
        final Date _tmpAddtime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddtime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddtime);
        }
        _tmpAddtime = DateConverter.toDate(_tmp);
        final String _tmpNextChapterId;
        if (_cursor.isNull(_cursorIndexOfNextChapterId)) {
          _tmpNextChapterId = null;
        } else {
          _tmpNextChapterId = _cursor.getString(_cursorIndexOfNextChapterId);
        }
        final int _tmpOnlyfree;
        _tmpOnlyfree = _cursor.getInt(_cursorIndexOfOnlyfree);
        final Date _tmpUpdatetime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatetime);
        }
        _tmpUpdatetime = DateConverter.toDate(_tmp_1);
        final int _tmpKeyid1;
        _tmpKeyid1 = _cursor.getInt(_cursorIndexOfKeyid1);
        final String _tmpKeyinfor1;
        if (_cursor.isNull(_cursorIndexOfKeyinfor1)) {
          _tmpKeyinfor1 = null;
        } else {
          _tmpKeyinfor1 = _cursor.getString(_cursorIndexOfKeyinfor1);
        }
        final String _tmpCoverimg;
        if (_cursor.isNull(_cursorIndexOfCoverimg)) {
          _tmpCoverimg = null;
        } else {
          _tmpCoverimg = _cursor.getString(_cursorIndexOfCoverimg);
        }
        final long _tmpFilesize;
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        final int _tmpQuanben;
        _tmpQuanben = _cursor.getInt(_cursorIndexOfQuanben);
        _item = new BookDownloadBean(_tmpBookid,_tmpTotalnum,_tmpNownum,_tmpFinish,_tmpBookname,_tmpAddtime,_tmpNextChapterId,_tmpOnlyfree,_tmpUpdatetime,_tmpKeyid1,_tmpKeyinfor1,_tmpCoverimg,_tmpFilesize,_tmpQuanben);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookDownloadBean> getByBookId(long bookid) {
    final String _sql = "SELECT * FROM reader_download WHERE bookid=(?)";
    // Reserves one argument slot. The id is bound at index 1 because SQLite counts arguments from
    // 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfTotalnum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalnum");
      final int _cursorIndexOfNownum = CursorUtil.getColumnIndexOrThrow(_cursor, "nownum");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "bookname");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfNextChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextChapterId");
      final int _cursorIndexOfOnlyfree = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyfree");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfKeyid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyid1");
      final int _cursorIndexOfKeyinfor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyinfor1");
      final int _cursorIndexOfCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverimg");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfQuanben = CursorUtil.getColumnIndexOrThrow(_cursor, "isquanben");
      // Filtered by bookid but still returns a list. Callers get an empty list when the id is
      // absent and every matching row otherwise.
      final List<BookDownloadBean> _result = new ArrayList<BookDownloadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookDownloadBean _item;
        final long _tmpBookid;
        _tmpBookid = _cursor.getLong(_cursorIndexOfBookid);
        final int _tmpTotalnum;
        _tmpTotalnum = _cursor.getInt(_cursorIndexOfTotalnum);
        final int _tmpNownum;
        _tmpNownum = _cursor.getInt(_cursorIndexOfNownum);
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        final String _tmpBookname;
        if (_cursor.isNull(_cursorIndexOfBookname)) {
          _tmpBookname = null;
        } else {
          _tmpBookname = _cursor.getString(_cursorIndexOfBookname);
        }
        final Date _tmpAddtime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddtime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddtime);
        }
        _tmpAddtime = DateConverter.toDate(_tmp);
        final String _tmpNextChapterId;
        if (_cursor.isNull(_cursorIndexOfNextChapterId)) {
          _tmpNextChapterId = null;
        } else {
          _tmpNextChapterId = _cursor.getString(_cursorIndexOfNextChapterId);
        }
        final int _tmpOnlyfree;
        _tmpOnlyfree = _cursor.getInt(_cursorIndexOfOnlyfree);
        final Date _tmpUpdatetime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatetime);
        }
        _tmpUpdatetime = DateConverter.toDate(_tmp_1);
        final int _tmpKeyid1;
        _tmpKeyid1 = _cursor.getInt(_cursorIndexOfKeyid1);
        final String _tmpKeyinfor1;
        if (_cursor.isNull(_cursorIndexOfKeyinfor1)) {
          _tmpKeyinfor1 = null;
        } else {
          _tmpKeyinfor1 = _cursor.getString(_cursorIndexOfKeyinfor1);
        }
        final String _tmpCoverimg;
        if (_cursor.isNull(_cursorIndexOfCoverimg)) {
          _tmpCoverimg = null;
        } else {
          _tmpCoverimg = _cursor.getString(_cursorIndexOfCoverimg);
        }
        final long _tmpFilesize;
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        final int _tmpQuanben;
        _tmpQuanben = _cursor.getInt(_cursorIndexOfQuanben);
        // Rows are built exactly as in getAll. A column added to the table must be read here as
        // well as in the other three queries.
        _item = new BookDownloadBean(_tmpBookid,_tmpTotalnum,_tmpNownum,_tmpFinish,_tmpBookname,_tmpAddtime,_tmpNextChapterId,_tmpOnlyfree,_tmpUpdatetime,_tmpKeyid1,_tmpKeyinfor1,_tmpCoverimg,_tmpFilesize,_tmpQuanben);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookDownloadBean> getFinished() {
    // The complement of getUnfinished: nownum at or above totalnum. So nownum 10 with totalnum 10
    // counts, as does nownum 12 with totalnum 10, and a row with both at 0 also lands here.
    final String _sql = "SELECT * FROM reader_download WHERE nownum >= totalnum order by bookid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfTotalnum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalnum");
      final int _cursorIndexOfNownum = CursorUtil.getColumnIndexOrThrow(_cursor, "nownum");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "bookname");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final int _cursorIndexOfNextChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextChapterId");
      final int _cursorIndexOfOnlyfree = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyfree");
      final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
      final int _cursorIndexOfKeyid1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyid1");
      final int _cursorIndexOfKeyinfor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "keyinfor1");
      final int _cursorIndexOfCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverimg");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfQuanben = CursorUtil.getColumnIndexOrThrow(_cursor, "isquanben");
      final List<BookDownloadBean> _result = new ArrayList<BookDownloadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookDownloadBean _item;
        final long _tmpBookid;
        _tmpBookid = _cursor.getLong(_cursorIndexOfBookid);
        final int _tmpTotalnum;
        _tmpTotalnum = _cursor.getInt(_cursorIndexOfTotalnum);
        final int _tmpNownum;
        _tmpNownum = _cursor.getInt(_cursorIndexOfNownum);
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        final String _tmpBookname;
        if (_cursor.isNull(_cursorIndexOfBookname)) {
          _tmpBookname = null;
        } else {
          _tmpBookname = _cursor.getString(_cursorIndexOfBookname);
        }
        final Date _tmpAddtime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddtime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddtime);
        }
        _tmpAddtime = DateConverter.toDate(_tmp);
        final String _tmpNextChapterId;
        if (_cursor.isNull(_cursorIndexOfNextChapterId)) {
          _tmpNextChapterId = null;
        } else {
          _tmpNextChapterId = _cursor.getString(_cursorIndexOfNextChapterId);
        }
        final int _tmpOnlyfree;
        _tmpOnlyfree = _cursor.getInt(_cursorIndexOfOnlyfree);
        final Date _tmpUpdatetime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatetime);
        }
        _tmpUpdatetime = DateConverter.toDate(_tmp_1);
        final int _tmpKeyid1;
        _tmpKeyid1 = _cursor.getInt(_cursorIndexOfKeyid1);
        final String _tmpKeyinfor1;
        if (_cursor.isNull(_cursorIndexOfKeyinfor1)) {
          _tmpKeyinfor1 = null;
        } else {
          _tmpKeyinfor1 = _cursor.getString(_cursorIndexOfKeyinfor1);
        }
        final String _tmpCoverimg;
        if (_cursor.isNull(_cursorIndexOfCoverimg)) {
          _tmpCoverimg = null;
        } else {
          _tmpCoverimg = _cursor.getString(_cursorIndexOfCoverimg);
        }
        final long _tmpFilesize;
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        final int _tmpQuanben;
        _tmpQuanben = _cursor.getInt(_cursorIndexOfQuanben);
        // The same bean construction as the other reads. Keep the argument order in step with the
        // column list of the insert adapters.
        _item = new BookDownloadBean(_tmpBookid,_tmpTotalnum,_tmpNownum,_tmpFinish,_tmpBookname,_tmpAddtime,_tmpNextChapterId,_tmpOnlyfree,_tmpUpdatetime,_tmpKeyid1,_tmpKeyinfor1,_tmpCoverimg,_tmpFilesize,_tmpQuanben);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(long bookid) {
    // Performs the same suspending-transaction guard as the other methods, done before the shared
    // statement is taken.
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. If another call already holds it, a new one is compiled instead,
    // so concurrent callers do not overwrite each other's bound id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binds the id before the transaction begins. The statement's changed-row count is ignored, so
    // an unknown id is not an error.
    _stmt.bindLong(_argIndex, bookid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, once the write has finished. Skipping release would leave
      // the shared statement marked in use and force a new compile on every later call.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
