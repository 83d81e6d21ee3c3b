/*
 * Declares Room DAO access to js_router: clear all rows, or insert a list of rows, replacing any
 * conflicting ones.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.JsArgsList;

import java.util.List;

@Dao
public interface UnlockChapterDao {

    @Query("DELETE FROM js_router")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<JsArgsList> beans);
}
