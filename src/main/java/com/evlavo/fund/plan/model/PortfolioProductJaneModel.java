/*
 * Holds one portfolio product's code, name, amount limits and ristLevel as plain strings, parcels
 * them field by field, and prints them in toString. No value is parsed or checked, so the min and
 * max amounts may be null or any text. PortfolioProductBody nests this model through
 * writeParcelable and readParcelable.
 */
package com.evlavo.fund.plan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PortfolioProductJaneModel implements Parcelable{

    private String productCode;
    private String productName;
    /**
     * The three amount fields are text, so any comparison, such as min against max, has to parse
     * them first.
     */
    private String minAppAmt;
    private String maxAppAmt;
    private String minSuppleAmt;
    private String ristLevel;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMinAppAmt() {
        return minAppAmt;
    }

    public void setMinAppAmt(String minAppAmt) {
        this.minAppAmt = minAppAmt;
    }

    public String getMaxAppAmt() {
        return maxAppAmt;
    }

    public void setMaxAppAmt(String maxAppAmt) {
        this.maxAppAmt = maxAppAmt;
    }

    public String getMinSuppleAmt() {
        return minSuppleAmt;
    }

    public void setMinSuppleAmt(String minSuppleAmt) {
        this.minSuppleAmt = minSuppleAmt;
    }

    public String getRistLevel() {
        return ristLevel;
    }

    public void setRistLevel(String ristLevel) {
        this.ristLevel = ristLevel;
    }

    public static final Parcelable.Creator<PortfolioProductJaneModel> CREATOR = new Parcelable.Creator<PortfolioProductJaneModel>() {
        @Override
        public PortfolioProductJaneModel createFromParcel(Parcel source) {
            return new PortfolioProductJaneModel(source);
        }

        @Override
        public PortfolioProductJaneModel[] newArray(int size) {
            return new PortfolioProductJaneModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings in the order code, name, minAppAmt, maxAppAmt, minSuppleAmt, ristLevel;
     * the Parcel constructor must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productCode);
        dest.writeString(this.productName);
        dest.writeString(this.minAppAmt);
        dest.writeString(this.maxAppAmt);
        dest.writeString(this.minSuppleAmt);
        dest.writeString(this.ristLevel);
    }

    /**
     * Leaves all six fields null.
     */
    public PortfolioProductJaneModel() {
    }

    /**
     * Reads back the six strings, so a new field must be added at the same place here and in
     * writeToParcel.
     */
    protected PortfolioProductJaneModel(Parcel in) {
        this.productCode = in.readString();
        this.productName = in.readString();
        this.minAppAmt = in.readString();
        this.maxAppAmt = in.readString();
        this.minSuppleAmt = in.readString();
        this.ristLevel = in.readString();
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, for example productName='null',
        // because string concatenation turns null into that text.
        return "PortfolioProductJaneModel{" +
                "productCode='" + productCode + '\'' +
                ", productName='" + productName + '\'' +
                ", minAppAmt='" + minAppAmt + '\'' +
                ", maxAppAmt='" + maxAppAmt + '\'' +
                ", minSuppleAmt='" + minSuppleAmt + '\'' +
                ", ristLevel='" + ristLevel + '\'' +
                '}';
    }
}
