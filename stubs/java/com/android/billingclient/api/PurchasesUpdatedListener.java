// Stand-in for the Google Play Billing library (com.android.billingclient), a billing service
// that is not rebuilt here: the answer to a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
