/*
 * Implements the empty JsbridageDao interface while preparing three statements for the js_package
 * table: a replace-on-conflict insert, an update matched by filename, and a delete of every row.
 * getRequiredConverters reports that no type converters are needed. Both write statements use the
 * column order filename, id, crc.
 */
package com.privirel.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privirel.mvp.model.entity.db.JsbridageBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class JsbridageDaoImpl implements JsbridageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JsbridageBean> __insertionAdapterOfJsbridageBean;

  private final EntityDeletionOrUpdateAdapter<JsbridageBean> __updateAdapterOfJsbridageBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JsbridageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJsbridageBean = new EntityInsertionAdapter<JsbridageBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `js_package` (`filename`,`id`,`crc`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsbridageBean value) {
        if (value.getFilename() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilename());
        }
        // id has no null branch, so it is always stored as an integer, while filename and crc may
        // be NULL.
        stmt.bindLong(2, value.getId());
        if (value.getCrc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCrc());
        }
      }
    };
    this.__updateAdapterOfJsbridageBean = new EntityDeletionOrUpdateAdapter<JsbridageBean>(__db) {
      @Override
      public String createQuery() {
        // The fourth parameter repeats filename for the WHERE clause, so SET and WHERE always
        // receive the same filename; a null filename compares as NULL and matches no row.
        return "UPDATE OR REPLACE `js_package` SET `filename` = ?,`id` = ?,`crc` = ? WHERE `filename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsbridageBean value) {
        if (value.getFilename() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilename());
        }
        stmt.bindLong(2, value.getId());
        if (value.getCrc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCrc());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilename());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM js_package";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
