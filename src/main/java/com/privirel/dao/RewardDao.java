/*
 * Declares Room DAO access to gor_dialog: read all rows, read rows with a matching type, or insert
 * one, replacing any conflicting row.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.GorDialog;

import java.util.List;

@Dao
public interface RewardDao {

    @Query("SELECT * FROM gor_dialog")
    List<GorDialog> getAll();

    @Query("SELECT * FROM gor_dialog WHERE type=(:type)")
    List<GorDialog> findByType(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GorDialog user);

}
