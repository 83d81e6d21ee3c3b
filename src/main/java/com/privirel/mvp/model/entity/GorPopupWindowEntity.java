/*
 * Exposes type, title, cycle and lasttime as public fields that are read and written directly.
 */
package com.privirel.mvp.model.entity;

public class GorPopupWindowEntity {

    public String type;
    public String title;
    public int cycle;
    public String lasttime;

    public GorPopupWindowEntity() {
    }
}
