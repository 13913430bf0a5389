// Stand-in for Google Play Billing (com.android.billingclient, 3.x API; an app-store billing service is not
// rebuilt): it always answers unpaid.
package com.android.billingclient.api;

/** Which purchase to acknowledge; there are none, so acknowledgePurchase always answers ITEM_NOT_OWNED. */
public final class AcknowledgePurchaseParams {
    private AcknowledgePurchaseParams() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private Builder() {}

        public Builder setPurchaseToken(String purchaseToken) { return this; }

        public AcknowledgePurchaseParams build() { return new AcknowledgePurchaseParams(); }
    }
}
