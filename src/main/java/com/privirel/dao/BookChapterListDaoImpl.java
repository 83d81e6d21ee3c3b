/*
 * Implements BookChpListDao over the book_chplist_new table, following the same
 * adapter-and-transaction pattern as the chapter info DAO. Here the id is a boxed Long that may be
 * null. The addtime Date is stored as a Long through DateConverter.toTimestamp and read back
 * through DateConverter.toDate. insert writes one bean with the replace adapter and delete removes
 * a list of beans by id, each inside a transaction on __db. getChaptersByBookId maps the rows for
 * one bookid back into beans.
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

import com.privirel.db.DateConverter;
import com.privirel.mvp.model.entity.db.BookChpListNewBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookChapterListDaoImpl implements BookChpListDao {
  // Database shared by all adapters and queries here, and the owner of every transaction they run
  // in.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookChpListNewBean> __insertionAdapterOfBookChpListNewBean;

  private final EntityInsertionAdapter<BookChpListNewBean> __insertionAdapterOfBookChpListNewBean_1;

  private final EntityDeletionOrUpdateAdapter<BookChpListNewBean> __deletionAdapterOfBookChpListNewBean;

  private final EntityDeletionOrUpdateAdapter<BookChpListNewBean> __updateAdapterOfBookChpListNewBean;

  public BookChapterListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Abort-on-conflict insert. Unlike the chapter info table there is no nullif, so the id is
    // bound exactly as the bean holds it.
    this.__insertionAdapterOfBookChpListNewBean = new EntityInsertionAdapter<BookChpListNewBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `book_chplist_new` (`id`,`bookid`,`bookfile`,`catelogcontent`,`addtime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChpListNewBean value) {
        // The id is a Long, so a null id is bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getBookid());
        if (value.getBookfile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookfile());
        }
        if (value.getCatelogcontent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatelogcontent());
        }
        final Long _tmp;
        // The Date is converted to a Long timestamp first, and a null result is stored as NULL in
        // addtime.
        _tmp = DateConverter.toTimestamp(value.getAddtime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    // Replace-on-conflict insert, used by insert: a bean whose key already exists overwrites that
    // row.
    this.__insertionAdapterOfBookChpListNewBean_1 = new EntityInsertionAdapter<BookChpListNewBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_chplist_new` (`id`,`bookid`,`bookfile`,`catelogcontent`,`addtime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChpListNewBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getBookid());
        if (value.getBookfile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookfile());
        }
        if (value.getCatelogcontent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatelogcontent());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getAddtime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    // Deletes by id. A bean with a null id binds NULL, and "id = NULL" matches no row in SQL, so
    // such a bean deletes nothing.
    this.__deletionAdapterOfBookChpListNewBean = new EntityDeletionOrUpdateAdapter<BookChpListNewBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `book_chplist_new` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChpListNewBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites all five columns of the row matched by id, replacing any row that clashes.
    this.__updateAdapterOfBookChpListNewBean = new EntityDeletionOrUpdateAdapter<BookChpListNewBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `book_chplist_new` SET `id` = ?,`bookid` = ?,`bookfile` = ?,`catelogcontent` = ?,`addtime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChpListNewBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getBookid());
        if (value.getBookfile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookfile());
        }
        if (value.getCatelogcontent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatelogcontent());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getAddtime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // The sixth parameter is the WHERE id and repeats the value bound to the first, so the key
        // is not changed by the update.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  // Lists no converter classes. Date conversion happens through the direct static DateConverter
  // calls in the adapters and the query.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BookChpListNewBean bookChapterBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookChpListNewBean_1.insert(bookChapterBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<BookChpListNewBean> bookChapterBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookChpListNewBean.handleMultiple(bookChapterBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookChpListNewBean> getChaptersByBookId(int bookid) {
    final String _sql = "SELECT * FROM book_chplist_new WHERE bookid=(?)";
    // Pooled query with one argument slot, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookid);
    __db.assertNotSuspendingTransaction();
    // Runs uncopied with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookid");
      final int _cursorIndexOfBookfile = CursorUtil.getColumnIndexOrThrow(_cursor, "bookfile");
      final int _cursorIndexOfCatelogcontent = CursorUtil.getColumnIndexOrThrow(_cursor, "catelogcontent");
      final int _cursorIndexOfAddtime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
      final List<BookChpListNewBean> _result = new ArrayList<BookChpListNewBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookChpListNewBean _item;
        final Long _tmpId;
        // A NULL id is kept as a null Long rather than being read as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpBookid;
        _tmpBookid = _cursor.getInt(_cursorIndexOfBookid);
        final String _tmpBookfile;
        if (_cursor.isNull(_cursorIndexOfBookfile)) {
          _tmpBookfile = null;
        } else {
          _tmpBookfile = _cursor.getString(_cursorIndexOfBookfile);
        }
        final String _tmpCatelogcontent;
        if (_cursor.isNull(_cursorIndexOfCatelogcontent)) {
          _tmpCatelogcontent = null;
        } else {
          _tmpCatelogcontent = _cursor.getString(_cursorIndexOfCatelogcontent);
        }
        final Date _tmpAddtime;
        // addtime is read into a nullable Long first, so a NULL cell stays null before it is
        // passed to DateConverter.toDate.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddtime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddtime);
        }
        _tmpAddtime = DateConverter.toDate(_tmp);
        // Arguments follow the bean constructor's order: id, bookid, bookfile, catalog content,
        // addtime.
        _item = new BookChpListNewBean(_tmpId,_tmpBookid,_tmpBookfile,_tmpCatelogcontent,_tmpAddtime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
