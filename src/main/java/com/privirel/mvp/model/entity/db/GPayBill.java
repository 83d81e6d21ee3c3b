/*
 * Holds one store purchase as a row of google_pay, built through the six-argument constructor and
 * read through getters; after construction only the receipt can be changed.
 */
package com.privirel.mvp.model.entity.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A Google Play purchase not yet confirmed by the server, keyed by its receipt.
 */
@Entity(tableName = "google_pay")
public class GPayBill {

    /**
     * The receipt string is the key, so the table holds at most one row per receipt, and it must
     * not be null.
     */
    @PrimaryKey
    @NonNull
    private String recp;
    /**
     * Boxed, so it may be null; it is an ordinary column, not the key.
     */
    private Integer id;
    private String payid;
    private String packageName;
    private String productid;
    private String orderid;

    public GPayBill(Integer id, String payid, String packageName, String productid, String recp, String orderid) {
        this.id = id;
        this.payid = payid;
        this.packageName = packageName;
        this.productid = productid;
        this.recp = recp;
        this.orderid = orderid;
    }

    public String getRecp() {
        return recp;
    }

    /**
     * Changing the receipt changes which row this object addresses.
     */
    public void setRecp(String recp) {
        this.recp = recp;
    }

    public Integer getId() {
        return id;
    }

    public String getPayid() {
        return payid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductid() {
        return productid;
    }

    public String getOrderid() {
        return orderid;
    }
}
