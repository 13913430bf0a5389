/*
 * Request body for changing a collaborator's role, access values and active flag within a
 * business; all are strings written under the annotated keys.
 */
package com.albevio.inventorymanagement.model.baseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCollaboratorsRequest {
    /**
     * business_id comes before user_email here, the reverse of most other requests, and token sits
     * before is_active at the end, so argument order needs care.
     */
    @SerializedName("business_id") @Expose private String businessId;
    @SerializedName("user_email") @Expose private String userEmail;
    @SerializedName("role_name") @Expose private String roleName;
    /**
     * Each access value is a string rather than a boolean and is passed through unchanged.
     */
    @SerializedName("access_products") @Expose private String accessProducts;
    @SerializedName("access_transactions") @Expose private String accessTransactions;
    @SerializedName("access_collaborators") @Expose private String accessCollaborators;
    @SerializedName("token") @Expose private String token;
    @SerializedName("is_active") @Expose private String isActive;

    public UpdateCollaboratorsRequest(String businessId, String userEmail, String roleName, String accessProducts, String accessTransactions, String accessCollaborators, String token, String isActive) {
        this.businessId = businessId;
        this.userEmail = userEmail;
        this.roleName = roleName;
        this.accessProducts = accessProducts;
        this.accessTransactions = accessTransactions;
        this.accessCollaborators = accessCollaborators;
        this.token = token;
        this.isActive = isActive;
    }
}
