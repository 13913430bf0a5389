/*
 * Gson fills this reply from "status", "message" and one JoinBusinessData object under "data";
 * values come only from parsing, and an absent key leaves its getter null.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinBusinessDataList {
    @SerializedName("status") @Expose private String status;
    @SerializedName("message") @Expose private String message;
    @SerializedName("data") @Expose private JoinBusinessData data;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public JoinBusinessData getData() { return data; }
}
