/*
 * Request body for recording a transaction for a product. Every value, even quantity and rate, is
 * held as a string and written under the annotated keys.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertTransactionRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("business_id") @Expose private String businessId;
    @SerializedName("product_id") @Expose private String productId;
    @SerializedName("type") @Expose private String type;
    /**
     * quantity and trans_rate are strings, unlike the float rates of the product requests, so the
     * text the caller passes, for example 2.50, is sent exactly as given.
     */
    @SerializedName("quantity") @Expose private String quantity;
    /**
     * The JSON key is remaks, exactly as written in the annotation; the Java field name can change
     * freely, but changing the annotation changes what is sent.
     */
    @SerializedName("remaks") @Expose private String remaks;
    @SerializedName("trans_date") @Expose private String transDate;
    /**
     * sale_type and type are separate keys, and both are free strings chosen by the caller.
     */
    @SerializedName("sale_type") @Expose private String saleType;
    @SerializedName("trans_rate") @Expose private String transRate;
    @SerializedName("token") @Expose private String token;

    public InsertTransactionRequest(String userEmail, String businessId, String productId, String type, String quantity, String remaks, String transDate, String saleType, String transRate, String token) {
        this.userEmail = userEmail;
        this.businessId = businessId;
        this.productId = productId;
        this.type = type;
        this.quantity = quantity;
        this.remaks = remaks;
        this.transDate = transDate;
        this.saleType = saleType;
        this.transRate = transRate;
        this.token = token;
    }
}
