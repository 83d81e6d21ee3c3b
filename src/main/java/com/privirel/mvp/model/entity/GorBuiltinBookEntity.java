package com.privirel.mvp.model.entity;

import java.io.Serializable;

public class GorBuiltinBookEntity implements Serializable {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
