/*
 * Declares Room access to unlock_chp_db rows of UnlockChpBean. It inserts with overwrite on
 * conflict, fetches all rows for one bid, and updates an existing row, using REPLACE when a
 * constraint clashes.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.privirel.mvp.model.entity.db.UnlockChpBean;

import java.util.List;

@Dao
public interface RewardVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UnlockChpBean bill);

    @Query("SELECT * FROM unlock_chp_db WHERE bid=(:bid)")
    List<UnlockChpBean> getByBid(long bid);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(UnlockChpBean bookBean);
}
