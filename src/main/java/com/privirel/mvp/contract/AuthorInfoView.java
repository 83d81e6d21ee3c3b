/*
 * Callbacks for author info: success hands over raw JSON text, and failure carries nothing.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;

public interface AuthorInfoView extends BaseView {
    void gor_authorInfoSuccess(String json);
    void gor_authorInfoFailed();
}
