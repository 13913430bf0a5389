/*
 * Carries one purchase record as eight strings, each tagged with the JSON key Gson reads and
 * writes, so the object can be turned into JSON and back. All values are set together in the
 * constructor and only read afterwards through getters. No field is parsed, so times and the
 * active flag stay in whatever string form the caller passed.
 */
package com.albevio.inventorymanagement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The last purchase, kept in Mypref ("SUBSCRIPTIONDATA") until the server has it. */
public class SubscriptionData {
    /**
     * These keys match InsertSubscriptionRequest field for field, except that the request also
     * adds user_email and token, so values can be copied across without renaming.
     */
    @SerializedName("subscriptionId") @Expose private String subscriptionId;
    @SerializedName("purchaseToken") @Expose private String purchaseToken;
    @SerializedName("orderId") @Expose private String orderId;
    @SerializedName("purchaseTime") @Expose private String purchaseTime;
    @SerializedName("create_datetime") @Expose private String create_datetime;
    @SerializedName("update_datetime") @Expose private String update_datetime;
    @SerializedName("is_active") @Expose private String is_active;
    @SerializedName("last_activation_time") @Expose private String last_activation_time;

    /**
     * Argument order matches the field order; since every parameter is a String, a swapped pair
     * still compiles.
     */
    public SubscriptionData(String subscriptionId, String purchaseToken, String orderId, String purchaseTime,
                            String create_datetime, String update_datetime, String is_active, String last_activation_time) {
        this.subscriptionId = subscriptionId;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.create_datetime = create_datetime;
        this.update_datetime = update_datetime;
        this.is_active = is_active;
        this.last_activation_time = last_activation_time;
    }

    public String getSubscriptionId() { return subscriptionId; }
    public String getPurchaseToken() { return purchaseToken; }
    public String getOrderId() { return orderId; }
    public String getPurchaseTime() { return purchaseTime; }
    public String getCreate_datetime() { return create_datetime; }
    public String getUpdate_datetime() { return update_datetime; }
    /**
     * Returned exactly as stored; no conversion to a boolean happens here.
     */
    public String getIs_active() { return is_active; }
    public String getLast_activation_time() { return last_activation_time; }
}
