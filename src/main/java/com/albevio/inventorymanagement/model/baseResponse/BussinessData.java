/*
 * Holds one business record as Gson reads it from or writes it to JSON, with each field bound to
 * the key in its @SerializedName. Every value is kept as a String, including times, flags and
 * access levels, so callers parse or compare the text themselves. Fields with initializers ('USD',
 * 'VIEW', '0', '') keep those values when an instance is built by a constructor and the JSON lacks
 * the key, because Gson fills only the keys it finds. The copy constructor builds a second
 * instance from an existing one through its getters.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BussinessData {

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
    /**
     * Default currency code when the JSON has no 'currency' key or the object is built locally;
     * the copy constructor overwrites it with the source's value, null included.
     */
    @SerializedName("currency")
    @Expose
    private String currency = "USD";

    /**
     * Bound to the camelCase key 'dateFormat', unlike the snake_case keys around it, so the JSON
     * must use exactly that spelling.
     */
    @SerializedName("dateFormat")
    @Expose
    private String dateFormat;

    @SerializedName("collaboration_code")
    @Expose
    private String collaborationCode;


    /**
     * Stored as raw text; this class never parses it into a date.
     */
    @SerializedName("update_datetime")
    @Expose
    private String updateDatetime;

    /**
     * The purchase-related strings start as '' for identifiers and '0' for times and flags, so a
     * record built without them reads as empty text or zero rather than null.
     */
    @SerializedName("subscriptionId")
    @Expose
    private String subscriptionId ="";

    @SerializedName("purchaseToken")
    @Expose
    private String purchaseToken ="";

    @SerializedName("orderId")
    @Expose
    private String orderId ="";

    @SerializedName("purchaseTime")
    @Expose
    private String purchaseTime ="0";

    @SerializedName("expireTime")
    @Expose
    private String expireTime ="0";

    @SerializedName("purchase_createTime")
    @Expose
    private String purchaseCreateTime ="0";

    /**
     * Starts as '0'; the class itself never interprets it, so reading it as on or off is left to
     * callers.
     */
    @SerializedName("is_purchase_active")
    @Expose
    private String isPurchaseActive ="0";

    @SerializedName("last_activation_time")
    @Expose
    private String lastActivationTime ="0";

    /**
     * Each of the four access fields starts as 'VIEW'; a JSON value or setter replaces it as an
     * opaque string, with no check against a set of allowed values.
     */
    @SerializedName("access_products")
    @Expose
    private String accessProducts = "VIEW";

    @SerializedName("access_transactions")
    @Expose
    private String accessTransactions = "VIEW";

    @SerializedName("access_collaborators")
    @Expose
    private String accessCollaborators = "VIEW";

    @SerializedName("access_setting")
    @Expose
    private String accessSetting = "VIEW";

    @SerializedName("user_type")
    @Expose
    private String userType = "";
    /**
     * Starts as '0' and stays text like the other flags.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive = "0";

    /**
     * Copies the source field by field through its getters instead of sharing the object, so later
     * setters on either instance do not affect the other; the String values themselves are shared,
     * which is harmless because String is immutable. A null source throws NullPointerException on
     * the first getter call.
     */
    public BussinessData(BussinessData bussinessData) {
        this.businessId =bussinessData.getBusinessId();
        this.businessName = bussinessData.getBusinessName();
        this.businessCoverImage = bussinessData.getBusinessCoverImage();
        this.address = bussinessData.getAddress();
        this.phone = bussinessData.getPhone();
        this.currency = bussinessData.getCurrency();
        this.dateFormat = bussinessData.getDateFormat();
        this.collaborationCode = bussinessData.getCollaborationCode();
        this.updateDatetime = bussinessData.getUpdateDatetime();
        this.subscriptionId = bussinessData.getSubscriptionId();
        this.purchaseToken = bussinessData.getPurchaseToken();
        this.expireTime = bussinessData.getExpireTime();
        this.purchaseCreateTime = bussinessData.getPurchaseCreateTime();
        this.isPurchaseActive = bussinessData.getIsPurchaseActive();
        this.lastActivationTime = bussinessData.getLastActivationTime();
        this.accessProducts = bussinessData.getAccessProducts();
        this.accessTransactions = bussinessData.getAccessTransactions();
        this.accessCollaborators = bussinessData.getAccessCollaborators();
        this.accessSetting = bussinessData.getAccessSetting();
        this.userType = bussinessData.getUserType();
        this.isActive = bussinessData.getIsActive();
    }

    /**
     * No-argument constructor; Gson calls it before filling fields, which is why the field
     * initializers above survive for keys missing from the JSON.
     */
    public BussinessData() {
    }

    /**
     * Sets only the id; every other field keeps its initializer value or null.
     */
    public BussinessData(String bussinessId) {
        this.businessId = bussinessId;
    }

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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    /**
     * Returns the raw flag text, '0' by default, not a boolean.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getPurchaseCreateTime() {
        return purchaseCreateTime;
    }

    public void setPurchaseCreateTime(String purchaseCreateTime) {
        this.purchaseCreateTime = purchaseCreateTime;
    }

    public String getIsPurchaseActive() {
        return isPurchaseActive;
    }

    public void setIsPurchaseActive(String isPurchaseActive) {
        this.isPurchaseActive = isPurchaseActive;
    }

    public String getLastActivationTime() {
        return lastActivationTime;
    }

    public void setLastActivationTime(String lastActivationTime) {
        this.lastActivationTime = lastActivationTime;
    }

    public String getAccessProducts() {
        return accessProducts;
    }

    public void setAccessProducts(String accessProducts) {
        this.accessProducts = accessProducts;
    }

    public String getAccessTransactions() {
        return accessTransactions;
    }

    public void setAccessTransactions(String accessTransactions) {
        this.accessTransactions = accessTransactions;
    }

    public String getAccessCollaborators() {
        return accessCollaborators;
    }

    public void setAccessCollaborators(String accessCollaborators) {
        this.accessCollaborators = accessCollaborators;
    }

    public String getAccessSetting() {
        return accessSetting;
    }

    public void setAccessSetting(String accessSetting) {
        this.accessSetting = accessSetting;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
