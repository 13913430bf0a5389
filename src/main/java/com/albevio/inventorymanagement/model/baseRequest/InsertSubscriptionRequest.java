/*
 * Request body for sending a purchase to the server: the SubscriptionData fields under identical
 * keys, plus user_email and token.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertSubscriptionRequest {
    /**
     * user_email comes first in the constructor, ahead of the eight purchase values in
     * SubscriptionData's order, and token comes last.
     */
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("subscriptionId") @Expose private String subscriptionId;
    @SerializedName("purchaseToken") @Expose private String purchaseToken;
    @SerializedName("orderId") @Expose private String orderId;
    /**
     * Times are strings here, so whatever format the caller chose is sent unchanged; this class
     * does no parsing or checking.
     */
    @SerializedName("purchaseTime") @Expose private String purchaseTime;
    @SerializedName("create_datetime") @Expose private String createDatetime;
    @SerializedName("update_datetime") @Expose private String updateDatetime;
    /**
     * is_active and last_activation_time share their keys with ChangeStatusSubscriptionRequest.
     */
    @SerializedName("is_active") @Expose private String isActive;
    @SerializedName("last_activation_time") @Expose private String lastActivationTime;
    @SerializedName("token") @Expose private String token;

    public InsertSubscriptionRequest(String userEmail, String subscriptionId, String purchaseToken, String orderId, String purchaseTime, String createDatetime, String updateDatetime, String isActive, String lastActivationTime, String token) {
        this.userEmail = userEmail;
        this.subscriptionId = subscriptionId;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.createDatetime = createDatetime;
        this.updateDatetime = updateDatetime;
        this.isActive = isActive;
        this.lastActivationTime = lastActivationTime;
        this.token = token;
    }
}
