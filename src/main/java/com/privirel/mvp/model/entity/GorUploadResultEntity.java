/*
 * Holds a status, a message and a url string, each returned unchanged; unset strings read as null.
 */
package com.privirel.mvp.model.entity;

public class GorUploadResultEntity {

    private int status;
    private String message;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
