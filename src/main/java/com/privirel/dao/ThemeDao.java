/*
 * Declares the Room operations on the recent_read table that RecentReadDaoImpl carries out: reads
 * newest first or by bookid, bulk delete by bookid, insert and update.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.privirel.mvp.model.entity.db.RecentReadBean;

import java.util.List;

@Dao
public interface ThemeDao {
    @Query("SELECT * FROM recent_read order by recenttime DESC")
    List<RecentReadBean> getAll();

    @Query("SELECT * FROM recent_read WHERE bookid=(:bookid)")
    List<RecentReadBean> getByBookId(int bookid);

    @Query("DELETE FROM recent_read WHERE bookid=(:bookid)")
    void deleteByBookId(int bookid);

    @Insert
    void insertRecentRead(RecentReadBean recent_read);

    /**
     * REPLACE lets an update that clashes with another row's unique value replace that row rather
     * than fail.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateRecentRead(RecentReadBean recent_read);
}
