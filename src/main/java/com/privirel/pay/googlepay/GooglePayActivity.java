/*
 * Runs one Google Play purchase for a server order and hands the store's receipt to the server for
 * verification. Extras are read in gor_baseConfigView, then gor_initBaseData connects the
 * BillingClient. A ready connection launches the purchase flow, whose outcome arrives in
 * onPurchasesUpdated. Each purchase is saved through the presenter and then verified, and the
 * presenter's answer comes back in gor_verifyPaymentResult. Billing failures end the screen
 * through gor_payFailed, and a verification answer ends it too.
 */
package com.privirel.pay.googlepay;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.privirel.R;
import com.privirel.base.BaseActivity;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.GooglePayInjectorImpl;
import com.privirel.event.EventKeys;
import com.privirel.mvp.contract.VerifyPaymentView;
import com.privirel.mvp.model.entity.db.GPayBill;
import com.privirel.mvp.presenter.PaymentPresenter;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.ToastUtils;

import org.json.JSONObject;

import java.util.List;

/**
 * Google Play purchase of the H5 pay page (extras payid: the server's order, productid, dingyue:
 * a subscription). The store's purchase is kept as a GPayBill until the server has verified it
 * (status 2); a bill the server did not confirm stays for HomeActivity's re-check.
 */
public class GooglePayActivity extends BaseActivity<PaymentPresenter> implements VerifyPaymentView, PurchasesUpdatedListener {
    private String payId;
    private String productId;
    private boolean subscribe;
    private BillingClient billingClient;

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_google_pay;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        GooglePayInjectorImpl.builder().appComponent(appComponent).build().injectGooglePayActivity(this);
    }

    @Override
    protected void gor_baseConfigView() {
        payId = getIntent().getStringExtra("payid");
        productId = getIntent().getStringExtra("productid");
        subscribe = getIntent().getBooleanExtra("dingyue", false);
    }

    @Override
    protected void gor_initBaseData() {
        // Without an order or a product there is nothing to buy, so the screen closes before any
        // billing connection is made. billingClient then stays null, which onDestroy allows for.
        if (TextUtils.isEmpty(payId) || TextUtils.isEmpty(productId)) {
            finish();
            return;
        }
        // The listener is this activity, so purchase results land in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    gor_launchPurchase();
                } else {
                    gor_payFailed("支付服务不可用");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection ends the purchase attempt instead of reconnecting.
                gor_payFailed("支付服务不可用");
            }
        });
    }

    private void gor_launchPurchase() {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductId(productId)
                .setProductType(subscribe ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                .setObfuscatedAccountId(payId)
                .build();
        BillingResult result = billingClient.launchBillingFlow(this, params);
        // A flow that cannot start fails at once; otherwise the result comes later through
        // onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            gor_payFailed("支付失败");
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A non-OK code, or OK with no purchases, counts as a failure; only USER_CANCELED gets the
        // cancelled message.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null || purchases.isEmpty()) {
            gor_payFailed(result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED ? "支付已取消" : "支付失败");
            return;
        }
        for (Purchase purchase : purchases) {
            // The bill is stored before the verification call, so a purchase whose verification
            // never succeeds is still on record with its token and order id.
            mPresenter.saveBill(new GPayBill(null, payId, purchase.getPackageName(), productId, purchase.getPurchaseToken(), purchase.getOrderId()));
            mPresenter.verifyPayment(payId, purchase.getPurchaseToken(), productId, purchase.getPackageName(), purchase.getOrderId());
        }
    }

    /**
     * The server's answer to the verification: status 2 is paid.
     */
    @Override
    public void gor_verifyPaymentResult(String json, String payid) {
        // Status defaults to 0, so an empty or unparsable answer is handled as not yet paid rather
        // than throwing.
        int status = 0;
        try {
            if (!TextUtils.isEmpty(json)) {
                status = new JSONObject(json).optInt("status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (status == 2) {
            // Only a paid order is removed through the presenter and announced on PAY_SUCCESS to
            // listening screens.
            mPresenter.removeOrder(payid);
            LiveDataBus.get().with(EventKeys.PAY_SUCCESS).postValue(new EventKeys.TipMarker());
            ToastUtils.show(GorAppUtils.convertLocaleText("充值成功"));
        } else {
            ToastUtils.show(GorAppUtils.convertLocaleText("订单验证中，请稍后查看"));
        }
        // The screen closes after either answer.
        finish();
    }

    private void gor_payFailed(String message) {
        ToastUtils.show(GorAppUtils.convertLocaleText(message));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onDestroy();
    }
}
