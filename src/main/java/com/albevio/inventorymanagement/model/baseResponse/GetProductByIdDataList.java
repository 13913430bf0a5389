/*
 * Gson fills this reply from its "status", "message" and "data" keys, with data a list of product
 * records; there are no setters, so an absent key leaves its getter null.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProductByIdDataList {
    @SerializedName("status") @Expose private String status;
    @SerializedName("message") @Expose private String message;
    @SerializedName("data") @Expose private List<GetAllProductData> data;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public List<GetAllProductData> getData() { return data; }
}
