/*
 * Row of zip_file keyed by a file name, holding that file's certificate and signature as strings,
 * with a setter for each.
 */
package com.privirel.mvp.model.entity.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded offline web package file with its certificate and signature.
 */
@Entity(tableName = "zip_file")
public class ZipFile {

    /**
     * The table holds at most one certificate and signature per file name, and the name must not
     * be null; the class shares its simple name with java.util.zip.ZipFile, so code using both
     * must qualify one.
     */
    @PrimaryKey
    @NonNull
    private String file;
    private String cer;
    private String sign;

    public ZipFile() {
    }

    public ZipFile(String file, String cer, String sign) {
        this.file = file;
        this.cer = cer;
        this.sign = sign;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getCer() {
        return cer;
    }

    public void setCer(String cer) {
        this.cer = cer;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
