/*
 * Request body for deleting one transaction of a business, set once in the constructor and written
 * by Gson under the annotated keys.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteTransactionRequest {
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("business_id") @Expose private String businessId;
    /**
     * trans_id and business_id are sent together; the constructor takes businessId before transId.
     */
    @SerializedName("trans_id") @Expose private String transId;
    @SerializedName("token") @Expose private String token;

    public DeleteTransactionRequest(String userEmail, String businessId, String transId, String token) {
        this.userEmail = userEmail;
        this.businessId = businessId;
        this.transId = transId;
        this.token = token;
    }
}
