// Stand-in for Google Play Billing (com.android.billingclient, 3.x API; an app-store billing service is not
// rebuilt): it always answers unpaid.
package com.android.billingclient.api;

/** A product's details. The stand-in never creates one (the constructor is private): no product is offered. */
public final class SkuDetails {
    private SkuDetails() {}

    public String getSku() { throw none(); }

    public String getPrice() { throw none(); }

    private static IllegalStateException none() {
        return new IllegalStateException("the billing stand-in offers no products");
    }
}
