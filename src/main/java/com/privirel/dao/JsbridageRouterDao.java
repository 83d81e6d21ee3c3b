/*
 * Declares a Room DAO whose single query returns every row of js_bridage_router.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.JsbridageRouterBean;

import java.util.List;

@Dao
public interface JsbridageRouterDao {

    @Query("SELECT * FROM js_bridage_router")
    List<JsbridageRouterBean> getAll();
}
