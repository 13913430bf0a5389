/*
 * Request body for a filtered page of transactions: an optional product, a type, a quick range or
 * explicit from and to dates, and the current date, written under the annotated keys.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Request body of get_filter_transactions (kept in this package, where its callers import it). */
public class GetFilterTransactionRequest {
    /**
     * page is a primitive int and is always written, so page 0 goes out as 0.
     */
    @SerializedName("page") @Expose private int page;
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("business_id") @Expose private String businessId;
    @SerializedName("product_id") @Expose private String productId;
    @SerializedName("type") @Expose private String type;
    /**
     * quick_type and the from_date/to_date pair are separate keys; this class sends whichever
     * values the caller passes and does not choose between them.
     */
    @SerializedName("quick_type") @Expose private String quickType;
    @SerializedName("from_date") @Expose private String fromDate;
    @SerializedName("to_date") @Expose private String toDate;
    /**
     * current_date is a plain string like the other dates and is sent without parsing.
     */
    @SerializedName("current_date") @Expose private String currentDate;

    public GetFilterTransactionRequest(int page, String userEmail, String businessId, String productId, String type, String quickType, String fromDate, String toDate, String currentDate) {
        this.page = page;
        this.userEmail = userEmail;
        this.businessId = businessId;
        this.productId = productId;
        this.type = type;
        this.quickType = quickType;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currentDate = currentDate;
    }
}
