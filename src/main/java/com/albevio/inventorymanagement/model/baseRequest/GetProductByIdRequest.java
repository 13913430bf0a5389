/*
 * Request body for fetching one product of a business by product_id, plus user_email and token,
 * all fixed at construction.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductByIdRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("business_id") @Expose private String businessId;
    /**
     * Unlike the edit and delete requests, this sends no separate id key; product_id alone picks
     * the product.
     */
    @SerializedName("product_id") @Expose private String productId;
    @SerializedName("token") @Expose private String token;

    public GetProductByIdRequest(String userEmail, String businessId, String productId, String token) {
        this.userEmail = userEmail;
        this.businessId = businessId;
        this.productId = productId;
        this.token = token;
    }
}
