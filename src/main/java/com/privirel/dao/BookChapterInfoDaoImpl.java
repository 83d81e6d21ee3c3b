/*
 * Implements BookChpInfoDao over the book_chapter_info table. The constructor builds four
 * statement adapters on the shared RoomDatabase: an abort-on-conflict insert, a
 * replace-on-conflict insert, a delete by id and an update by id. Each adapter binds the bean's
 * nine fields in the same column order. The write methods run their adapter call inside one
 * transaction on __db, which commits only if no exception is thrown. getChaptersByBookId turns the
 * cursor rows for one bookid back into beans by column name.
 */
package com.privirel.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privirel.mvp.model.entity.db.BookChpInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookChapterInfoDaoImpl implements BookChpInfoDao {
  // Database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookChpInfoBean> __insertionAdapterOfBookChpInfoBean;

  private final EntityInsertionAdapter<BookChpInfoBean> __insertionAdapterOfBookChpInfoBean_1;

  private final EntityDeletionOrUpdateAdapter<BookChpInfoBean> __deletionAdapterOfBookChpInfoBean;

  private final EntityDeletionOrUpdateAdapter<BookChpInfoBean> __updateAdapterOfBookChpInfoBean;

  public BookChapterInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Abort-on-conflict insert: if a row breaks a constraint, the statement fails rather than
    // overwriting.
    this.__insertionAdapterOfBookChpInfoBean = new EntityInsertionAdapter<BookChpInfoBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0. For example, id 0 is written as NULL
        // and id 7 is written as 7. If id is the integer primary key, SQLite then picks a new key
        // for that row.
        return "INSERT OR ABORT INTO `book_chapter_info` (`id`,`chaptername`,`bookid`,`isvipchapter`,`category_id`,`previouschapterid`,`nextchapterid`,`chaptercategoryname`,`isorder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChpInfoBean value) {
        // Parameter positions 1 to 9 follow the column list above, so the order of the bind calls
        // must match it.
        stmt.bindLong(1, value.getId());
        // Nullable String fields are bound with bindNull when null instead of being passed to
        // bindString.
        if (value.getChaptername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChaptername());
        }
        // These getters return numbers that are bound as longs without a null check.
        stmt.bindLong(3, value.getBookid());
        stmt.bindLong(4, value.getIsvipchapter());
        stmt.bindLong(5, value.getCategory_id());
        if (value.getPreviouschapterid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviouschapterid());
        }
        if (value.getNextchapterid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNextchapterid());
        }
        if (value.getChaptercategoryname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChaptercategoryname());
        }
        stmt.bindLong(9, value.getIsorder());
      }
    };
    // Replace-on-conflict insert: a row that clashes on a constraint is removed and the new row is
    // written in its place. Both insertChapter and insertChapters use this adapter.
    this.__insertionAdapterOfBookChpInfoBean_1 = new EntityInsertionAdapter<BookChpInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_chapter_info` (`id`,`chaptername`,`bookid`,`isvipchapter`,`category_id`,`previouschapterid`,`nextchapterid`,`chaptercategoryname`,`isorder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChpInfoBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getChaptername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChaptername());
        }
        stmt.bindLong(3, value.getBookid());
        stmt.bindLong(4, value.getIsvipchapter());
        stmt.bindLong(5, value.getCategory_id());
        if (value.getPreviouschapterid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviouschapterid());
        }
        if (value.getNextchapterid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNextchapterid());
        }
        if (value.getChaptercategoryname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChaptercategoryname());
        }
        stmt.bindLong(9, value.getIsorder());
      }
    };
    // Deletes by id alone, so only the bean's id matters and its other fields are ignored.
    this.__deletionAdapterOfBookChpInfoBean = new EntityDeletionOrUpdateAdapter<BookChpInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `book_chapter_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChpInfoBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Updates every column of the row whose id matches, replacing any row that clashes on a
    // constraint.
    this.__updateAdapterOfBookChpInfoBean = new EntityDeletionOrUpdateAdapter<BookChpInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `book_chapter_info` SET `id` = ?,`chaptername` = ?,`bookid` = ?,`isvipchapter` = ?,`category_id` = ?,`previouschapterid` = ?,`nextchapterid` = ?,`chaptercategoryname` = ?,`isorder` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChpInfoBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getChaptername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChaptername());
        }
        stmt.bindLong(3, value.getBookid());
        stmt.bindLong(4, value.getIsvipchapter());
        stmt.bindLong(5, value.getCategory_id());
        if (value.getPreviouschapterid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviouschapterid());
        }
        if (value.getNextchapterid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNextchapterid());
        }
        if (value.getChaptercategoryname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChaptercategoryname());
        }
        stmt.bindLong(9, value.getIsorder());
        // Parameter 10 feeds the WHERE clause. Because it gets the same id as parameter 1, the SET
        // leaves the key unchanged. For example, a bean with id 12 updates the row with id 12 and
        // keeps it as 12.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  // No type converter classes are needed, because every column here is a number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteChapters(final List<BookChpInfoBean> BookChpInfoBeans) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookChpInfoBean.handleMultiple(BookChpInfoBeans);
      // Marks the transaction for commit. If handleMultiple throws, this step is skipped and
      // endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChapters(final List<BookChpInfoBean> BookChpInfoBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookChpInfoBean_1.insert(BookChpInfoBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChapter(final BookChpInfoBean BookChpInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookChpInfoBean_1.insert(BookChpInfoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookChpInfoBean> getChaptersByBookId(int bookid) {
    final String _sql = "SELECT * FROM book_chapter_info WHERE bookid=(?)";
    // Takes a pooled query with one argument slot. It is given back through release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookid);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChaptername = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptername");
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfIsvipchapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isvipchapter");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPreviouschapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "previouschapterid");
      final int _cursorIndexOfNextchapterid = CursorUtil.getColumnIndexOrThrow(_cursor, "nextchapterid");
      final int _cursorIndexOfChaptercategoryname = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptercategoryname");
      final int _cursorIndexOfIsorder = CursorUtil.getColumnIndexOrThrow(_cursor, "isorder");
      // The list is sized to the row count up front.
      final List<BookChpInfoBean> _result = new ArrayList<BookChpInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookChpInfoBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpChaptername;
        // Nullable text columns are checked with isNull, so a NULL cell becomes a null String.
        if (_cursor.isNull(_cursorIndexOfChaptername)) {
          _tmpChaptername = null;
        } else {
          _tmpChaptername = _cursor.getString(_cursorIndexOfChaptername);
        }
        final int _tmpBookid;
        _tmpBookid = _cursor.getInt(_cursorIndexOfBookid);
        final int _tmpIsvipchapter;
        _tmpIsvipchapter = _cursor.getInt(_cursorIndexOfIsvipchapter);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpPreviouschapterid;
        if (_cursor.isNull(_cursorIndexOfPreviouschapterid)) {
          _tmpPreviouschapterid = null;
        } else {
          _tmpPreviouschapterid = _cursor.getString(_cursorIndexOfPreviouschapterid);
        }
        final String _tmpNextchapterid;
        if (_cursor.isNull(_cursorIndexOfNextchapterid)) {
          _tmpNextchapterid = null;
        } else {
          _tmpNextchapterid = _cursor.getString(_cursorIndexOfNextchapterid);
        }
        final String _tmpChaptercategoryname;
        if (_cursor.isNull(_cursorIndexOfChaptercategoryname)) {
          _tmpChaptercategoryname = null;
        } else {
          _tmpChaptercategoryname = _cursor.getString(_cursorIndexOfChaptercategoryname);
        }
        final int _tmpIsorder;
        _tmpIsorder = _cursor.getInt(_cursorIndexOfIsorder);
        // Constructor arguments must follow the bean's declared parameter order: id, name, bookid,
        // vip flag, category, previous, next, category name, order flag.
        _item = new BookChpInfoBean(_tmpId,_tmpChaptername,_tmpBookid,_tmpIsvipchapter,_tmpCategory_id,_tmpPreviouschapterid,_tmpNextchapterid,_tmpChaptercategoryname,_tmpIsorder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws, so the pooled
      // query is always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
