/*
 * Gson fills this reply from "status", "message" and one transaction record under "data"; with no
 * setters, its values come only from the parsed JSON, and absent keys stay null.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertTransactionDataList {
    @SerializedName("status") @Expose private String status;
    @SerializedName("message") @Expose private String message;
    @SerializedName("data") @Expose private GetAllTransactionData data;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public GetAllTransactionData getData() { return data; }
}
