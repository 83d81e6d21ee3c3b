/*
 * Exposes status, url and updatePackageName as public fields, with no methods.
 */
package com.privirel.mvp.model.entity;

public class GorVersionEntity {

    public int status;
    public String url;
    public String updatePackageName;
}
