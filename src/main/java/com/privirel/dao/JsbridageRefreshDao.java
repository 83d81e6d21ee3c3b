/*
 * Declares Room DAO access to js_refresh_list: clear every row, read them all, or insert one,
 * replacing any row that conflicts on a key.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.JsbridageRefreshList;

import java.util.List;

@Dao
public interface JsbridageRefreshDao {

    @Query("DELETE FROM js_refresh_list")
    void deleteAll();

    @Query("SELECT * FROM js_refresh_list")
    List<JsbridageRefreshList> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(JsbridageRefreshList refreshList);
}
