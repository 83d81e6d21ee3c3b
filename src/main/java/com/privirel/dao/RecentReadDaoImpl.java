/*
 * Maps RecentReadBean objects to and from rows of the recent_read table, using the Room database
 * passed to the constructor, and carries out the ThemeDao operations. The constructor builds one
 * reusable statement adapter for each kind of write. Each adapter binds bean getters to numbered
 * SQL parameters in column order. Each write method runs its adapter inside a transaction that it
 * opens and closes itself. The two read methods borrow a pooled query, walk a cursor column by
 * column into new beans, and release the cursor and the query in finally blocks.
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

import com.privirel.mvp.model.entity.db.RecentReadBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentReadDaoImpl implements ThemeDao {
  // Database shared by every adapter and method; it supplies the transactions and the compiled
  // statements that each write uses.
  private final RoomDatabase __db;

  // Plain insert used by insertRecentRead; a row that clashes with an existing key makes the
  // statement abort rather than overwrite it.
  private final EntityInsertionAdapter<RecentReadBean> __insertionAdapterOfRecentReadBean;

  // Binds columns the same way as the plain insert but uses INSERT OR REPLACE, so a conflicting
  // row is deleted and replaced by the new values.
  private final EntityInsertionAdapter<RecentReadBean> __insertionAdapterOfRecentReadBean_1;

  // Deletes a single row chosen by its id alone; the other bean fields play no part.
  private final EntityDeletionOrUpdateAdapter<RecentReadBean> __deletionAdapterOfRecentReadBean;

  // Rewrites all fourteen columns of the row whose id matches the bean's id; updateRecentRead uses
  // it.
  private final EntityDeletionOrUpdateAdapter<RecentReadBean> __updateAdapterOfRecentReadBean;

  // Reusable compiled statement for deleteByBookId; it is acquired before each use and released
  // afterwards so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  // Only stores the database and builds the adapters; no SQL runs until a method is called.
  public RecentReadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentReadBean = new EntityInsertionAdapter<RecentReadBean>(__db) {
      @Override
      public String createQuery() {
        // bind below fills the fourteen placeholders in exactly this column order, so adding or
        // moving a column means changing both the column list and every index.
        return "INSERT OR ABORT INTO `recent_read` (`id`,`bookimg`,`bookname`,`bookdesc`,`bookid`,`chapterid`,`lastchapter`,`authorname`,`lastchaptername`,`recenttime`,`currentchapter`,`chaptercount`,`isvip`,`def_cover`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentReadBean value) {
        // Nullable values get an explicit bindNull, because passing a null Long id to bindLong
        // would fail on unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBookimg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookimg());
        }
        if (value.getBookname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookname());
        }
        if (value.getBookdesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookdesc());
        }
        // bookid and chapterid are bound without a null check; getByBookId and deleteByBookId
        // match rows on this bookid column.
        stmt.bindLong(5, value.getBookid());
        stmt.bindLong(6, value.getChapterid());
        if (value.getLastchapter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastchapter());
        }
        // The bean's author value is stored in the column named authorname, not in one called
        // author.
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getLastchaptername() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastchaptername());
        }
        // recenttime is the value getAll sorts on, newest first.
        stmt.bindLong(10, value.getRecenttime());
        stmt.bindLong(11, value.getCurrentchapter());
        stmt.bindLong(12, value.getChaptercount());
        if (value.getIsvip() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsvip());
        }
        // getDefcover feeds the def_cover column; the read methods map it back into the same
        // constructor slot.
        if (value.getDefcover() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDefcover());
        }
      }
    };
    this.__insertionAdapterOfRecentReadBean_1 = new EntityInsertionAdapter<RecentReadBean>(__db) {
      @Override
      public String createQuery() {
        // Differs from the first adapter only in OR REPLACE; the bind method below has to stay
        // identical to that one, parameter for parameter.
        return "INSERT OR REPLACE INTO `recent_read` (`id`,`bookimg`,`bookname`,`bookdesc`,`bookid`,`chapterid`,`lastchapter`,`authorname`,`lastchaptername`,`recenttime`,`currentchapter`,`chaptercount`,`isvip`,`def_cover`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentReadBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBookimg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookimg());
        }
        if (value.getBookname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookname());
        }
        if (value.getBookdesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookdesc());
        }
        stmt.bindLong(5, value.getBookid());
        stmt.bindLong(6, value.getChapterid());
        if (value.getLastchapter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastchapter());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getLastchaptername() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastchaptername());
        }
        stmt.bindLong(10, value.getRecenttime());
        stmt.bindLong(11, value.getCurrentchapter());
        stmt.bindLong(12, value.getChaptercount());
        if (value.getIsvip() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsvip());
        }
        if (value.getDefcover() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDefcover());
        }
      }
    };
    this.__deletionAdapterOfRecentReadBean = new EntityDeletionOrUpdateAdapter<RecentReadBean>(__db) {
      @Override
      public String createQuery() {
        // If the id is null, the WHERE clause compares with NULL, which is never true in SQL, so
        // no row is deleted.
        return "DELETE FROM `recent_read` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentReadBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRecentReadBean = new EntityDeletionOrUpdateAdapter<RecentReadBean>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 14 carry the new values and parameter 15 is the id that finds the row.
        // With OR REPLACE, a unique-constraint clash on the new values removes the clashing row
        // instead of failing.
        return "UPDATE OR REPLACE `recent_read` SET `id` = ?,`bookimg` = ?,`bookname` = ?,`bookdesc` = ?,`bookid` = ?,`chapterid` = ?,`lastchapter` = ?,`authorname` = ?,`lastchaptername` = ?,`recenttime` = ?,`currentchapter` = ?,`chaptercount` = ?,`isvip` = ?,`def_cover` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentReadBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBookimg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookimg());
        }
        if (value.getBookname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookname());
        }
        if (value.getBookdesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookdesc());
        }
        stmt.bindLong(5, value.getBookid());
        stmt.bindLong(6, value.getChapterid());
        if (value.getLastchapter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastchapter());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getLastchaptername() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastchaptername());
        }
        stmt.bindLong(10, value.getRecenttime());
        stmt.bindLong(11, value.getCurrentchapter());
        stmt.bindLong(12, value.getChaptercount());
        if (value.getIsvip() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsvip());
        }
        if (value.getDefcover() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDefcover());
        }
        // The same id is bound again as the WHERE key, so an update never moves a row to a
        // different id, and a bean with a null id updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder for the book id; every row with that bookid is removed, not just the
        // first.
        final String _query = "DELETE FROM recent_read WHERE bookid=(?)";
        return _query;
      }
    };
  }

  // The table needs no custom type converters, so this list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByBookId(int bookid) {
    // This Room check throws if the blocking call is made inside a suspending transaction; every
    // public method here starts with it.
    this.__db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the id is bound before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookid);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is not used; a bookid with no rows simply changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement in finally keeps it available for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  @Override
  public void updateRecentRead(RecentReadBean recent_read) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and runs the UPDATE; a bean whose id matches no row leaves the table
      // unchanged and is not inserted.
      __updateAdapterOfRecentReadBean.handle(recent_read);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentRead(RecentReadBean recent_read) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR ABORT adapter, so a bean that clashes with an existing row's key throws here
      // and the transaction is rolled back.
      __insertionAdapterOfRecentReadBean.insert(recent_read);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentReadBean> getAll() {
    // Newest first: given recenttime values 100 and 200, the row with 200 comes back at index 0.
    final String _sql = "SELECT * FROM recent_read order by recenttime DESC";
    // Borrows a pooled query with zero bind arguments; the finally block below returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // Runs the query directly, without copying the cursor and without a cancellation signal; this
    // method must close the cursor itself.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of reading wrong data on each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookimg = CursorUtil.getColumnIndexOrThrow(_cursor, "bookimg");
      final int _cursorIndexOfBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "bookname");
      final int _cursorIndexOfBookdesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookdesc");
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfLastchapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastchapter");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "authorname");
      final int _cursorIndexOfLastchaptername = CursorUtil.getColumnIndexOrThrow(_cursor, "lastchaptername");
      final int _cursorIndexOfRecenttime = CursorUtil.getColumnIndexOrThrow(_cursor, "recenttime");
      final int _cursorIndexOfCurrentchapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentchapter");
      final int _cursorIndexOfChaptercount = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptercount");
      final int _cursorIndexOfIsvip = CursorUtil.getColumnIndexOrThrow(_cursor, "isvip");
      final int _cursorIndexOfDefcover = CursorUtil.getColumnIndexOrThrow(_cursor, "def_cover");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<RecentReadBean> _result = new ArrayList<RecentReadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentReadBean _item;
        final Long _tmpId;
        // Each nullable column is checked with isNull first, so a SQL NULL id stays a null Long
        // instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBookimg;
        if (_cursor.isNull(_cursorIndexOfBookimg)) {
          _tmpBookimg = null;
        } else {
          _tmpBookimg = _cursor.getString(_cursorIndexOfBookimg);
        }
        final String _tmpBookname;
        if (_cursor.isNull(_cursorIndexOfBookname)) {
          _tmpBookname = null;
        } else {
          _tmpBookname = _cursor.getString(_cursorIndexOfBookname);
        }
        final String _tmpBookdesc;
        if (_cursor.isNull(_cursorIndexOfBookdesc)) {
          _tmpBookdesc = null;
        } else {
          _tmpBookdesc = _cursor.getString(_cursorIndexOfBookdesc);
        }
        // The numeric columns are read without a null check and go straight into primitive locals.
        final int _tmpBookid;
        _tmpBookid = _cursor.getInt(_cursorIndexOfBookid);
        final int _tmpChapterid;
        _tmpChapterid = _cursor.getInt(_cursorIndexOfChapterid);
        final String _tmpLastchapter;
        if (_cursor.isNull(_cursorIndexOfLastchapter)) {
          _tmpLastchapter = null;
        } else {
          _tmpLastchapter = _cursor.getString(_cursorIndexOfLastchapter);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpLastchaptername;
        if (_cursor.isNull(_cursorIndexOfLastchaptername)) {
          _tmpLastchaptername = null;
        } else {
          _tmpLastchaptername = _cursor.getString(_cursorIndexOfLastchaptername);
        }
        final long _tmpRecenttime;
        _tmpRecenttime = _cursor.getLong(_cursorIndexOfRecenttime);
        final int _tmpCurrentchapter;
        _tmpCurrentchapter = _cursor.getInt(_cursorIndexOfCurrentchapter);
        final int _tmpChaptercount;
        _tmpChaptercount = _cursor.getInt(_cursorIndexOfChaptercount);
        final String _tmpIsvip;
        if (_cursor.isNull(_cursorIndexOfIsvip)) {
          _tmpIsvip = null;
        } else {
          _tmpIsvip = _cursor.getString(_cursorIndexOfIsvip);
        }
        final String _tmpDefcover;
        if (_cursor.isNull(_cursorIndexOfDefcover)) {
          _tmpDefcover = null;
        } else {
          _tmpDefcover = _cursor.getString(_cursorIndexOfDefcover);
        }
        // The argument order must match the RecentReadBean constructor. Several neighbouring
        // arguments are Strings, so swapping two of them would still compile but would put values
        // in the wrong fields.
        _item = new RecentReadBean(_tmpId,_tmpBookimg,_tmpBookname,_tmpBookdesc,_tmpBookid,_tmpChapterid,_tmpLastchapter,_tmpAuthor,_tmpLastchaptername,_tmpRecenttime,_tmpCurrentchapter,_tmpChaptercount,_tmpIsvip,_tmpDefcover);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentReadBean> getByBookId(int bookid) {
    // Several rows can share a bookid, so the result is a list; a bookid with no match yields an
    // empty list.
    final String _sql = "SELECT * FROM recent_read WHERE bookid=(?)";
    // The 1 reserves one bind slot, which bookid fills just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookid);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookimg = CursorUtil.getColumnIndexOrThrow(_cursor, "bookimg");
      final int _cursorIndexOfBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "bookname");
      final int _cursorIndexOfBookdesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookdesc");
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfChapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      final int _cursorIndexOfLastchapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastchapter");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "authorname");
      final int _cursorIndexOfLastchaptername = CursorUtil.getColumnIndexOrThrow(_cursor, "lastchaptername");
      final int _cursorIndexOfRecenttime = CursorUtil.getColumnIndexOrThrow(_cursor, "recenttime");
      final int _cursorIndexOfCurrentchapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentchapter");
      final int _cursorIndexOfChaptercount = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptercount");
      final int _cursorIndexOfIsvip = CursorUtil.getColumnIndexOrThrow(_cursor, "isvip");
      final int _cursorIndexOfDefcover = CursorUtil.getColumnIndexOrThrow(_cursor, "def_cover");
      final List<RecentReadBean> _result = new ArrayList<RecentReadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentReadBean _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBookimg;
        if (_cursor.isNull(_cursorIndexOfBookimg)) {
          _tmpBookimg = null;
        } else {
          _tmpBookimg = _cursor.getString(_cursorIndexOfBookimg);
        }
        final String _tmpBookname;
        if (_cursor.isNull(_cursorIndexOfBookname)) {
          _tmpBookname = null;
        } else {
          _tmpBookname = _cursor.getString(_cursorIndexOfBookname);
        }
        final String _tmpBookdesc;
        if (_cursor.isNull(_cursorIndexOfBookdesc)) {
          _tmpBookdesc = null;
        } else {
          _tmpBookdesc = _cursor.getString(_cursorIndexOfBookdesc);
        }
        final int _tmpBookid;
        _tmpBookid = _cursor.getInt(_cursorIndexOfBookid);
        final int _tmpChapterid;
        _tmpChapterid = _cursor.getInt(_cursorIndexOfChapterid);
        final String _tmpLastchapter;
        if (_cursor.isNull(_cursorIndexOfLastchapter)) {
          _tmpLastchapter = null;
        } else {
          _tmpLastchapter = _cursor.getString(_cursorIndexOfLastchapter);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpLastchaptername;
        if (_cursor.isNull(_cursorIndexOfLastchaptername)) {
          _tmpLastchaptername = null;
        } else {
          _tmpLastchaptername = _cursor.getString(_cursorIndexOfLastchaptername);
        }
        final long _tmpRecenttime;
        _tmpRecenttime = _cursor.getLong(_cursorIndexOfRecenttime);
        final int _tmpCurrentchapter;
        _tmpCurrentchapter = _cursor.getInt(_cursorIndexOfCurrentchapter);
        final int _tmpChaptercount;
        _tmpChaptercount = _cursor.getInt(_cursorIndexOfChaptercount);
        final String _tmpIsvip;
        if (_cursor.isNull(_cursorIndexOfIsvip)) {
          _tmpIsvip = null;
        } else {
          _tmpIsvip = _cursor.getString(_cursorIndexOfIsvip);
        }
        final String _tmpDefcover;
        if (_cursor.isNull(_cursorIndexOfDefcover)) {
          _tmpDefcover = null;
        } else {
          _tmpDefcover = _cursor.getString(_cursorIndexOfDefcover);
        }
        _item = new RecentReadBean(_tmpId,_tmpBookimg,_tmpBookname,_tmpBookdesc,_tmpBookid,_tmpChapterid,_tmpLastchapter,_tmpAuthor,_tmpLastchaptername,_tmpRecenttime,_tmpCurrentchapter,_tmpChaptercount,_tmpIsvip,_tmpDefcover);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite yields them, because this query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
