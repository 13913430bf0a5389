/*
 * Gson fills this reply from the "code", "codemessage", "status", "message" and "data" keys, with
 * data a single BussinessData; there are no setters, so an absent key leaves its getter null, or 0
 * for the int code.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserBusinessAndDashboardResponse {
    @SerializedName("code") @Expose private int code;
    @SerializedName("codemessage") @Expose private String codemessage;
    @SerializedName("status") @Expose private String status;
    @SerializedName("message") @Expose private String message;
    @SerializedName("data") @Expose private BussinessData data;

    public int getCode() { return code; }
    public String getCodemessage() { return codemessage; }
    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public BussinessData getData() { return data; }
}
