/*
 * Holds two ints, status and entrance, both 0 when unset.
 */
package com.privirel.mvp.model.entity;

public class WisTransferEntranceEntity {

    private int status;
    private int entrance;

    public int getStatus() {
        return status;
    }

    public int getEntrance() {
        return entrance;
    }
}
