/*
 * Callbacks for feedback: the correction types to choose from, then the result of committing
 * feedback.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorCorrectionTypeEntity;

public interface FeedbackView extends BaseView {

    void gor_getCorrectionTypeSuccess(GorCorrectionTypeEntity bean);

    /**
     * Commit success reuses the correction type entity.
     */
    void gor_commitFeedBackSuccess(GorCorrectionTypeEntity bean);

    void gor_commitFeedBackError();
}
