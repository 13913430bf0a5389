/*
 * Request body for one page of a business's transactions, optionally narrowed by a search string,
 * written by Gson under the annotated keys.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllTransactionRequest {
    /**
     * page is a primitive int, so Gson always writes it, even as 0 when the caller passes 0.
     */
    @SerializedName("page") @Expose private int page;
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("business_id") @Expose private String businessId;
    @SerializedName("search") @Expose private String search;

    public GetAllTransactionRequest(int page, String userEmail, String businessId, String search) {
        this.page = page;
        this.userEmail = userEmail;
        this.businessId = businessId;
        this.search = search;
    }
}
