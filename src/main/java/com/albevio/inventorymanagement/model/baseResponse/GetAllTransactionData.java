/*
 * Holds one stock transaction row as Gson maps it from JSON, and carries it between Android
 * components as a Parcelable. The parcel constructor reads back ten string fields in the exact
 * order writeToParcel writes them, so the two lists must change together. updatedBy is
 * deserialized but not parcelled, so it comes back null after a round trip. Helper methods turn
 * raw strings into display values: ButRate parses the rate, transactionDate formats the stored
 * time, and transactionInOut labels the type code. Equality and hashing use transId alone.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albevio.inventorymanagement.comman.ConstantData;

public class GetAllTransactionData implements Parcelable {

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
     * The key is spelled remaks to match the JSON, so fixing the spelling here alone would leave
     * the field null.
     */
    @SerializedName("remaks")
    @Expose
    private String remaks;


    /**
     * Must hold a whole number of milliseconds as digits, because transactionDate parses it with
     * Long.parseLong.
     */
    @SerializedName("trans_date")
    @Expose
    private String transDate;

    @SerializedName("sale_type")
    @Expose
    private String saleType;


    @SerializedName("trans_rate")
    @Expose
    private String transRate;


    @SerializedName("product_name")
    @Expose
    private String productName;

    /**
     * Not sent by the server stand-in and not parcelled; only DashboardTransactionComparator
     * (unused) reads it.
     */
    @SerializedName("updated_by")
    @Expose
    private String updatedBy;


    /**
     * Reads fields in writeToParcel order. Since every field is a String, any mismatch still runs
     * but shifts each later value into the wrong field.
     */
    protected GetAllTransactionData(Parcel in) {

        transId = in.readString();
        businessId = in.readString();
        productId = in.readString();
        type = in.readString();
        quantity = in.readString();
        remaks = in.readString();
        transDate = in.readString();
        saleType = in.readString();
        transRate = in.readString();
        productName = in.readString();
    }

    /**
     * Gson uses this no-argument constructor when present, then sets each field from its matching
     * key.
     */
    public GetAllTransactionData() {

    }

    /**
     * Android calls this CREATOR to rebuild instances from a Parcel and to size arrays when
     * reading typed lists.
     */
    public static final Creator<GetAllTransactionData> CREATOR = new Creator<GetAllTransactionData>() {
        @Override
        public GetAllTransactionData createFromParcel(Parcel in) {
            return new GetAllTransactionData(in);
        }

        @Override
        public GetAllTransactionData[] newArray(int size) {
            return new GetAllTransactionData[size];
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

    /**
     * Parses transRate into a Double and uses 0 when it is null, so "12.5" gives 12.5. An empty or
     * non-numeric string throws NumberFormatException.
     */
    public Double ButRate() {

        if (transRate == null) return Double.valueOf("0");
        return Double.valueOf(transRate);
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Treats transDate as epoch milliseconds and formats it through ConstantData. A null, empty or
     * decimal value makes Long.parseLong throw.
     */
    public String transactionDate() {

        long mMilliSecond = Long.parseLong(transDate);
        return ConstantData.Companion.getLongToStringDate(mMilliSecond);
    }


    /**
     * Only type "1" maps to IN. Every other code, including an empty string, maps to OUT, and a
     * null type throws NullPointerException.
     */
    public String transactionInOut() {
        if (type.equals("1")) return "IN";

        return "OUT";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same ten fields in the order the parcel constructor reads them, leaving out
     * updatedBy.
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
        dest.writeString(productName);
    }

    /**
     * Two records are equal when their transIds match, whatever the other fields hold, so
     * collections find a transaction by id. It calls equals on the other object's transId, so that
     * id must be non-null.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == this) return true;

        if (obj == null || getClass() != obj.getClass())
            return false;

        GetAllTransactionData data = (GetAllTransactionData) obj;
        return data.getTransId().equals(this.transId);
    }

    /**
     * Hashes transId alone to stay consistent with equals, using 0 for a null id.
     */
    @Override
    public int hashCode() {
        return transId == null ? 0 : transId.hashCode();
    }
}
