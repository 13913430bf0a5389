/*
 * Gson fills this login reply from four keys: "status", "message", a LoginDataResponse under
 * "data" and a separate BussinessData under "businessData"; either object is null when the server
 * omits its key.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDataList {
    @SerializedName("status") @Expose private String status;
    @SerializedName("message") @Expose private String message;
    @SerializedName("data") @Expose private LoginDataResponse data;
    @SerializedName("businessData") @Expose private BussinessData businessData;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public LoginDataResponse getData() { return data; }
    public BussinessData getBusinessData() { return businessData; }
}
