/*
 * Request body for editing a business: InsertBussinessRequest's fields plus business_id, all fixed
 * at construction and written under the annotated keys.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateBusinessDetailRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    /**
     * business_id sits second, right after user_email, so every later constructor argument is
     * shifted by one compared with InsertBussinessRequest.
     */
    @SerializedName("business_id") @Expose private String businessId;
    @SerializedName("business_name") @Expose private String businessName;
    @SerializedName("phone") @Expose private String phone;
    /**
     * dateFormat keeps the camel-case key it shares with InsertBussinessRequest, so both must
     * change together.
     */
    @SerializedName("dateFormat") @Expose private String dateFormat;
    @SerializedName("address") @Expose private String address;
    @SerializedName("currency") @Expose private String currency;
    @SerializedName("token") @Expose private String token;

    public UpdateBusinessDetailRequest(String userEmail, String businessId, String businessName, String phone, String dateFormat, String address, String currency, String token) {
        this.userEmail = userEmail;
        this.businessId = businessId;
        this.businessName = businessName;
        this.phone = phone;
        this.dateFormat = dateFormat;
        this.address = address;
        this.currency = currency;
        this.token = token;
    }
}
