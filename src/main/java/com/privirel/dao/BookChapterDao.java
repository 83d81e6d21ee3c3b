/*
 * Declares a Room query that emits once the number of rows in book_table.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface BookChapterDao {

  @Query("SELECT COUNT(*) FROM book_table")
  io.reactivex.Single<Integer> getCount();

}
