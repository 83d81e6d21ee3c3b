/*
 * Declares Room access to book_chplist_new: a replace-on-conflict insert of one row, deletion of a
 * list of rows by key, and lookup of every row with a given bookid.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.BookChpListNewBean;

import java.util.List;

@Dao
public interface BookChpListDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(BookChpListNewBean bookChapterBean);

  @Delete
  void delete(List<BookChpListNewBean> bookChapterBeans);

  @Query("SELECT * FROM book_chplist_new WHERE bookid=(:bookid)")
  List<BookChpListNewBean> getChaptersByBookId(int bookid);
}
