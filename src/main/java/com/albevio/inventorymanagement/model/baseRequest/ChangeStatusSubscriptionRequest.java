/*
 * Builds the JSON body for changing a subscription's status: the constructor sets all five fields,
 * and Gson writes them under the keys in @SerializedName.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeStatusSubscriptionRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("subscriptionId") @Expose private String subscriptionId;
    /**
     * is_active and last_activation_time use the same keys as in SubscriptionData, so a stored
     * record's values can be passed straight through.
     */
    @SerializedName("is_active") @Expose private String isActive;
    @SerializedName("last_activation_time") @Expose private String lastActivationTime;
    @SerializedName("token") @Expose private String token;

    public ChangeStatusSubscriptionRequest(String userEmail, String subscriptionId, String isActive, String lastActivationTime, String token) {
        this.userEmail = userEmail;
        this.subscriptionId = subscriptionId;
        this.isActive = isActive;
        this.lastActivationTime = lastActivationTime;
        this.token = token;
    }
}
