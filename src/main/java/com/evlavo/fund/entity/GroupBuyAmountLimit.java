/*
 * Holds the purchase amount limits and product details used for group buying: three amount
 * strings, productCode, productName and ristLevel, all read-only through getters. The public
 * no-argument constructor leaves every field null. The Parcel constructor is the only one here
 * that fills them, and it reads them in the order writeToParcel writes them.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupBuyAmountLimit implements Parcelable {
    /**
     * 组合购买相关，申购金额的限制
     */
    private String minAppAmt;
    private String minSuppleAmt;
    private String maxAppAmt;
    private String productCode;
    private String productName;
    private String ristLevel;

    public String getMinAppAmt() {
        return minAppAmt;
    }

    public String getMinSuppleAmt() {
        return minSuppleAmt;
    }

    public String getMaxAppAmt() {
        return maxAppAmt;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getRistLevel() {
        return ristLevel;
    }

    public GroupBuyAmountLimit() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order minAppAmt, minSuppleAmt, maxAppAmt, productCode, productName, ristLevel must
        // match the reads below. Every value is a string, so a mismatch would move values between
        // fields without any error.
        dest.writeString(this.minAppAmt);
        dest.writeString(this.minSuppleAmt);
        dest.writeString(this.maxAppAmt);
        dest.writeString(this.productCode);
        dest.writeString(this.productName);
        dest.writeString(this.ristLevel);
    }

    protected GroupBuyAmountLimit(Parcel in) {
        this.minAppAmt = in.readString();
        this.minSuppleAmt = in.readString();
        this.maxAppAmt = in.readString();
        this.productCode = in.readString();
        this.productName = in.readString();
        this.ristLevel = in.readString();
    }

    public static final Parcelable.Creator<GroupBuyAmountLimit> CREATOR = new Parcelable.Creator<GroupBuyAmountLimit>() {
        @Override
        public GroupBuyAmountLimit createFromParcel(Parcel source) {
            return new GroupBuyAmountLimit(source);
        }

        @Override
        public GroupBuyAmountLimit[] newArray(int size) {
            return new GroupBuyAmountLimit[size];
        }
    };
}
