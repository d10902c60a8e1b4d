/*
 * Holds one coupon as eleven fields, nine strings and two ints, that callers read and write
 * through plain getters and setters. The Parcelable part lets a coupon move between Android
 * components: writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. toString gives a
 * one-line dump of all eleven fields for logging.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 名称: Coupon
 * 描述:优惠券实体类
 */
public class Coupon implements Parcelable {

    private String state;
    private String name;
    private String denomination;//券面额
    private String endDate;
    /**
     * Kept as a String like the other amounts, so any numeric comparison has to parse it first.
     */
    private String minTradeAmt;
    private String productCategory;//产品类型
    private String riskDescription;
    private String usingDescription;
    private String cpInstanceId;
    /**
     * isCheck and notSupport are the only int fields; they are parcelled with writeInt after all
     * the strings.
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

    @Override
    public String toString() {
        // The output is labelled CouponInstance rather than Coupon. The two int fields are wrapped
        // in quotes like the strings, so isCheck=1 prints as isCheck='1'.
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

    /**
     * Declared explicitly because the Parcel constructor below would otherwise leave the class
     * without a no-arg constructor.
     */
    public Coupon() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is a contract with the Parcel constructor: nine strings, then two ints.
        // Moving one write without moving the matching read shifts every later value, so name
        // would land in state, for example.
        dest.writeString(this.state);
        dest.writeString(this.name);
        dest.writeString(this.denomination);
        dest.writeString(this.endDate);
        dest.writeString(this.minTradeAmt);
        dest.writeString(this.productCategory);
        dest.writeString(this.riskDescription);
        dest.writeString(this.usingDescription);
        dest.writeString(this.cpInstanceId);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.notSupport);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel carries no field names, so
     * position alone decides which value goes where. Null strings written by writeString come back
     * as null.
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
        this.isCheck = in.readInt();
        this.notSupport = in.readInt();
    }

    /**
     * The Android framework looks up this static field by name to rebuild Coupon objects.
     * CouponList also passes it to createTypedArrayList.
     */
    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Coupon[size];
        }
    };
}
