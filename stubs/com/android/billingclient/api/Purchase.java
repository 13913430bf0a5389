// Stand-in for Google Play Billing (com.android.billingclient, 3.x API; an app-store billing service is not
// rebuilt): it always answers unpaid.
package com.android.billingclient.api;

import java.util.List;

/** A purchase. The stand-in never creates one (the constructor is private), so nothing is ever paid. */
public final class Purchase {
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private Purchase() {}

    public int getPurchaseState() { throw none(); }

    public String getSku() { throw none(); }

    public String getPurchaseToken() { throw none(); }

    public String getOrderId() { throw none(); }

    public long getPurchaseTime() { throw none(); }

    public boolean isAcknowledged() { throw none(); }

    private static IllegalStateException none() {
        return new IllegalStateException("the billing stand-in has no purchases");
    }

    /** The answer of BillingClient.queryPurchases. */
    public static final class PurchasesResult {
        private final List<Purchase> mPurchases;

        PurchasesResult(List<Purchase> purchases) { mPurchases = purchases; }

        public List<Purchase> getPurchasesList() { return mPurchases; }
    }
}
