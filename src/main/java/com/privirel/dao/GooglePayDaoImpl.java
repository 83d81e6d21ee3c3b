/*
 * Stores and reads google_pay rows for GPayBill records through a Room database. Writes go through
 * a prepared INSERT OR REPLACE adapter inside a transaction. Deletions reuse one shared compiled
 * DELETE statement. The two read methods run pooled queries and map each cursor row back into a
 * GPayBill. Every method blocks the calling thread and works on the single RoomDatabase handed to
 * the constructor.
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

import com.privirel.mvp.model.entity.db.GPayBill;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GooglePayDaoImpl implements GorDialogCountsDao {
  /**
   * Every statement and query in this class is compiled against and run on this database, and
   * insert and deleteByPayId open and close their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds one GPayBill into the six-column INSERT OR REPLACE. A row that collides with an existing
   * one on a unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<GPayBill> __insertionAdapterOfGPayBill;

  private final EntityDeletionOrUpdateAdapter<GPayBill> __updateAdapterOfGPayBill;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPayId;

  /**
   * Only prepares the helper objects here; each one compiles its SQL when first acquired.
   */
  public GooglePayDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGPayBill = new EntityInsertionAdapter<GPayBill>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `google_pay` (`recp`,`id`,`payid`,`packageName`,`productid`,`orderid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GPayBill value) {
        // Each nullable getter is checked because a SQL NULL has to be bound with bindNull.
        // Placeholder positions 1 to 6 follow the column list in createQuery, so reordering one
        // means reordering the other.
        if (value.getRecp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecp());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          // id is bound as a 64-bit integer, and both read methods load it back with getInt into
          // an Integer.
          stmt.bindLong(2, value.getId());
        }
        if (value.getPayid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayid());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageName());
        }
        if (value.getProductid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductid());
        }
        if (value.getOrderid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderid());
        }
      }
    };
    this.__updateAdapterOfGPayBill = new EntityDeletionOrUpdateAdapter<GPayBill>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `google_pay` SET `recp` = ?,`id` = ?,`payid` = ?,`packageName` = ?,`productid` = ?,`orderid` = ? WHERE `recp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GPayBill value) {
        if (value.getRecp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecp());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getPayid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayid());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageName());
        }
        if (value.getProductid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductid());
        }
        if (value.getOrderid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderid());
        }
        if (value.getRecp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRecp());
        }
      }
    };
    // A single-parameter delete. The same compiled statement is acquired and released around each
    // deleteByPayId call so it can be reused.
    this.__preparedStmtOfDeleteByPayId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM google_pay WHERE payid=(?)";
        return _query;
      }
    };
  }

  /**
   * Reports that none of these queries need type converters, since every column maps directly to a
   * String or Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final GPayBill googlePay) {
    // Throws if called from within a suspending transaction's coroutine context, where this
    // blocking access is not permitted.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction. If bind or execution throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGPayBill.insert(googlePay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GPayBill> getByRecipientPayIdProduct(final String recp, final String payid,
      final String productid) {
    // An equality test against a bound NULL is never true in SQL. So passing null for any of the
    // three arguments returns an empty list instead of matching rows with NULL in that column.
    final String _sql = "SELECT * FROM google_pay WHERE recp =(?) AND payid=(?) AND productid=(?)";
    // Borrows a pooled query object with three bind slots; the finally block releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (recp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, recp);
    }
    if (payid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, payid);
    }
    if (productid == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, productid);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of silently reading the wrong field.
      final int _cursorIndexOfRecp = CursorUtil.getColumnIndexOrThrow(_cursor, "recp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPayid = CursorUtil.getColumnIndexOrThrow(_cursor, "payid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      final int _cursorIndexOfOrderid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderid");
      // Presized from the row count. With no matching rows the loop never runs, and an empty list
      // is returned, not null.
      final List<GPayBill> _result = new ArrayList<GPayBill>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GPayBill _item;
        final String _tmpRecp;
        if (_cursor.isNull(_cursorIndexOfRecp)) {
          _tmpRecp = null;
        } else {
          _tmpRecp = _cursor.getString(_cursorIndexOfRecp);
        }
        final Integer _tmpId;
        // isNull is checked first because getInt would turn a NULL id into 0, and a stored NULL
        // could no longer be told apart from a real 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPayid;
        if (_cursor.isNull(_cursorIndexOfPayid)) {
          _tmpPayid = null;
        } else {
          _tmpPayid = _cursor.getString(_cursorIndexOfPayid);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpProductid;
        if (_cursor.isNull(_cursorIndexOfProductid)) {
          _tmpProductid = null;
        } else {
          _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        }
        final String _tmpOrderid;
        if (_cursor.isNull(_cursorIndexOfOrderid)) {
          _tmpOrderid = null;
        } else {
          _tmpOrderid = _cursor.getString(_cursorIndexOfOrderid);
        }
        // Constructor arguments go id, payid, packageName, productid, recp, orderid, which differs
        // from the column order read above. Keep this call aligned with GPayBill's constructor
        // when either changes.
        _item = new GPayBill(_tmpId,_tmpPayid,_tmpPackageName,_tmpProductid,_tmpRecp,_tmpOrderid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByPayId(final String payid) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. It is released in the finally block
    // after endTransaction, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPayId.acquire();
    if (payid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, payid);
    }
    __db.beginTransaction();
    try {
      // The count of removed rows is ignored. A payid that matches nothing, or a null payid,
      // simply deletes no rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPayId.release(_stmt);
    }
  }

  @Override
  public List<GPayBill> getAll() {
    final String _sql = "SELECT * FROM google_pay";
    // Reads the whole table with no arguments, so the pooled query is acquired with zero bind
    // slots. The column mapping below mirrors getByRecipientPayIdProduct.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecp = CursorUtil.getColumnIndexOrThrow(_cursor, "recp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPayid = CursorUtil.getColumnIndexOrThrow(_cursor, "payid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
      final int _cursorIndexOfOrderid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderid");
      // An empty table yields an empty list, never null.
      final List<GPayBill> _result = new ArrayList<GPayBill>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GPayBill _item;
        final String _tmpRecp;
        if (_cursor.isNull(_cursorIndexOfRecp)) {
          _tmpRecp = null;
        } else {
          _tmpRecp = _cursor.getString(_cursorIndexOfRecp);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPayid;
        if (_cursor.isNull(_cursorIndexOfPayid)) {
          _tmpPayid = null;
        } else {
          _tmpPayid = _cursor.getString(_cursorIndexOfPayid);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpProductid;
        if (_cursor.isNull(_cursorIndexOfProductid)) {
          _tmpProductid = null;
        } else {
          _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        }
        final String _tmpOrderid;
        if (_cursor.isNull(_cursorIndexOfOrderid)) {
          _tmpOrderid = null;
        } else {
          _tmpOrderid = _cursor.getString(_cursorIndexOfOrderid);
        }
        // Same argument order as in getByRecipientPayIdProduct, with recp passed fifth.
        _item = new GPayBill(_tmpId,_tmpPayid,_tmpPackageName,_tmpProductid,_tmpRecp,_tmpOrderid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
