/*
 * Implements ZipFileDao over the zip_file table, whose rows hold three string columns: file, cer
 * and sign. insert writes one ZipFile through the replace-on-conflict adapter in a transaction.
 * deleteAll clears the table with a reused compiled DELETE. getAll reads every row into a list,
 * mapping NULL columns to null fields. Binding and reading both use the fixed order file, cer,
 * sign.
 */
package com.privirel.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privirel.mvp.model.entity.db.ZipFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ZipFileDaoImpl implements ZipFileDao {
  private final RoomDatabase __db;

  /**
   * Aborts on a conflicting key rather than overwriting the stored row.
   */
  private final EntityInsertionAdapter<ZipFile> __insertionAdapterOfZipFile;

  /**
   * Replaces a conflicting row; this is the adapter insert runs.
   */
  private final EntityInsertionAdapter<ZipFile> __insertionAdapterOfZipFile_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ZipFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZipFile = new EntityInsertionAdapter<ZipFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `zip_file` (`file`,`cer`,`sign`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZipFile value) {
        // Every column is nullable, so each position takes either SQL NULL or the string; the
        // three positions must stay aligned with the column list in createQuery.
        if (value.getFile() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFile());
        }
        if (value.getCer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCer());
        }
        if (value.getSign() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSign());
        }
      }
    };
    this.__insertionAdapterOfZipFile_1 = new EntityInsertionAdapter<ZipFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `zip_file` (`file`,`cer`,`sign`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZipFile value) {
        if (value.getFile() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFile());
        }
        if (value.getCer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCer());
        }
        if (value.getSign() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSign());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM zip_file";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ZipFile dislikeControl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: inserting a ZipFile whose sign is null binds file and cer as strings and NULL at
      // position 3; if the write throws, the transaction ends without being marked successful and
      // is rolled back.
      __insertionAdapterOfZipFile_1.insert(dislikeControl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally, so it is
    // reused even after a failed delete.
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
  public List<ZipFile> getAll() {
    final String _sql = "SELECT * FROM zip_file";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast inside a suspending Room transaction, where this blocking read must not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name once; a schema lacking one of these columns throws here.
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfCer = CursorUtil.getColumnIndexOrThrow(_cursor, "cer");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      // Presized to the row count; no rows gives an empty list.
      final List<ZipFile> _result = new ArrayList<ZipFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZipFile _item;
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        final String _tmpCer;
        if (_cursor.isNull(_cursorIndexOfCer)) {
          _tmpCer = null;
        } else {
          _tmpCer = _cursor.getString(_cursorIndexOfCer);
        }
        final String _tmpSign;
        if (_cursor.isNull(_cursorIndexOfSign)) {
          _tmpSign = null;
        } else {
          _tmpSign = _cursor.getString(_cursorIndexOfSign);
        }
        _item = new ZipFile(_tmpFile,_tmpCer,_tmpSign);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the cursor and the pooled query whether or not mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
