/*
 * Declares Room access to the reward_video_count table: a plain insert, an update that replaces on
 * conflict, and a lookup of rows by their date column.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.privirel.mvp.model.entity.db.RewardVideoCount;

import java.util.List;

@Dao
public interface BookmarkDao {

  @Insert
  void insert(RewardVideoCount bookmarkBean);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  void update(RewardVideoCount bookmarkBean);

  /**
   * The date is matched as an exact string, so it must use the same format as the stored values.
   */
  @Query("SELECT * FROM reward_video_count WHERE date=(:date)")
  List<RewardVideoCount> getRewardVideoCountByDate(String date);
}
