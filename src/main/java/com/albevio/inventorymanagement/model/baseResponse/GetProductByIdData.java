/*
 * Holds one product record as Gson maps it from JSON: rates, description, expiry date, low-stock
 * settings and the in and out stock figures. Every field is a string with a plain getter and
 * setter. Unlike the response models beside it, it is not Parcelable, so it cannot go into an
 * Intent or Bundle as is. Nothing is parsed or checked here, so callers convert the numeric and
 * flag strings themselves and must expect null for any key the JSON leaves out.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProductByIdData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("business_id")
    @Expose
    private String businessId;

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

    /**
     * The flag is kept as raw text, and callers decide which values count as set.
     */
    @SerializedName("is_low_warning")
    @Expose
    private String isLowWarning;

    /**
     * The threshold is stored as text, so any comparison with the stock figures must parse both
     * first.
     */
    @SerializedName("low_stock_limit")
    @Expose
    private String lowStockLimit;

    /**
     * The in and out stock figures arrive as separate keys, and nothing in this class combines
     * them into a balance.
     */
    @SerializedName("in_stock")
    @Expose
    private String inStock;

    @SerializedName("out_stock")
    @Expose
    private String outStock;

    /**
     * Gson uses this no-argument constructor when present, then sets each field from its matching
     * key.
     */
    public GetProductByIdData(){
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getInStock() {
        return inStock;
    }

    public void setInStock(String inStock) {
        this.inStock = inStock;
    }

    public String getOutStock() {
        return outStock;
    }

    public void setOutStock(String outStock) {
        this.outStock = outStock;
    }
}
