// Stand-in for the Google Play Billing library (com.android.billingclient), a billing service
// that is not rebuilt here: the answer to a connection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
