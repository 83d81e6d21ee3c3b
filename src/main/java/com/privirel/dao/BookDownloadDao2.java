/*
 * Declares the Room queries for bookmark rows in the reader_mark table. They list a book's marks
 * newest first, find marks at an exact book, chapter and position, delete one mark by entity, and
 * insert a mark, overwriting it on conflict.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.BookMarkBean;

import java.util.List;

@Dao
public interface BookDownloadDao2 {
    @Query("SELECT * FROM reader_mark WHERE bookid=(:bookid) order by addtime DESC")
    List<BookMarkBean> getByBookId(int bookid);

    @Delete
    void delete(BookMarkBean bookMarkBean);

    @Query("SELECT * FROM reader_mark WHERE bookid=(:bookid) AND chapterid=(:chapterid) AND pos=(:pos)")
    List<BookMarkBean> getByPosition(int bookid, int chapterid, int pos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookMarkBean bookMarkBean);
}
