/*
 * Declares the Room queries that read, save and remove rows of the book_chapter_info table, where
 * lookups and grouping are by bookid.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.BookChpInfoBean;

import java.util.List;

@Dao
public interface BookChpInfoDao {
    @Query("SELECT * FROM book_chapter_info WHERE bookid=(:bookid)")
    List<BookChpInfoBean> getChaptersByBookId(int bookid);

    /**
     * REPLACE overwrites a chapter row whose key already exists instead of failing, so saving the
     * same list twice leaves one copy of each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChapters(List<BookChpInfoBean> chaptersList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChapter(BookChpInfoBean book_chapter_info);

    @Delete
    void deleteChapters(List<BookChpInfoBean> chaptersList);
}
