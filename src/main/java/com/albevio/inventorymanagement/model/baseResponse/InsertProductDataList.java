/*
 * Gson fills this reply from "status", "message" and a single product record under "data", unlike
 * the list that GetProductByIdDataList carries; absent keys read back as null.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertProductDataList {
    @SerializedName("status") @Expose private String status;
    @SerializedName("message") @Expose private String message;
    @SerializedName("data") @Expose private GetAllProductData data;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public GetAllProductData getData() { return data; }
}
