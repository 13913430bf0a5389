// Stand-in for Google Play Billing (com.android.billingclient, 3.x API; an app-store billing service is not
// rebuilt): it always answers unpaid.
package com.android.billingclient.api;

/** What launchBillingFlow is asked to buy; the stand-in refuses every flow, so the choice is not kept. */
public final class BillingFlowParams {
    public @interface ProrationMode {
        int IMMEDIATE_WITH_TIME_PRORATION = 1;
    }

    private BillingFlowParams() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private Builder() {}

        public Builder setSkuDetails(SkuDetails skuDetails) { return this; }

        public Builder setOldSku(String oldSku, String purchaseToken) { return this; }

        public Builder setReplaceSkusProrationMode(int replaceSkusProrationMode) { return this; }

        public BillingFlowParams build() { return new BillingFlowParams(); }
    }
}
