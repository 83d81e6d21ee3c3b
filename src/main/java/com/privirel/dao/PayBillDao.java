/*
 * Declares Room access to gor_dialog_counts: an insert that replaces conflicting rows, and a
 * lookup of every row for one day.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.GorDialogCounts;

import java.util.List;

@Dao
public interface PayBillDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(GorDialogCounts counts);

  @Query("SELECT * FROM gor_dialog_counts WHERE day=(:day)")
  List<GorDialogCounts> findByDay(String day);
}
