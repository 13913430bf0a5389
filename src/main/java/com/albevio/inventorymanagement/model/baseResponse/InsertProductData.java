/*
 * Holds a product record returned by an insert call and carries it between Android components as a
 * Parcelable. The parcel constructor and writeToParcel handle the same ten strings in the same
 * order, so adding a field means changing both in step. There is no no-argument constructor, so
 * Gson builds instances without running any constructor, and fields absent from the JSON stay
 * null. All values stay raw strings, and no rate, date or stock limit is parsed here.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertProductData implements Parcelable {

    /**
     * The key text hex(`id`) must match the JSON exactly, parentheses and backticks included, or
     * Gson leaves hexId null.
     */
    @SerializedName("hex(`id`)")
    @Expose
    private String hexId;

    /**
     * The same exact-match rule applies to hex(`business_id`).
     */
    @SerializedName("hex(`business_id`)")
    @Expose
    private String hexBusinessId;

    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("buy_rate")
    @Expose
    private String buyRate;

    @SerializedName("product_desc")
    @Expose
    private String productDesc;

    @SerializedName("product_expiry_date")
    @Expose
    private String productExpiryDate;

    @SerializedName("sale_rate")
    @Expose
    private String saleRate;

    @SerializedName("is_low_warning")
    @Expose
    private String isLowWarning;

    @SerializedName("low_stock_limit")
    @Expose
    private String lowStockLimit;


    /**
     * Reads ten strings in writeToParcel order. A reordering on either side silently swaps values
     * such as buyRate and saleRate, since both are strings.
     */
    protected InsertProductData(Parcel in) {

        hexId = in.readString();
        hexBusinessId = in.readString();
        productId = in.readString();
        productName = in.readString();
        buyRate = in.readString();
        productDesc = in.readString();
        productExpiryDate = in.readString();
        saleRate = in.readString();
        isLowWarning = in.readString();
        lowStockLimit = in.readString();
    }

    /**
     * Android calls this CREATOR to rebuild instances from a Parcel and to size arrays when
     * reading typed lists.
     */
    public static final Creator<InsertProductData> CREATOR = new Creator<InsertProductData>() {
        @Override
        public InsertProductData createFromParcel(Parcel in) {
            return new InsertProductData(in);
        }

        @Override
        public InsertProductData[] newArray(int size) {
            return new InsertProductData[size];
        }
    };

    public String getHexId() {
        return hexId;
    }

    public void setHexId(String hexId) {
        this.hexId = hexId;
    }

    public String getHexBusinessId() {
        return hexBusinessId;
    }

    public void setHexBusinessId(String hexBusinessId) {
        this.hexBusinessId = hexBusinessId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBuyRate() {
        return buyRate;
    }

    public void setBuyRate(String buyRate) {
        this.buyRate = buyRate;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductExpiryDate() {
        return productExpiryDate;
    }

    public void setProductExpiryDate(String productExpiryDate) {
        this.productExpiryDate = productExpiryDate;
    }

    public String getSaleRate() {
        return saleRate;
    }

    public void setSaleRate(String saleRate) {
        this.saleRate = saleRate;
    }

    public String getIsLowWarning() {
        return isLowWarning;
    }

    public void setIsLowWarning(String isLowWarning) {
        this.isLowWarning = isLowWarning;
    }

    public String getLowStockLimit() {
        return lowStockLimit;
    }

    public void setLowStockLimit(String lowStockLimit) {
        this.lowStockLimit = lowStockLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the layout the parcel constructor expects, field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hexId);
        dest.writeString(hexBusinessId);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(buyRate);
        dest.writeString(productDesc);
        dest.writeString(productExpiryDate);
        dest.writeString(saleRate);
        dest.writeString(isLowWarning);
        dest.writeString(lowStockLimit);
    }
}
