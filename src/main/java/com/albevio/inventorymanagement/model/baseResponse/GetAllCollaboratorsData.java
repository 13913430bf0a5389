/*
 * Represents one collaborator row from a JSON list, read by Gson through the @SerializedName keys
 * and passed between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * move the twelve String fields in the same fixed order, and CREATOR is the hook Android uses to
 * rebuild an instance from a Parcel. Identity is the user email: equals and hashCode both use only
 * that field, so collections treat two rows with the same email as one collaborator. isStatus
 * turns the is_active text into a display label.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllCollaboratorsData implements Parcelable {
    /**
     * Bound to the capitalized key 'Ord'; Gson matches keys case-sensitively, so a lowercase 'ord'
     * in the JSON would leave this null.
     */
    @SerializedName("Ord")
    @Expose
    private String ord;
    @SerializedName("business_id")
    @Expose
    private String businessId;

    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("photourl")
    @Expose
    private String photourl;
    @SerializedName("role_name")
    @Expose
    private String roleName;
    @SerializedName("access_products")
    @Expose
    private String accessProducts;
    @SerializedName("access_transactions")
    @Expose
    private String accessTransactions;
    @SerializedName("access_collaborators")
    @Expose
    private String accessCollaborators;
    @SerializedName("access_setting")
    @Expose
    private String accessSetting;
    /**
     * Starts as '0'; isStatus maps null the same way as '0', so either yields 'Inactive'.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive = "0";
    @SerializedName("create_datetime")
    @Expose
    private String createDatetime;

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; adding, removing or
     * reordering a field in one method without the other shifts every later value into the wrong
     * field.
     */
    protected GetAllCollaboratorsData(Parcel in) {
        ord = in.readString();
        businessId = in.readString();
        userEmail = in.readString();
        userName = in.readString();
        photourl = in.readString();
        roleName = in.readString();
        accessProducts = in.readString();
        accessTransactions = in.readString();
        accessCollaborators = in.readString();
        accessSetting = in.readString();
        isActive = in.readString();
        createDatetime = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel instances; createFromParcel delegates
     * to the protected Parcel constructor, and newArray supplies typed arrays.
     */
    public static final Creator<GetAllCollaboratorsData> CREATOR = new Creator<GetAllCollaboratorsData>() {
        @Override
        public GetAllCollaboratorsData createFromParcel(Parcel in) {
            return new GetAllCollaboratorsData(in);
        }

        @Override
        public GetAllCollaboratorsData[] newArray(int size) {
            return new GetAllCollaboratorsData[size];
        }
    };

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getAccessProducts() {
        return accessProducts;
    }

    public void setAccessProducts(String accessProducts) {
        this.accessProducts = accessProducts;
    }

    public String getAccessTransactions() {
        return accessTransactions;
    }

    public void setAccessTransactions(String accessTransactions) {
        this.accessTransactions = accessTransactions;
    }

    public String getAccessCollaborators() {
        return accessCollaborators;
    }

    public void setAccessCollaborators(String accessCollaborators) {
        this.accessCollaborators = accessCollaborators;
    }

    public String getAccessSetting() {
        return accessSetting;
    }

    public void setAccessSetting(String accessSetting) {
        this.accessSetting = accessSetting;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    /**
     * Only the exact string "1" reads as "Active"; "0", empty, null or any other value reads as
     * "Inactive".
     */
    public String isStatus() {
        return "1".equals(this.isActive) ? "Active" : "Inactive";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written too, and readString returns them as null, so missing fields
        // come back unchanged after the round trip.
        dest.writeString(ord);
        dest.writeString(businessId);
        dest.writeString(userEmail);
        dest.writeString(userName);
        dest.writeString(photourl);
        dest.writeString(roleName);
        dest.writeString(accessProducts);
        dest.writeString(accessTransactions);
        dest.writeString(accessCollaborators);
        dest.writeString(accessSetting);
        dest.writeString(isActive);
        dest.writeString(createDatetime);
    }

    // Two collaborators are equal when their user emails match
    @Override
    public boolean equals(Object obj)
    {
        // If the object is compared with itself then return true
        if (obj == this) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        GetAllCollaboratorsData c = (GetAllCollaboratorsData) obj;

        // Objects.equals is null-safe, so two rows that both lack an email compare equal instead
        // of throwing.
        return java.util.Objects.equals(c.getUserEmail(), this.getUserEmail());
    }

    /**
     * Hashes the same single field that equals compares, which keeps HashSet and HashMap lookups
     * consistent; a null email hashes to 0.
     */
    @Override
    public int hashCode() {
        return userEmail == null ? 0 : userEmail.hashCode();
    }
}
