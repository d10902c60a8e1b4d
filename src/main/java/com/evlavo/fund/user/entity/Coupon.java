/*
 * Holds one coupon as ten strings and two int flags and moves it across Android Parcels.
 * writeToParcel writes the strings first and the two ints last. The protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order, and CouponList relies on CREATOR to
 * rebuild its items. Both ints default to 0, so an object built with the no-argument constructor
 * starts with isCheck and notSupport at 0.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 卡券实体类
 */

public class Coupon implements Parcelable {

    private String state;
    private String name;
    /**
     * Denomination, end date and minimum trade amount are kept as raw strings. Nothing here parses
     * them, so a comparison against a trade amount or a date must convert them first.
     */
    private String denomination;
    private String endDate;
    private String minTradeAmt;
    private String productCategory;
    private String riskDescription;
    private String usingDescription;
    private String cpInstanceId;
    private String cpInfoId;

    /**
     * This class never interprets these values. It only stores them, returns them and parcels them
     * as ints.
     */
    private int isCheck;
    private int notSupport;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMinTradeAmt() {
        return minTradeAmt;
    }

    public void setMinTradeAmt(String minTradeAmt) {
        this.minTradeAmt = minTradeAmt;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getRiskDescription() {
        return riskDescription;
    }

    public void setRiskDescription(String riskDescription) {
        this.riskDescription = riskDescription;
    }

    public String getUsingDescription() {
        return usingDescription;
    }

    public void setUsingDescription(String usingDescription) {
        this.usingDescription = usingDescription;
    }

    public String getCpInstanceId() {
        return cpInstanceId;
    }

    public void setCpInstanceId(String cpInstanceId) {
        this.cpInstanceId = cpInstanceId;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getNotSupport() {
        return notSupport;
    }

    public void setNotSupport(int notSupport) {
        this.notSupport = notSupport;
    }

    public String getCpInfoId() {
        return cpInfoId;
    }

    public void setCpInfoId(String cpInfoId) {
        this.cpInfoId = cpInfoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.state);
        dest.writeString(this.name);
        dest.writeString(this.denomination);
        dest.writeString(this.endDate);
        dest.writeString(this.minTradeAmt);
        dest.writeString(this.productCategory);
        dest.writeString(this.riskDescription);
        dest.writeString(this.usingDescription);
        dest.writeString(this.cpInstanceId);
        dest.writeString(this.cpInfoId);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.notSupport);
    }

    /**
     * Leaves every string null and both ints at 0.
     */
    public Coupon() {
    }

    /**
     * Mirrors writeToParcel: state through cpInfoId are read as strings, then isCheck and
     * notSupport as ints. Any new field must be inserted at the same position on both sides.
     */
    protected Coupon(Parcel in) {
        this.state = in.readString();
        this.name = in.readString();
        this.denomination = in.readString();
        this.endDate = in.readString();
        this.minTradeAmt = in.readString();
        this.productCategory = in.readString();
        this.riskDescription = in.readString();
        this.usingDescription = in.readString();
        this.cpInstanceId = in.readString();
        this.cpInfoId = in.readString();
        this.isCheck = in.readInt();
        this.notSupport = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size with null slots.
     */
    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    @Override
    public String toString() {
        return "CouponInstance{" +
                "state='" + state + '\'' +
                ", name='" + name + '\'' +
                ", denomination='" + denomination + '\'' +
                ", endDate='" + endDate + '\'' +
                ", minTradeAmt='" + minTradeAmt + '\'' +
                ", productCategory='" + productCategory + '\'' +
                ", riskDescription='" + riskDescription + '\'' +
                ", usingDescription='" + usingDescription + '\'' +
                ", cpInstanceId='" + cpInstanceId + '\'' +
                ", isCheck='" + isCheck + '\'' +
                ", notSupport='" + notSupport + '\'' +
                '}';
    }
}
