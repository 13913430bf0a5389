/*
 * Request body for listing businesses: just the user's email and a token, set once and written
 * under user_email and token.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllBusinessRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("token") @Expose private String token;

    public GetAllBusinessRequest(String userEmail, String token) {
        this.userEmail = userEmail;
        this.token = token;
    }
}
