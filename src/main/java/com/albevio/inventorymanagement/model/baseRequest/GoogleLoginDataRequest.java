/*
 * Request body for a sign-in that sends the account's email, name, photourl and a login_from value
 * together with a token, each under its annotated key.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleLoginDataRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("user_name") @Expose private String userName;
    @SerializedName("photourl") @Expose private String photourl;
    /**
     * login_from also appears in RegisterRequest; here it is sent alongside photourl instead of
     * user_pass.
     */
    @SerializedName("login_from") @Expose private String loginFrom;
    @SerializedName("token") @Expose private String token;

    public GoogleLoginDataRequest(String userEmail, String userName, String photourl, String loginFrom, String token) {
        this.userEmail = userEmail;
        this.userName = userName;
        this.photourl = photourl;
        this.loginFrom = loginFrom;
        this.token = token;
    }
}
