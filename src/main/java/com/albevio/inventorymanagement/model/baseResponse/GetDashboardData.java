/*
 * Carries the dashboard totals that Gson reads from JSON and passes them between Android
 * components as a Parcelable. Counts and amounts arrive as strings that default to "0" and are
 * parsed on demand by the getters. The getters format the in and out totals through ConstantData
 * and derive the stock still in hand as in minus out. A copy constructor duplicates all five
 * fields, and the parcel constructor must read them in the order writeToParcel writes them.
 */
package com.albevio.inventorymanagement.model.baseResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albevio.inventorymanagement.comman.ConstantData;

public class GetDashboardData implements Parcelable {

    @SerializedName("totalProducts")
    @Expose
    private String totalProducts = "0";

    @SerializedName("totalIn")
    @Expose
    private String totalIn = "0";

    @SerializedName("totalOut")
    @Expose
    private String totalOut = "0";

    @SerializedName("totalLow")
    @Expose
    private String totalLow = "0";

    @SerializedName("totalTransaction")
    @Expose
    private int totalTransaction = 0;


    /**
     * Reads four strings and then the int total, matching the order writeToParcel writes them.
     */
    protected GetDashboardData(Parcel in) {
        totalProducts = in.readString();
        totalIn = in.readString();
        totalOut = in.readString();
        totalLow = in.readString();
        totalTransaction = in.readInt();
    }

    public GetDashboardData(){

    }


    /**
     * Assigns each field from the source; Strings are immutable, so sharing them between the two
     * objects is enough.
     */
    public GetDashboardData(GetDashboardData responseGetDashboard){

        this.totalProducts = responseGetDashboard.totalProducts;
        this.totalIn = responseGetDashboard.totalIn;
        this.totalOut = responseGetDashboard.totalOut;
        this.totalLow = responseGetDashboard.totalLow;
        this.totalTransaction = responseGetDashboard.totalTransaction;
    }

    public static final Creator<GetDashboardData> CREATOR = new Creator<GetDashboardData>() {
        @Override
        public GetDashboardData createFromParcel(Parcel in) {
            return new GetDashboardData(in);
        }

        @Override
        public GetDashboardData[] newArray(int size) {
            return new GetDashboardData[size];
        }
    };

    public String getTotalProducts() {
        if (totalProducts==null) return "0";
        return totalProducts;
    }

    /**
     * Truncates a decimal count toward zero, so "12.7" gives "12". A null count becomes "0"
     * through getTotalProducts, while a non-numeric string throws NumberFormatException.
     */
    public String getTotalProductsInt(){
        return String.valueOf( (int) Float.parseFloat(getTotalProducts()));
    }


    public void setTotalProducts(String totalProducts) {
        this.totalProducts = totalProducts;
    }

    /**
     * Parses the raw amount and formats it through ConstantData; getGrandTotalIn returns the
     * unformatted string for arithmetic. A null totalIn makes Double.parseDouble throw.
     */
    public String getTotalIn() {
        return ConstantData.Companion.getFormatedPercentValue(Double.parseDouble(totalIn));
    }

    public String getGrandTotalIn(){
        return totalIn;
    }

    public void setTotalIn(String totalIn) {
        this.totalIn = totalIn;
    }

    public String getTotalOut() {

        return ConstantData.Companion.getFormatedPercentValue(Double.parseDouble(totalOut));
    }

    public String getGransTotalOut(){
        return totalOut;
    }

    public void setTotalOut(String totalOut) {
        this.totalOut = totalOut;
    }

    public String getTotalLow() {
        if (totalLow==null) return "0";
        return totalLow;
    }

    /**
     * Round-trips through Integer.parseInt, so "07" becomes "7", while a decimal such as "3.0"
     * throws NumberFormatException.
     */
    public String getTotalLowInt(){
        return String.valueOf( Integer.parseInt(getTotalLow()));
    }

    public void setTotalLow(String totalLow) {
        this.totalLow = totalLow;
    }

    public int getTotalTransaction() {
        return totalTransaction;
    }

    public void setTotalTransaction(int totalTransaction) {
        this.totalTransaction = totalTransaction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalProducts);
        dest.writeString(totalIn);
        dest.writeString(totalOut);
        dest.writeString(totalLow);
        dest.writeInt(totalTransaction);
    }

    /**
     * Subtracts the raw out total from the raw in total before formatting, so "150" and "40.5"
     * give 109.5. It uses the unformatted getters so that formatted text is never parsed.
     */
    public String productInHandFlt() {

        Double productinHand = Double.parseDouble(getGrandTotalIn())-Double.parseDouble(getGransTotalOut());

        return ConstantData.Companion.getFormatedPercentValue(productinHand);
    }
}
