package com.privirel.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A status, a message and a list of GorBookEntity.DataBean. Serializing it works only if
 * GorBookEntity.DataBean is Serializable as well.
 */
public class GorBuiltinBookEntity implements Serializable {

    private int status;
    private String message;
    private List<GorBookEntity.DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GorBookEntity.DataBean> getData() {
        return data;
    }
}
