// Stand-in for the Google Play Billing library (com.android.billingclient), a billing service
// that is not rebuilt here: what is to be bought.
package com.android.billingclient.api;

/**
 * A builder sets the product id, product type and account id on one instance, and build() returns
 * that same instance.
 */
public class BillingFlowParams {
    private String productId;
    private String productType;
    private String obfuscatedAccountId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductId(String productId) {
            params.productId = productId;
            return this;
        }

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        public Builder setObfuscatedAccountId(String accountId) {
            params.obfuscatedAccountId = accountId;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
