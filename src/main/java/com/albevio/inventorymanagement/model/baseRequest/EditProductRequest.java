/*
 * Request body for editing a product. It mirrors InsertProductRequest, with an extra id field
 * placed before business_id, and Gson writes each field under its annotated key. The rates and the
 * low-stock limit are floats, so they go out as JSON numbers, while the warning flag and the
 * expiry date stay strings.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProductRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("id") @Expose private String id;
    @SerializedName("business_id") @Expose private String businessId;
    @SerializedName("product_id") @Expose private String productId;
    @SerializedName("product_name") @Expose private String productName;
    /**
     * A float keeps only about seven significant digits, so, for example, 1234567.89 cannot be
     * held exactly and becomes 1234567.875 in the float before it is sent.
     */
    @SerializedName("buy_rate") @Expose private float buyRate;
    @SerializedName("product_desc") @Expose private String productDesc;
    @SerializedName("product_expiry_date") @Expose private String productExpiryDate;
    @SerializedName("sale_rate") @Expose private float saleRate;
    @SerializedName("is_low_warning") @Expose private String isLowWarning;
    /**
     * low_stock_limit is also a float, so a fractional threshold such as 2.5 is kept. As a
     * primitive, it is written even when is_low_warning is off.
     */
    @SerializedName("low_stock_limit") @Expose private float lowStockLimit;
    @SerializedName("token") @Expose private String token;

    /**
     * Parameter order follows the fields; buyRate and saleRate are both floats with two strings
     * between them, so swapping them would still compile.
     */
    public EditProductRequest(String userEmail, String id, String businessId, String productId, String productName, float buyRate, String productDesc, String productExpiryDate, float saleRate, String isLowWarning, float lowStockLimit, String token) {
        this.userEmail = userEmail;
        this.id = id;
        this.businessId = businessId;
        this.productId = productId;
        this.productName = productName;
        this.buyRate = buyRate;
        this.productDesc = productDesc;
        this.productExpiryDate = productExpiryDate;
        this.saleRate = saleRate;
        this.isLowWarning = isLowWarning;
        this.lowStockLimit = lowStockLimit;
        this.token = token;
    }
}
