/*
 * Holds the transaction record returned by an insert call, as Gson maps it from JSON, and passes
 * it between Android components as a Parcelable. All nine fields stay raw strings with plain
 * getters and setters. Unlike GetAllTransactionData, it has no parsing helpers, no product name
 * and no equals override, so two instances are equal only when they are the same object. The
 * parcel constructor must read the fields in the order writeToParcel writes them.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertTransactionData implements Parcelable {

    @SerializedName("trans_id")
    @Expose
    private String transId;

    @SerializedName("business_id")
    @Expose
    private String businessId;

    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("quantity")
    @Expose
    private String quantity;

    /**
     * The key is spelled remaks to match the JSON, so correcting the spelling here alone would
     * leave the field null.
     */
    @SerializedName("remaks")
    @Expose
    private String remaks;


    @SerializedName("trans_date")
    @Expose
    private String transDate;

    @SerializedName("sale_type")
    @Expose
    private String saleType;


    @SerializedName("trans_rate")
    @Expose
    private String transRate;


    /**
     * Reads nine strings in writeToParcel order. Because every field is a String, a misordering
     * compiles and runs but shifts values between fields.
     */
    protected InsertTransactionData(Parcel in) {
        transId = in.readString();
        businessId = in.readString();
        productId = in.readString();
        type = in.readString();
        quantity = in.readString();
        remaks = in.readString();
        transDate = in.readString();
        saleType = in.readString();
        transRate = in.readString();
    }

    /**
     * Android calls this CREATOR to rebuild instances from a Parcel and to size arrays when
     * reading typed lists.
     */
    public static final Creator<InsertTransactionData> CREATOR = new Creator<InsertTransactionData>() {
        @Override
        public InsertTransactionData createFromParcel(Parcel in) {
            return new InsertTransactionData(in);
        }

        @Override
        public InsertTransactionData[] newArray(int size) {
            return new InsertTransactionData[size];
        }
    };

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRemaks() {
        return remaks;
    }

    public void setRemaks(String remaks) {
        this.remaks = remaks;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getTransRate() {
        return transRate;
    }

    public void setTransRate(String transRate) {
        this.transRate = transRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing order must mirror the parcel constructor, from transId through transRate.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transId);
        dest.writeString(businessId);
        dest.writeString(productId);
        dest.writeString(type);
        dest.writeString(quantity);
        dest.writeString(remaks);
        dest.writeString(transDate);
        dest.writeString(saleType);
        dest.writeString(transRate);
    }
}
