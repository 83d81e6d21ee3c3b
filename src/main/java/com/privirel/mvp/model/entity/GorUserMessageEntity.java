/*
 * Holds three ints, status, has_point and _today_qiandao, each of which reads 0 when unset.
 */
package com.privirel.mvp.model.entity;

public class GorUserMessageEntity {

    private int status;
    private int has_point;
    private int _today_qiandao;

    public int getStatus() {
        return status;
    }

    public int getHas_point() {
        return has_point;
    }

    public int get_today_qiandao() {
        return _today_qiandao;
    }
}
