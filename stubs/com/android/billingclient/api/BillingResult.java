// Stand-in for Google Play Billing (com.android.billingclient, 3.x API; an app-store billing service is not
// rebuilt): it always answers unpaid.
package com.android.billingclient.api;

public final class BillingResult {
    private final int mResponseCode;

    BillingResult(int responseCode) { mResponseCode = responseCode; }

    public int getResponseCode() { return mResponseCode; }
}
