/*
 * Declares a Room DAO interface with no query methods.
 */
package com.privirel.dao;

import androidx.room.Dao;

@Dao
public interface JsbridageDao {
}
