/*
 * Models one product from a JSON list for Gson and carries it between Android components as a
 * Parcelable, adding UI state (selection, low-stock flag) and derived stock figures. Stock, rates
 * and dates arrive as text; helper methods parse them with Double.parseDouble or Long.parseLong
 * and format results through ConstantData.Companion.getFormatedPercentValue. Several helpers also
 * write their results back into fields (strTotalStock, strTotalAmount, date, firstFourChars,
 * lowStock), so what one call returns can depend on which helpers ran earlier, and those cached
 * fields are parceled too. Equality and hashing use only id.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albevio.inventorymanagement.comman.ConstantData;

public class GetAllProductData implements Parcelable {
    /**
     * UI selection state; not bound to any JSON key, but parceled.
     */
    private boolean isSelect = false;
    /**
     * Starts true and changes only when isLowStock sees '1' or '0'.
     */
    boolean lowStock =true;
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
    @SerializedName("is_low_warning")
    @Expose
    private String isLowWarning;

    @SerializedName("low_stock_limit")
    @Expose
    private String lowStockLimit;
    @SerializedName("in_stock")
    @Expose
    private String inStock;

    @SerializedName("out_stock")
    @Expose
    private String outStock;


    /**
     * Last product of stock and buy rate computed by getTotalStockAmount.
     */
    private double strTotalAmount;

    String firstFourChars;

    /**
     * Cached result of ProductExpiryDate1; stays 0 until an expiry other than '0' is parsed.
     */
    long date;

    /**
     * Reads fields in the same order writeToParcel writes them: the strings, then the double, the
     * selection byte, the long, a string and the low-stock byte. Any change must be mirrored in
     * both methods.
     */
    protected GetAllProductData(Parcel in) {
        id = in.readString();
        businessId = in.readString();
        productId = in.readString();
        productName = in.readString();
        buyRate = in.readString();
        productDesc = in.readString();
        productExpiryDate = in.readString();
        saleRate = in.readString();
        isLowWarning = in.readString();
        lowStockLimit = in.readString();
        inStock = in.readString();
        outStock = in.readString();
        strTotalStock = in.readString();
        strTotalAmount = in.readDouble();
        isSelect = in.readByte() != 0;
        date = in.readLong();
        firstFourChars = in.readString();
        lowStock = in.readByte() != 0;
    }

    public static final Creator<GetAllProductData> CREATOR = new Creator<GetAllProductData>() {
        @Override
        public GetAllProductData createFromParcel(Parcel in) {
            return new GetAllProductData(in);
        }

        @Override
        public GetAllProductData[] newArray(int size) {
            return new GetAllProductData[size];
        }
    };

    public GetAllProductData() {
    }

    /**
     * Builds an empty product with only the selection state set.
     */
    public GetAllProductData(boolean isSelect){
        this.isSelect = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(businessId);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(buyRate);
        dest.writeString(productDesc);
        dest.writeString(productExpiryDate);
        dest.writeString(saleRate);
        dest.writeString(isLowWarning);
        dest.writeString(lowStockLimit);
        dest.writeString(inStock);
        dest.writeString(outStock);
        dest.writeString(strTotalStock);
        dest.writeDouble(strTotalAmount);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeLong(date);
        dest.writeString(firstFourChars);
        dest.writeByte((byte) (lowStock ? 1 : 0));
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

    public Double ButRate() {
        // Parses the buy rate as a Double, treating null as 0; non-numeric text throws
        // NumberFormatException.
        return Double.valueOf(buyRate == null ? "0" : buyRate);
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
        // Returns '0' in place of null, which ProductExpiryDate1 treats as no expiry.
        return productExpiryDate == null ? "0":productExpiryDate;
    }

    public void setProductExpiryDate(String productExpiryDate) {
        this.productExpiryDate = productExpiryDate;
    }

    public long ProductExpiryDate1() {
        // Parses the expiry text as a long and caches it in date; for '0' or null the last cached
        // value is returned, initially 0.
        if(!getProductExpiryDate().equals("0")){
            date = Long.parseLong(getProductExpiryDate());
        }
        return date;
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
        // Null reads as '0'; otherwise the text is parsed and formatted. getpdfInStock returns the
        // raw text instead.
        if(inStock != null)
            return ConstantData.Companion.getFormatedPercentValue(inStock
                    != null ? Double.parseDouble(inStock): 0);
        else
            return "0";
    }
    public String getpdfInStock() {
        return inStock;
    }


    public void setInStock(String inStock) {
        this.inStock = inStock;
    }

    public String getOutStock() {
        if(outStock != null)
            return ConstantData.Companion.getFormatedPercentValue(outStock
                    !=null ? Double.parseDouble(outStock) : 0);
        else
            return "0";
    }
    public String getPdfOutStock() {
        return outStock;
    }

    public void setOutStock(String outStock) {
        this.outStock = outStock;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    // Two products are equal when their ids match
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

        GetAllProductData c = (GetAllProductData) obj;

        return c.getId().equals(this.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id to match equals, so sets and maps key products by id.
        return id == null ? 0 : id.hashCode();
    }

    private String strTotalStock;
    /**
     * Uses the cached strTotalStock when getTotalStock has already run; otherwise it computes in
     * minus out here. It then multiplies by the buy rate (null counts as 0) and caches the
     * product. Example: inStock '10', outStock '4', buyRate '2.5' and no cache give '6.0' times
     * 2.5, so '15.0'.
     */
    public String getTotalStockAmount(){
        String totalStock = strTotalStock;
        if(totalStock ==null)
            totalStock = String.valueOf((inStock
                    != null ? Double.parseDouble(inStock): 0)-(outStock
                    != null ? Double.parseDouble(outStock) : 0));

        strTotalAmount = Double.parseDouble(totalStock)
                * (buyRate!= null ? Double.parseDouble(buyRate) : 0);
       return String.valueOf(strTotalAmount);
    }

    public Double getTotalStockAmt() {
                return Double.valueOf(getTotalStockAmount());

    }

    public String getTotalStock(){
       // Computes in minus out with nulls counting as 0, formats it, and stores the text in
       // strTotalStock, which later getTotalStockAmount calls reuse.
       return strTotalStock =ConstantData.Companion.
               getFormatedPercentValue((inStock
               != null ? Double.parseDouble(inStock): 0)-(outStock
               != null ? Double.parseDouble(outStock) : 0));
    }
    public String getFirstCharecter() {
        // Keeps only the first character of the name; an empty name returns whatever was cached
        // before, initially null.
        if(productName.length() > 0)
            firstFourChars = productName.substring(0, 1);
        return firstFourChars;
    }
    public Boolean isLowStock(){
        // '1' sets lowStock true, '0' sets it false, and any other text returns the previous
        // value.
        if(isLowWarning.equals("1")){
            lowStock =true;
        }else if(isLowWarning.equals("0")){
            lowStock = false;
        }
        return lowStock;
    }
    public String settitle(){
        // Builds 'name ( id ) ' only when both are non-null and non-empty, so 'Pen' and 'P1' give
        // 'Pen ( P1 ) '; otherwise it returns ''.
        if(productId != null && productName != null) {
            if (!productId.equals("") && !productName.equals("")){
                return productName + " ( " + productId +" ) ";
            }
        }
        return "";

    }

    public String totalInHand()
    {
        // Parses the raw in and out strings with no null fallback and formats the difference; '10'
        // and '4' give the formatted form of 6.0.
        return ConstantData.Companion.getFormatedPercentValue
                ((Double.parseDouble(getpdfInStock()) - Double.parseDouble(getPdfOutStock())));
    }

    public String totalStockValue()
    {
        // Parses the formatted text from totalInHand back into a double and multiplies it by the
        // buy rate.
        return ConstantData.Companion.getFormatedPercentValue((Double.parseDouble(totalInHand())) * (Double.parseDouble(buyRate)));
    }
}
