/*
 * Holds a 存线购 acitNo and discount, both Strings that start as null. The protected Parcel
 * constructor and writeToParcel use the order acitNo, then discount. Unlike in DiscountInfo and
 * PiggyActivityInfo, discount here is a String, so it is moved with readString and writeString.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存线购接口返回 的piggyDiscount 或acitNo
 */
public class PiggyDiscount implements Parcelable {
     private String acitNo=null;
     private String discount=null;

    /**
     * The reads here replace the null initial values, and a null that was written comes back as
     * null.
     */
    protected PiggyDiscount(Parcel in) {
        acitNo = in.readString();
        discount = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acitNo);
        dest.writeString(discount);
    }


    public static final Creator<PiggyDiscount> CREATOR = new Creator<PiggyDiscount>() {
        @Override
        public PiggyDiscount createFromParcel(Parcel in) {
            return new PiggyDiscount(in);
        }

        @Override
        public PiggyDiscount[] newArray(int size) {
            return new PiggyDiscount[size];
        }
    };

    public String getAcitNo() {
        return acitNo;
    }

    public void setAcitNo(String acitNo) {
        this.acitNo = acitNo;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
