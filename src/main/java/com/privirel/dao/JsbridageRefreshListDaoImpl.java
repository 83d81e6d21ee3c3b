/*
 * Implements JsbridageRefreshDao for the js_refresh_list table, whose rows hold two string
 * columns, urls and open. insert writes one row through the replace-on-conflict adapter inside a
 * transaction. deleteAll runs a reused DELETE statement in a transaction. getAll borrows a pooled
 * query, maps each row to a JsbridageRefreshList with null checks, and returns the statement in a
 * finally block.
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

import com.privirel.mvp.model.entity.db.JsbridageRefreshList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class JsbridageRefreshListDaoImpl implements JsbridageRefreshDao {
  private final RoomDatabase __db;

  /**
   * Adapter that aborts on a conflicting key rather than overwriting.
   */
  private final EntityInsertionAdapter<JsbridageRefreshList> __insertionAdapterOfJsbridageRefreshList;

  /**
   * Replace-on-conflict adapter used by insert, matching the REPLACE strategy declared on the
   * interface.
   */
  private final EntityInsertionAdapter<JsbridageRefreshList> __insertionAdapterOfJsbridageRefreshList_1;

  /**
   * Updates the row matched by urls; the third parameter repeats urls for the WHERE clause, so a
   * null urls matches no row because NULL never equals NULL in SQL.
   */
  private final EntityDeletionOrUpdateAdapter<JsbridageRefreshList> __updateAdapterOfJsbridageRefreshList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JsbridageRefreshListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJsbridageRefreshList = new EntityInsertionAdapter<JsbridageRefreshList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `js_refresh_list` (`urls`,`open`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsbridageRefreshList value) {
        if (value.getUrls() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrls());
        }
        if (value.getOpen() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOpen());
        }
      }
    };
    this.__insertionAdapterOfJsbridageRefreshList_1 = new EntityInsertionAdapter<JsbridageRefreshList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `js_refresh_list` (`urls`,`open`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsbridageRefreshList value) {
        if (value.getUrls() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrls());
        }
        if (value.getOpen() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOpen());
        }
      }
    };
    this.__updateAdapterOfJsbridageRefreshList = new EntityDeletionOrUpdateAdapter<JsbridageRefreshList>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `js_refresh_list` SET `urls` = ?,`open` = ? WHERE `urls` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsbridageRefreshList value) {
        if (value.getUrls() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrls());
        }
        if (value.getOpen() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOpen());
        }
        if (value.getUrls() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrls());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM js_refresh_list";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final JsbridageRefreshList jsbridageRefreshList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
      // so no partial write remains.
      __insertionAdapterOfJsbridageRefreshList_1.insert(jsbridageRefreshList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it in finally, so the compiled statement
    // is reused even when the delete fails; the row count from executeUpdateDelete is dropped.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<JsbridageRefreshList> getAll() {
    final String _sql = "SELECT * FROM js_refresh_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called inside a suspending Room transaction, where this blocking read must
    // not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once; a missing column throws before any row is read.
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      // Sized to the row count; an empty table returns an empty list.
      final List<JsbridageRefreshList> _result = new ArrayList<JsbridageRefreshList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JsbridageRefreshList _item;
        final String _tmpUrls;
        // A NULL urls or open becomes a Java null in the constructed object.
        if (_cursor.isNull(_cursorIndexOfUrls)) {
          _tmpUrls = null;
        } else {
          _tmpUrls = _cursor.getString(_cursorIndexOfUrls);
        }
        final String _tmpOpen;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmpOpen = null;
        } else {
          _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
        }
        _item = new JsbridageRefreshList(_tmpUrls,_tmpOpen);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool whether or not mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }
}
