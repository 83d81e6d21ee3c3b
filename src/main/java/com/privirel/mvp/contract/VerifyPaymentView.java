/*
 * Single callback that reports a payment's verification status for a product id.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;

public interface VerifyPaymentView extends BaseView {
    void gor_verifyPaymentResult(String productId, String status);

}
