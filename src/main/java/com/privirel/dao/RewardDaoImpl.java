/*
 * Prepares two insert adapters on a shared RoomDatabase for the read_reward table. Both bind a
 * RewardBean's id, number, share_times, pop_times and day in that column order. The first adapter
 * aborts on a constraint conflict and the second replaces the clashing row. Each nullable field is
 * bound as SQL NULL when the bean holds null, and the two count fields are bound directly as
 * longs.
 */
package com.privirel.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privirel.mvp.model.entity.db.RewardBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RewardDaoImpl implements ChapterDownloadDao {
  // Database that both insert adapters are built on.
  private final RoomDatabase __db;

  // Abort-on-conflict insert: a row that clashes with an existing key or constraint makes the
  // statement fail.
  private final EntityInsertionAdapter<RewardBean> __insertionAdapterOfRewardBean;

  // Replace-on-conflict insert: the clashing row is deleted and this bean's values are written
  // instead.
  private final EntityInsertionAdapter<RewardBean> __insertionAdapterOfRewardBean_1;

  public RewardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRewardBean = new EntityInsertionAdapter<RewardBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `read_reward` (`id`,`number`,`share_times`,`pop_times`,`day`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardBean value) {
        // The id is bound as given, and a null id becomes NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        // share_times and pop_times are bound with no null check.
        stmt.bindLong(3, value.getShare_times());
        stmt.bindLong(4, value.getPop_times());
        if (value.getDay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDay());
        }
      }
    };
    this.__insertionAdapterOfRewardBean_1 = new EntityInsertionAdapter<RewardBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `read_reward` (`id`,`number`,`share_times`,`pop_times`,`day`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        stmt.bindLong(3, value.getShare_times());
        stmt.bindLong(4, value.getPop_times());
        if (value.getDay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDay());
        }
      }
    };
  }

  // No converter classes are needed, because every read_reward column is a number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
