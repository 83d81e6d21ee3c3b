package com.privirel.mvp.model.entity;

/**
 * A status code and a message, both read-only once filled.
 */
public class GorCommentEntity {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
