/*
 * Holds one product inside an allocation: a tag, a code, a name and a held value, all kept as
 * plain strings with no parsing. It is the element type that AssetsAnalysisDetail writes and reads
 * as a typed list.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AssetsHoldDetail implements Parcelable{
    private String productTag;
    private String productCode;
    private String productName;
    private String productHoldVal;

    public String getProductCode() {
        return productCode;
    }

    public String getProductHoldVal() {
        return productHoldVal;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTag() {
        return productTag;
    }


    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductHoldVal(String productHoldVal) {
        this.productHoldVal = productHoldVal;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTag(String productTag) {
        this.productTag = productTag;
    }


    /**
     * Leaves all four fields null until the setters are called.
     */
    public AssetsHoldDetail() {
    }


    public static final Creator<AssetsHoldDetail> CREATOR = new Creator<AssetsHoldDetail>() {
        @Override
        public AssetsHoldDetail createFromParcel(Parcel in) {
            return new AssetsHoldDetail(in);
        }

        @Override
        public AssetsHoldDetail[] newArray(int size) {
            return new AssetsHoldDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order tag, code, name, held value must match the Parcel constructor exactly. Every
        // field is a String, so a swap would not fail; it would silently put values in the wrong
        // fields.
        dest.writeString(productTag);
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeString(productHoldVal);
    }

    protected AssetsHoldDetail(Parcel in) {
        this.productTag = in.readString();
        this.productCode = in.readString();
        this.productName = in.readString();
        this.productHoldVal = in.readString();
    }
}
