/*
 * Declares Room operations on the google_pay table of GPayBill rows. They insert with overwrite on
 * conflict, look up bills matching recp, payid and productid together, delete every bill with a
 * given payid, and read all rows.
 */
package com.privirel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privirel.mvp.model.entity.db.GPayBill;

import java.util.List;

@Dao
public interface GorDialogCountsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GPayBill bill);

    @Query("SELECT * FROM google_pay WHERE recp =(:recp) AND payid=(:payid) AND productid=(:productid)")
    List<GPayBill> getByRecipientPayIdProduct(String recp,String payid,String productid);

    @Query("DELETE FROM google_pay WHERE payid=(:payid)")
    void deleteByPayId(String payid);

    @Query("SELECT * FROM google_pay")
    List<GPayBill> getAll();
}
