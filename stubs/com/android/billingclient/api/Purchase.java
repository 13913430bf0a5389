// Stand-in for Google Play Billing (com.android.billingclient, 3.x API; an app-store billing service is not
// rebuilt): it always answers unpaid.
package com.android.billingclient.api;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, read from its JSON. The stand-in's BillingClient never creates one, so nothing is ever paid. */
public final class Purchase {
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private final JSONObject mJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mJson = new JSONObject(jsonPurchaseInfo);
    }

    public int getPurchaseState() { return mJson.optInt("purchaseState"); }

    public String getSku() { return mJson.optString("productId"); }

    public String getPurchaseToken() { return mJson.optString("purchaseToken"); }

    public String getOrderId() { return mJson.optString("orderId"); }

    public long getPurchaseTime() { return mJson.optLong("purchaseTime"); }

    public boolean isAcknowledged() { return mJson.optBoolean("acknowledged"); }

    /** The answer of BillingClient.queryPurchases. */
    public static final class PurchasesResult {
        private final List<Purchase> mPurchases;

        PurchasesResult(List<Purchase> purchases) { mPurchases = purchases; }

        public List<Purchase> getPurchasesList() { return mPurchases; }
    }
}
