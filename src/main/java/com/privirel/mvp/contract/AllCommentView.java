/*
 * Callbacks a screen implements to receive the full comment list, or a bare failure signal.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorAllCommentEntity;

public interface AllCommentView extends BaseView {

    void gor_getAllCommentSuccess(GorAllCommentEntity entity);
    void gor_fiald();
}
