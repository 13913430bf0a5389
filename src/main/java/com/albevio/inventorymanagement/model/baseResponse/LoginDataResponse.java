/*
 * Holds a user record parsed from JSON. Gson fills each private field from the key named in its
 * @SerializedName, and the getter and setter pairs only read and write those fields, with no
 * checks or conversion. Every field is a String, so timestamps, the active flag and the other
 * values reach callers as raw text that they must parse themselves.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDataResponse {

    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("photourl")
    @Expose
    private String photourl;
    @SerializedName("usercreated_timestamp")
    @Expose
    private String usercreatedTimestamp;
    @SerializedName("usermodified_timestamp")
    @Expose
    private String usermodifiedTimestamp;
    /**
     * Kept as text rather than boolean, so a caller comparing it must match the exact string
     * received. Gson still accepts a JSON number or boolean here and stores its text.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("login_from")
    @Expose
    private String loginFrom;
    @SerializedName("user_pass")
    @Expose
    private String userPass;
    @SerializedName("otpcode")
    @Expose
    private String otpcode;
    @SerializedName("valid_timestamp")
    @Expose
    private String validTimestamp;

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getUsercreatedTimestamp() {
        return usercreatedTimestamp;
    }

    public void setUsercreatedTimestamp(String usercreatedTimestamp) {
        this.usercreatedTimestamp = usercreatedTimestamp;
    }

    public String getUsermodifiedTimestamp() {
        return usermodifiedTimestamp;
    }

    public void setUsermodifiedTimestamp(String usermodifiedTimestamp) {
        this.usermodifiedTimestamp = usermodifiedTimestamp;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getLoginFrom() {
        return loginFrom;
    }

    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }

    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public String getOtpcode() {
        return otpcode;
    }

    public void setOtpcode(String otpcode) {
        this.otpcode = otpcode;
    }

    public String getValidTimestamp() {
        return validTimestamp;
    }

    public void setValidTimestamp(String validTimestamp) {
        this.validTimestamp = validTimestamp;
    }

}
