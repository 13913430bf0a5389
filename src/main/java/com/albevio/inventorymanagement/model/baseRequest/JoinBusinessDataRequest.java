/*
 * Request body for joining a business through collaboration_code, sending the user's name and
 * email with a token.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinBusinessDataRequest {
    /**
     * user_name comes first here, before user_email, unlike the other requests, so constructor
     * arguments must follow that order.
     */
    @SerializedName("user_name") @Expose private String userName;
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("collaboration_code") @Expose private String collaborationCode;
    @SerializedName("token") @Expose private String token;

    public JoinBusinessDataRequest(String userName, String userEmail, String collaborationCode, String token) {
        this.userName = userName;
        this.userEmail = userEmail;
        this.collaborationCode = collaborationCode;
        this.token = token;
    }
}
