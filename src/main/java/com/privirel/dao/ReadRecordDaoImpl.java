/*
 * Data access for the read_record table. id is bound with no null branch, date is stored as a Long
 * timestamp through DateConverter, and time is a nullable Long. insert and update each run their
 * adapter inside a database transaction, which commits only if the statement completes. getById
 * reads the matching rows outside any transaction and turns each stored timestamp back into a
 * Date.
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
import com.privirel.mvp.model.entity.db.ReadRecordLength;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class ReadRecordDaoImpl implements GorDialogDao {
  private final RoomDatabase db;

  /**
   * INSERT OR ABORT: inserting an id that breaks a constraint fails instead of overwriting the
   * stored row.
   */
  private final EntityInsertionAdapter<ReadRecordLength> insertAdapter;

  /**
   * UPDATE OR REPLACE matched on id: if the new values clash with another row's unique constraint,
   * that other row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<ReadRecordLength> updateAdapter;

  public ReadRecordDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<ReadRecordLength>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `read_record` (`id`,`date`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReadRecordLength value) {
        // Unlike date and time, id has no null branch. getById likewise reads it back as a
        // primitive long.
        statement.bindLong(1, value.getId());
        final Long _tmp;
        // DateConverter turns the Date into a Long. If it returns null, the column is bound as
        // NULL.
        _tmp = DateConverter.toTimestamp(value.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (value.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getTime());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReadRecordLength>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `read_record` SET `id` = ?,`date` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReadRecordLength value) {
        statement.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (value.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getTime());
        }
        // The WHERE clause uses the same id being written, so the row is located by that id.
        statement.bindLong(4, value.getId());
      }
    };
  }

  /**
   * DateConverter is called directly in the bind and read code, so this returns an empty list of
   * converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(ReadRecordLength readRecordLength) {
    // Rejects a call made inside a suspending transaction. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(readRecordLength);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(ReadRecordLength readRecordLength) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the count of changed rows, and that count is dropped here. An id that
      // matches no row updates nothing and raises no error.
      updateAdapter.handle(readRecordLength);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ReadRecordLength> getById(long id) {
    final String _sql = "SELECT * FROM read_record WHERE id=(?)";
    // One bind argument: the id fills the single ? placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Returns a list, not a single record. An id with no row gives an empty list.
      final List<ReadRecordLength> _result = new ArrayList<ReadRecordLength>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadRecordLength _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpDate;
        final Long _tmp;
        // A NULL date reaches DateConverter.toDate as null rather than being read as 0.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item = new ReadRecordLength(_tmpId,_tmpDate,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
