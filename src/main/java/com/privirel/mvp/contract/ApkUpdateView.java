/*
 * Single callback that hands over app update version info as a GorVersionEntity.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorVersionEntity;

public interface ApkUpdateView extends BaseView {
    void gor_getApkUpdateInfoResult(GorVersionEntity beanEntity);
}
