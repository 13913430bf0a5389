/*
 * Carries a user email, a cover image value, a business id and a token as plain strings. The
 * constructor sets all four at once, and the accessors read or replace them afterwards.
 */
package com.albevio.inventorymanagement.model.baseResponse;

public class RemoveBusinessCoverPhotoRequest {
    /**
     * Fields use snake_case names, so a serializer that writes field names emits keys spelled
     * exactly like these, without any annotations.
     */
    private String user_email;
    private String business_cover_image;
    private String business_id;
    private String token;

    public RemoveBusinessCoverPhotoRequest(String user_email, String business_cover_image, String business_id, String token) {
        this.user_email = user_email;
        this.business_cover_image = business_cover_image;
        this.business_id = business_id;
        this.token = token;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getBusiness_cover_image() {
        return business_cover_image;
    }

    public void setBusiness_cover_image(String business_cover_image) {
        this.business_cover_image = business_cover_image;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
