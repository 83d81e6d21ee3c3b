/*
 * Implements RewardDao against the gor_dialog table of a Room database, turning GorDialog objects
 * into bound SQL parameters and cursor rows back into GorDialog objects. The constructor builds
 * three statement adapters over one RoomDatabase. insert runs the replace-on-conflict adapter
 * inside its own transaction. getAll and findByType each borrow a pooled query, map every row with
 * the same column-by-column null checks, and hand the query back in a finally block. Columns are
 * always bound and read in the order id, type, title, cycle, lasttime.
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

import com.privirel.mvp.model.entity.db.GorDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GorDialogDaoImpl implements RewardDao {
  /**
   * Database handle shared by every adapter and query; transactions and query execution go through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Adapter whose insert aborts on a key conflict instead of overwriting the stored row.
   */
  private final EntityInsertionAdapter<GorDialog> __insertionAdapterOfGorDialog;

  /**
   * Adapter whose insert replaces any row that conflicts on a unique key; insert uses this one, so
   * writing a dialog that collides with an existing row overwrites it.
   */
  private final EntityInsertionAdapter<GorDialog> __insertionAdapterOfGorDialog_1;

  /**
   * Adapter that rewrites the row matched by id; bind fills six parameters, the five new values
   * followed by the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<GorDialog> __updateAdapterOfGorDialog;

  public GorDialogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGorDialog = new EntityInsertionAdapter<GorDialog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `gor_dialog` (`id`,`type`,`title`,`cycle`,`lasttime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GorDialog value) {
        // Parameters are 1-based; a null id is bound as SQL NULL, and each nullable field follows
        // the same null-or-value pattern at its own position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // cycle has no null branch, unlike the other fields, and is always written as an integer.
        stmt.bindLong(4, value.getCycle());
        if (value.getLasttime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLasttime());
        }
      }
    };
    this.__insertionAdapterOfGorDialog_1 = new EntityInsertionAdapter<GorDialog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `gor_dialog` (`id`,`type`,`title`,`cycle`,`lasttime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GorDialog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getCycle());
        if (value.getLasttime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLasttime());
        }
      }
    };
    this.__updateAdapterOfGorDialog = new EntityDeletionOrUpdateAdapter<GorDialog>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `gor_dialog` SET `id` = ?,`type` = ?,`title` = ?,`cycle` = ?,`lasttime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GorDialog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getCycle());
        if (value.getLasttime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLasttime());
        }
        // Parameter 6 feeds WHERE id = ?; with a null id the clause compares against NULL, which
        // is never true in SQL, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a plain number or String and needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<GorDialog> findByType(final String type) {
    // Example: findByType("x") binds x at position 1 and returns every row whose type equals it;
    // findByType(null) binds NULL, and since type = NULL is never true the result is an empty
    // list.
    final String _sql = "SELECT * FROM gor_dialog WHERE type=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Fails fast if the caller is inside a suspending Room transaction, where this blocking query
    // must not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop; a missing column throws instead
      // of reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
      final int _cursorIndexOfLasttime = CursorUtil.getColumnIndexOrThrow(_cursor, "lasttime");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<GorDialog> _result = new ArrayList<GorDialog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GorDialog _item;
        final Long _tmpId;
        // Each nullable column is checked with isNull first, so a stored NULL becomes a Java null
        // in the entity.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCycle;
        // cycle is read with getInt and no null check, matching how it is bound.
        _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
        final String _tmpLasttime;
        if (_cursor.isNull(_cursorIndexOfLasttime)) {
          _tmpLasttime = null;
        } else {
          _tmpLasttime = _cursor.getString(_cursorIndexOfLasttime);
        }
        _item = new GorDialog(_tmpId,_tmpType,_tmpTitle,_tmpCycle,_tmpLasttime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final GorDialog gorDialog) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, matching the REPLACE conflict strategy declared on
      // RewardDao.insert.
      __insertionAdapterOfGorDialog_1.insert(gorDialog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GorDialog> getAll() {
    final String _sql = "SELECT * FROM gor_dialog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
      final int _cursorIndexOfLasttime = CursorUtil.getColumnIndexOrThrow(_cursor, "lasttime");
      final List<GorDialog> _result = new ArrayList<GorDialog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GorDialog _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCycle;
        _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
        final String _tmpLasttime;
        if (_cursor.isNull(_cursorIndexOfLasttime)) {
          _tmpLasttime = null;
        } else {
          _tmpLasttime = _cursor.getString(_cursorIndexOfLasttime);
        }
        _item = new GorDialog(_tmpId,_tmpType,_tmpTitle,_tmpCycle,_tmpLasttime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
