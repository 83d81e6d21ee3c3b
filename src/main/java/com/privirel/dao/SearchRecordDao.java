/*
 * Declares Room access to search_record: replacing inserts, lookups by tag and page or by name, a
 * newest-first listing and a full clear.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.SearchRecord;

import java.util.List;

@Dao
public interface SearchRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchRecord record);

    @Query("SELECT * FROM search_record WHERE tag_id=(:tagId) AND related_page=(:relatedPage)")
    List<SearchRecord> findByTagIdAndRelatedPage(String tagId, String relatedPage);

    @Query("SELECT * FROM search_record WHERE name=(:name)")
    List<SearchRecord> findByName(String name);

    /**
     * Sorted newest first by insert_time; deleteAll below empties the table in one statement.
     */
    @Query("SELECT * FROM search_record order by insert_time DESC")
    List<SearchRecord> getAll();

    @Query("DELETE FROM search_record")
    void deleteAll();
}
