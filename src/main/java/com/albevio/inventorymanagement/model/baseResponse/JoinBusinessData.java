/*
 * Describes a business linked to a user, as Gson maps it from JSON. It covers identity, an email,
 * display details, currency and date format settings, a collaboration code, and per-user fields
 * such as user_type, premium_version and is_active. Every value stays a raw string with no parsing
 * here, so callers interpret the flags and types themselves. The Parcelable implementation lets
 * the record travel in Intents and Bundles. The parcel constructor must read the fourteen strings
 * in exactly the order writeToParcel writes them.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinBusinessData  implements Parcelable {

    @SerializedName("business_id")
    @Expose
    private String businessId;

    @SerializedName("user_email")
    @Expose
    private String userEmail;

    @SerializedName("business_name")
    @Expose
    private String businessName;

    @SerializedName("business_cover_image")
    @Expose
    private String businessCoverImage;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * This key is camelCase, unlike the snake_case keys around it, and must match the JSON as
     * sent.
     */
    @SerializedName("dateFormat")
    @Expose
    private String dateFormat;

    @SerializedName("collaboration_code")
    @Expose
    private String collaborationCode;

    @SerializedName("update_datetime")
    @Expose
    private String updateDatetime;

    @SerializedName("user_type")
    @Expose
    private String userType;

    @SerializedName("ord")
    @Expose
    private String ord;

    @SerializedName("premium_version")
    @Expose
    private String premiumVersion;

    /**
     * The active flag stays raw text, and callers compare it against whatever values the JSON
     * uses.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;

    /**
     * Reads fourteen strings in writeToParcel order, with ord between userType and premiumVersion.
     * That differs from the order of the getters below, so follow writeToParcel, not the
     * accessors, when adding a field.
     */
    protected JoinBusinessData(Parcel in) {
        businessId = in.readString();
        userEmail = in.readString();
        businessName = in.readString();
        businessCoverImage = in.readString();
        address = in.readString();
        phone = in.readString();
        currency = in.readString();
        dateFormat = in.readString();
        collaborationCode = in.readString();
        updateDatetime = in.readString();
        userType = in.readString();
        ord = in.readString();
        premiumVersion = in.readString();
        isActive = in.readString();
    }

    /**
     * Android calls this CREATOR to rebuild instances from a Parcel and to size arrays when
     * reading typed lists.
     */
    public static final Creator<JoinBusinessData> CREATOR = new Creator<JoinBusinessData>() {
        @Override
        public JoinBusinessData createFromParcel(Parcel in) {
            return new JoinBusinessData(in);
        }

        @Override
        public JoinBusinessData[] newArray(int size) {
            return new JoinBusinessData[size];
        }
    };

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessCoverImage() {
        return businessCoverImage;
    }

    public void setBusinessCoverImage(String businessCoverImage) {
        this.businessCoverImage = businessCoverImage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getCollaborationCode() {
        return collaborationCode;
    }

    public void setCollaborationCode(String collaborationCode) {
        this.collaborationCode = collaborationCode;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPremiumVersion() {
        return premiumVersion;
    }

    public void setPremiumVersion(String premiumVersion) {
        this.premiumVersion = premiumVersion;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * These accessors come last in the class, but in the parcel ord sits between userType and
     * premiumVersion.
     */
    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order matches the parcel constructor field for field, so a field added here must be
     * read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessId);
        dest.writeString(userEmail);
        dest.writeString(businessName);
        dest.writeString(businessCoverImage);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(currency);
        dest.writeString(dateFormat);
        dest.writeString(collaborationCode);
        dest.writeString(updateDatetime);
        dest.writeString(userType);
        dest.writeString(ord);
        dest.writeString(premiumVersion);
        dest.writeString(isActive);
    }
}
