/*
 * Data access for the js_bridage_router table, whose three columns id, key and value hold the
 * bean's id, key and filename. The constructor prepares reusable statements bound to one
 * RoomDatabase: an insert that aborts on conflict, an insert that replaces, an update matched by
 * id, and a delete of every row. getAll runs a new query on each call and builds one bean per row.
 * It looks columns up by name, so the order of columns in the table does not matter.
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

import com.privirel.mvp.model.entity.db.JsbridageRouterBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class JsbridgeRouterDaoImpl implements JsbridageRouterDao {
  private final RoomDatabase db;

  /**
   * INSERT OR ABORT: if the new row breaks a constraint, the insert fails instead of overwriting
   * the existing row.
   */
  private final EntityInsertionAdapter<JsbridageRouterBean> insertAdapter;

  /**
   * Binds exactly as insertAdapter does, but a conflicting row is deleted and replaced by the new
   * values.
   */
  private final EntityInsertionAdapter<JsbridageRouterBean> insertOrReplaceAdapter;

  /**
   * Binds the bean's id twice, once as the new value and once in the WHERE clause, so the row is
   * found by the id it already has.
   */
  private final EntityDeletionOrUpdateAdapter<JsbridageRouterBean> updateAdapter;

  /**
   * SharedSQLiteStatement compiles the DELETE once and reuses it on later calls.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public JsbridgeRouterDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<JsbridageRouterBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `js_bridage_router` (`id`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, JsbridageRouterBean value) {
        // Parameters are 1-based. Each nullable getter binds NULL explicitly, because bindLong
        // would unbox a null Long and throw.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getKey());
        }
        // The bean's filename goes into the column named value. getAll reads it back from that
        // same column.
        if (value.getFilename() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFilename());
        }
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<JsbridageRouterBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `js_bridage_router` (`id`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, JsbridageRouterBean value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getKey());
        }
        if (value.getFilename() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFilename());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<JsbridageRouterBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `js_bridage_router` SET `id` = ?,`key` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, JsbridageRouterBean value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getKey());
        }
        if (value.getFilename() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFilename());
        }
        // This fourth parameter feeds WHERE id. With a null id the clause becomes id = NULL, which
        // matches no row, so the update changes nothing.
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM js_bridage_router";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converters are needed, since every column is read and written as a Long
   * or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<JsbridageRouterBean> getAll() {
    final String _sql = "SELECT * FROM js_bridage_router";
    // Takes a pooled query object with zero bind arguments. The finally block must release it to
    // return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if this blocking query is called inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // Runs with no copy of the cursor and no cancellation signal, so rows are read straight from
    // the live cursor.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Presizes the list to the row count. An empty table gives an empty list, never null.
      final List<JsbridageRouterBean> _result = new ArrayList<JsbridageRouterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JsbridageRouterBean _item;
        final Long _tmpId;
        // A NULL column stays null instead of becoming getLong's 0, so a missing id can still be
        // told apart from id 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item = new JsbridageRouterBean(_tmpId,_tmpKey,_tmpFilename);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
