/*
 * Request body for leaving a business, carrying the user's email, the business id and a token, all
 * set once in the constructor.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveBusinessRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("business_id") @Expose private String businessId;
    @SerializedName("token") @Expose private String token;

    public LeaveBusinessRequest(String userEmail, String businessId, String token) {
        this.userEmail = userEmail;
        this.businessId = businessId;
        this.token = token;
    }
}
