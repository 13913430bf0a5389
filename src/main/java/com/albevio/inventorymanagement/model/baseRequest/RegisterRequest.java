/*
 * Request body for creating an account with email, name, password and a login_from value, plus a
 * token; Gson writes each under its annotated key.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("user_name") @Expose private String userName;
    /**
     * user_pass is stored and sent as given; nothing in this class hashes or checks it.
     */
    @SerializedName("user_pass") @Expose private String userPass;
    @SerializedName("login_from") @Expose private String loginFrom;
    @SerializedName("token") @Expose private String token;

    public RegisterRequest(String userEmail, String userName, String userPass, String loginFrom, String token) {
        this.userEmail = userEmail;
        this.userName = userName;
        this.userPass = userPass;
        this.loginFrom = loginFrom;
        this.token = token;
    }
}
