/*
 * Declares Room operations on zip_file: an insert that replaces conflicting rows, a read of every
 * row, and a delete that clears the table.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.ZipFile;

import java.util.List;

@Dao
public interface ZipFileDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(ZipFile zipFile);

  @Query("SELECT * FROM zip_file")
  List<ZipFile> getAll();

  @Query("DELETE FROM zip_file")
  void deleteAll();
}
