// Stand-in for the Google Play Billing library (com.android.billingclient), a billing service
// that is not rebuilt here: a purchase the store made.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String orderId;
    private final String packageName;
    private final String productId;
    private final String purchaseToken;

    /**
     * The library builds a Purchase from its JSON and signature instead.
     */
    public Purchase(String orderId, String packageName, String productId, String purchaseToken) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
