/*
 * Stores and reads unlock_chp_db rows for UnlockChpBean entities through Room, where each row
 * holds a bid, num, chapter_id, date_cur and chaping_num. insert writes through an INSERT OR
 * REPLACE adapter, and update rewrites the row whose bid equals the entity's bid. getByBid runs a
 * pooled query and maps each row back into an entity. Each write runs in its own transaction on
 * the one RoomDatabase, and every method blocks the caller.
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

import com.privirel.mvp.model.entity.db.UnlockChpBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnlockChpDaoImpl implements RewardVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnlockChpBean> __insertionAdapterOfUnlockChpBean;

  private final EntityInsertionAdapter<UnlockChpBean> __insertionAdapterOfUnlockChpBean_1;

  private final EntityDeletionOrUpdateAdapter<UnlockChpBean> __updateAdapterOfUnlockChpBean;

  public UnlockChpDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnlockChpBean = new EntityInsertionAdapter<UnlockChpBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `unlock_chp_db` (`bid`,`num`,`chapter_id`,`date_cur`,`chaping_num`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockChpBean value) {
        if (value.getBid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBid());
        }
        if (value.getNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNum());
        }
        if (value.getChapter_iid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapter_iid());
        }
        if (value.getDate_cur() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_cur());
        }
        if (value.getChaping_num() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChaping_num());
        }
      }
    };
    // The adapter used by insert. A row that conflicts on a unique key is replaced rather than
    // aborting the statement.
    this.__insertionAdapterOfUnlockChpBean_1 = new EntityInsertionAdapter<UnlockChpBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unlock_chp_db` (`bid`,`num`,`chapter_id`,`date_cur`,`chaping_num`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockChpBean value) {
        // Nullable getters are bound with bindNull when they return null. Positions 1 to 5 follow
        // the column list in the SQL, so the two must change together.
        if (value.getBid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBid());
        }
        if (value.getNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNum());
        }
        // getChapter_iid supplies the chapter_id column.
        if (value.getChapter_iid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapter_iid());
        }
        if (value.getDate_cur() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_cur());
        }
        if (value.getChaping_num() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChaping_num());
        }
      }
    };
    // The adapter used by update. It matches the row by the entity's bid, which is bound again as
    // parameter 6, and overwrites all five columns. OR REPLACE lets the new values displace any
    // other row they would collide with on a unique constraint.
    this.__updateAdapterOfUnlockChpBean = new EntityDeletionOrUpdateAdapter<UnlockChpBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `unlock_chp_db` SET `bid` = ?,`num` = ?,`chapter_id` = ?,`date_cur` = ?,`chaping_num` = ? WHERE `bid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockChpBean value) {
        if (value.getBid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBid());
        }
        if (value.getNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNum());
        }
        if (value.getChapter_iid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapter_iid());
        }
        if (value.getDate_cur() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_cur());
        }
        if (value.getChaping_num() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChaping_num());
        }
        // Parameter 6 feeds the WHERE clause. A null bid binds NULL, which matches no row, so such
        // an update changes nothing.
        if (value.getBid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBid());
        }
      }
    };
  }

  /**
   * No type converters are required; every column is a String or Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UnlockChpBean unlockChpBean) {
    __db.assertNotSuspendingTransaction();
    // The insert is wrapped in a transaction so a failure skips setTransactionSuccessful and
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnlockChpBean_1.insert(unlockChpBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UnlockChpBean> getByBid(final long bid) {
    final String _sql = "SELECT * FROM unlock_chp_db WHERE bid=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A primitive long cannot be null, so it is bound directly with no NULL branch.
    _statement.bindLong(1, bid);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, before the loop. The chapter_id column feeds the
      // entity's chapter_iid value.
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfChapterIid = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfDateCur = CursorUtil.getColumnIndexOrThrow(_cursor, "date_cur");
      final int _cursorIndexOfChapingNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chaping_num");
      // Presized from the row count. No match returns an empty list, not null.
      final List<UnlockChpBean> _result = new ArrayList<UnlockChpBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnlockChpBean _item;
        final String _tmpBid;
        if (_cursor.isNull(_cursorIndexOfBid)) {
          _tmpBid = null;
        } else {
          _tmpBid = _cursor.getString(_cursorIndexOfBid);
        }
        final Integer _tmpNum;
        // num and chaping_num are read behind isNull, so a NULL stays null instead of reading as
        // 0.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpChapter_iid;
        if (_cursor.isNull(_cursorIndexOfChapterIid)) {
          _tmpChapter_iid = null;
        } else {
          _tmpChapter_iid = _cursor.getString(_cursorIndexOfChapterIid);
        }
        final String _tmpDate_cur;
        if (_cursor.isNull(_cursorIndexOfDateCur)) {
          _tmpDate_cur = null;
        } else {
          _tmpDate_cur = _cursor.getString(_cursorIndexOfDateCur);
        }
        final Integer _tmpChaping_num;
        if (_cursor.isNull(_cursorIndexOfChapingNum)) {
          _tmpChaping_num = null;
        } else {
          _tmpChaping_num = _cursor.getInt(_cursorIndexOfChapingNum);
        }
        // Arguments follow the column order: bid, num, chapter id, date_cur, chaping_num.
        _item = new UnlockChpBean(_tmpBid,_tmpNum,_tmpChapter_iid,_tmpDate_cur,_tmpChaping_num);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always closes the cursor and returns the pooled query, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final UnlockChpBean unlockChp) {
    __db.assertNotSuspendingTransaction();
    // handle returns the number of rows changed, which is ignored. An entity whose bid matches no
    // row updates nothing and raises no error.
    __db.beginTransaction();
    try {
      __updateAdapterOfUnlockChpBean.handle(unlockChp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
