package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.privirel.mvp.model.entity.db.ShelfItemBean;

import java.util.List;

/**
 * Room DAO for the book_shelf table.
 */
@Dao
public interface ShelfDao {
    /**
     * Delete a shelf book by id.
     *
     */
    @Query("DELETE FROM book_shelf WHERE bookid=(:bookid)")
    void deleteById(int bookid);

    /**
     * Update a shelf book.
     *
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ShelfItemBean shelfItem);

    /**
     * Delete a shelf book.
     *
     */
    @Delete
    void delete(ShelfItemBean shelfItem);

    /**
     * Insert a shelf book in the database.
     *
     */
    @Insert
    void insert(ShelfItemBean shelfItem);

    /**
     * Get books by id.
     *
     */
    @Query("SELECT * FROM book_shelf WHERE bookid=(:bookid)")
    List<ShelfItemBean> getById(int bookid);


    /**
     * Get all books, most recently read first.
     *
     */
    @Query("SELECT * FROM book_shelf order by readdate DESC")
    List<ShelfItemBean> getAllByReadDate();

    /**
     * Get books whose bookfile contains the given text.
     *
     */
    @Query("SELECT * FROM book_shelf WHERE bookfile LIKE '%' || :bookfile || '%' ")
    List<ShelfItemBean> getByFileName(String bookfile);

}
