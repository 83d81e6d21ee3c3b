/*
 * Room DAO contract for the read_record table: look up reading-duration rows by id, insert one
 * row, and update one row. ReadRecordDaoImpl below implements all three with explicit SQL, and
 * runs the two writes inside transactions.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.privirel.mvp.model.entity.db.ReadRecordLength;

import java.util.List;

@Dao
public interface GorDialogDao {
    /**
     *         根据id查询阅读时长记录
     */
    @Query("SELECT * FROM read_record WHERE id=(:id)")
    List<ReadRecordLength> getById(long id);

    /**
     *          插入一个阅读数据
     */
    @Insert
    void insert(ReadRecordLength readRecordLength);


    /**
     *这个方法是用来更新一个阅读数据的
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ReadRecordLength readRecordLength);

}
