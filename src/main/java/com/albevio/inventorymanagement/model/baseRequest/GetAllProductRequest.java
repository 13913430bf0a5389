/*
 * Request body for fetching a business's products; it carries only user_email and business_id,
 * with no token, and is built once through the constructor.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllProductRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("business_id") @Expose private String businessId;

    public GetAllProductRequest(String userEmail, String businessId) {
        this.userEmail = userEmail;
        this.businessId = businessId;
    }
}
