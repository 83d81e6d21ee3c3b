/*
 * Implements UnlockChapterDao for the js_router table. insert writes a whole list of JsArgsList
 * rows with replace-on-conflict in one transaction, and deleteAll empties the table with a reused
 * compiled statement. Both wrap their work in begin, mark-successful and end calls, so a failure
 * leaves the table unchanged.
 */
package com.privirel.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privirel.mvp.model.entity.db.JsArgsList;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class JsArgsListDaoImpl implements UnlockChapterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JsArgsList> __insertionAdapterOfJsArgsList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JsArgsListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJsArgsList = new EntityInsertionAdapter<JsArgsList>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique key is replaced rather than causing an error.
        return "INSERT OR REPLACE INTO `js_router` (`id`,`version`,`router`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsArgsList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
        if (value.getRouter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRouter());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM js_router";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<JsArgsList> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go into one transaction, so if any row fails none are kept; an empty list commits
      // without writing anything.
      __insertionAdapterOfJsArgsList.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned for reuse even when the delete throws.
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
}
