/*
 * Persists RewardVideoCount objects, each a date string and an integer number, in
 * reward_video_count through Room. The constructor builds three statement adapters over the shared
 * database: an aborting insert, a replacing insert and an update that matches rows by date. update
 * and insert each run one adapter inside a transaction that commits only if the adapter returns
 * without throwing. getRewardVideoCountByDate runs synchronously on the caller's thread and maps
 * matching rows into a new list.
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

import com.privirel.mvp.model.entity.db.RewardVideoCount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RewardVideoCountDaoImpl implements BookmarkDao {
    private final RoomDatabase __db;

    private final EntityDeletionOrUpdateAdapter<RewardVideoCount> __updateAdapterOfRewardVideoCount;

    /**
     * Replacing insert: a row whose key collides is deleted and the new one written.
     */
    private final EntityInsertionAdapter<RewardVideoCount> __insertionAdapterOfRewardVideoCount_1;

    /**
     * Aborting insert: a key collision fails the statement instead of overwriting.
     */
    private final EntityInsertionAdapter<RewardVideoCount> __insertionAdapterOfRewardVideoCount;

    public RewardVideoCountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfRewardVideoCount = new EntityInsertionAdapter<RewardVideoCount>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, RewardVideoCount value) {
                // bindString does not accept null, so a null date is bound as SQL NULL.
                if (value.getDate() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDate());
                }
                statement.bindLong(2, value.getNumber());
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `reward_video_count` (`date`,`number`) VALUES (?,?)";
            }
        };
        __insertionAdapterOfRewardVideoCount_1 = new EntityInsertionAdapter<RewardVideoCount>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, RewardVideoCount value) {
                if (value.getDate() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDate());
                }
                statement.bindLong(2, value.getNumber());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `reward_video_count` (`date`,`number`) VALUES (?,?)";
            }
        };
        __updateAdapterOfRewardVideoCount = new EntityDeletionOrUpdateAdapter<RewardVideoCount>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, RewardVideoCount value) {
                if (value.getDate() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDate());
                }
                // The date is bound twice, at index 1 for the SET list and at index 3 for the
                // WHERE match; a bean with number 4 sets number to 4 on the row with the same
                // date.
                statement.bindLong(2, value.getNumber());
                if (value.getDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDate());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `reward_video_count` SET `date` = ?,`number` = ? WHERE `date` = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void update(final RewardVideoCount rewardVideoCount) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed and the value is dropped, so updating a
            // date with no row changes nothing and raises no error.
            __updateAdapterOfRewardVideoCount.handle(rewardVideoCount);
            __db.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was skipped because the adapter threw, endTransaction
            // rolls back and the table is left unchanged.
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final RewardVideoCount rewardVideoCount) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // OR ABORT: a row that breaks a constraint makes insert throw, and the transaction is
            // rolled back.
            __insertionAdapterOfRewardVideoCount.insert(rewardVideoCount);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<RewardVideoCount> getRewardVideoCountByDate(String date) {
        final String _sql = "SELECT * FROM reward_video_count WHERE date=(?)";
        // Takes a pooled query object with one argument slot; it is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null date binds NULL, and date = NULL matches no row in SQL, so the result is an empty
        // list.
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so SELECT * works whatever the column order; a missing
            // column throws.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            // Sized to the row count; when no row matches, an empty list is returned, never null.
            final List<RewardVideoCount> _result = new ArrayList<RewardVideoCount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RewardVideoCount _item;
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                _item = new RewardVideoCount(_tmpDate,_tmpNumber);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing after close returns the query object to Room's pool for reuse.
            _statement.release();
        }
    }
}
