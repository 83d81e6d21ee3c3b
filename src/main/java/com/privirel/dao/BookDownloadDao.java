/*
 * Declares Room access to reader_download: callers save, list and remove download records by book
 * id, and split them by progress.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.privirel.mvp.model.entity.db.BookDownloadBean;

import java.util.List;

@Dao
public interface BookDownloadDao {

    /**
     * REPLACE overwrites any existing row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookDownloadBean bean);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(BookDownloadBean bean);

    @Query("SELECT * FROM reader_download WHERE bookid=(:bookid)")
    List<BookDownloadBean> getByBookId(long bookid);

    /**
     * A row with nownum 5 and totalnum 10 lands here; at 10 of 10 it moves to getFinished, while a
     * row with NULL in either column matches neither query.
     */
    @Query("SELECT * FROM reader_download WHERE nownum < totalnum order by bookid DESC")
    List<BookDownloadBean> getUnfinished();

    @Query("SELECT * FROM reader_download WHERE nownum >= totalnum order by bookid DESC")
    List<BookDownloadBean> getFinished();

    @Query("SELECT * FROM reader_download order by bookid DESC")
    List<BookDownloadBean> getAll();

    @Delete
    void deleteList(List<BookDownloadBean> beans);

    @Query("DELETE FROM reader_download WHERE bookid=(:bookid)")
    void deleteById(long bookid);
}
