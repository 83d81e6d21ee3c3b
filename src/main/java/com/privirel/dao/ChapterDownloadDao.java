/*
 * Declares a Room DAO with no methods, which RewardDaoImpl implements.
 */
package com.privirel.dao;

import androidx.room.Dao;

@Dao
public interface ChapterDownloadDao {
}
