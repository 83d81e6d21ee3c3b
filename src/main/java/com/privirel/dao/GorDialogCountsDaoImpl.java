/*
 * Persists and reads gor_dialog_counts rows through Room, where each row holds an id, a day string
 * and an int number. insert writes through an INSERT OR REPLACE adapter inside a transaction, so a
 * row that conflicts with an existing one on a unique key overwrites it. findByDay runs a pooled
 * one-argument query and maps every matching row into a GorDialogCounts.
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

import com.privirel.mvp.model.entity.db.GorDialogCounts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GorDialogCountsDaoImpl implements PayBillDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GorDialogCounts> __insertionAdapterOfGorDialogCounts;

  private final EntityInsertionAdapter<GorDialogCounts> __insertionAdapterOfGorDialogCounts_1;

  private final EntityDeletionOrUpdateAdapter<GorDialogCounts> __updateAdapterOfGorDialogCounts;

  public GorDialogCountsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGorDialogCounts = new EntityInsertionAdapter<GorDialogCounts>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `gor_dialog_counts` (`id`,`day`,`number`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GorDialogCounts value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        stmt.bindLong(3, value.getNumber());
      }
    };
    // The adapter used by insert. On a uniqueness conflict the existing row is removed and this
    // one written in its place.
    this.__insertionAdapterOfGorDialogCounts_1 = new EntityInsertionAdapter<GorDialogCounts>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `gor_dialog_counts` (`id`,`day`,`number`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GorDialogCounts value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        // number is a primitive int, so it is bound unconditionally with no NULL branch.
        stmt.bindLong(3, value.getNumber());
      }
    };
    this.__updateAdapterOfGorDialogCounts = new EntityDeletionOrUpdateAdapter<GorDialogCounts>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `gor_dialog_counts` SET `id` = ?,`day` = ?,`number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GorDialogCounts value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        stmt.bindLong(3, value.getNumber());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  /**
   * No type converters are needed: the columns map straight to Long, String and int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final GorDialogCounts dialogCounts) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If binding or execution throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGorDialogCounts_1.insert(dialogCounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GorDialogCounts> findByDay(final String day) {
    // A null day binds NULL, and day = NULL matches nothing in SQL, so findByDay(null) returns an
    // empty list.
    final String _sql = "SELECT * FROM gor_dialog_counts WHERE day=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (day == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once; a missing one throws rather than misreading data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      // No matches gives an empty list, never null.
      final List<GorDialogCounts> _result = new ArrayList<GorDialogCounts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GorDialogCounts _item;
        final Long _tmpId;
        // id is read as a Long behind an isNull guard, so an absent id stays null instead of
        // becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        final int _tmpNumber;
        // There is no isNull guard here because the entity field is a primitive int.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item = new GorDialogCounts(_tmpId,_tmpDay,_tmpNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, returning the pooled query and freeing the cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
