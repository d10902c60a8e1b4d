/*
 * Holds six account amounts as strings, one per asset category plus a total, and lets them travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same six fields in the same order, and CREATOR calls that constructor when the platform rebuilds
 * an instance.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class RangeAccBean extends AbsBody implements Parcelable {

    /**
     * Every amount is kept as a raw string with no parsing or checking, so a null or non-numeric
     * value passes through the setters and the parcel unchanged.
     */
    private String pubFund;
    private String priFund;
    private String piggy;
    private String insur;
    private String fixed;
    private String total;

    public String getPubFund() {
        return pubFund;
    }

    public void setPubFund(String pubFund) {
        this.pubFund = pubFund;
    }

    public String getPriFund() {
        return priFund;
    }

    public void setPriFund(String priFund) {
        this.priFund = priFund;
    }

    public String getPiggy() {
        return piggy;
    }

    public void setPiggy(String piggy) {
        this.piggy = piggy;
    }

    public String getInsur() {
        return insur;
    }

    public void setInsur(String insur) {
        this.insur = insur;
    }

    public String getFixed() {
        return fixed;
    }

    public void setFixed(String fixed) {
        this.fixed = fixed;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly,
        // because a Parcel stores no field names. Swapping two writes, or adding one on a single
        // side, shifts every later value into the wrong field.
        dest.writeString(this.pubFund);
        dest.writeString(this.priFund);
        dest.writeString(this.piggy);
        dest.writeString(this.insur);
        dest.writeString(this.fixed);
        dest.writeString(this.total);
    }

    /**
     * This no-argument constructor lets an instance be created empty, with all six fields null,
     * and then filled through the setters.
     */
    public RangeAccBean() {
    }

    protected RangeAccBean(Parcel in) {
        this.pubFund = in.readString();
        this.priFund = in.readString();
        this.piggy = in.readString();
        this.insur = in.readString();
        this.fixed = in.readString();
        this.total = in.readString();
    }

    /**
     * The platform calls this to rebuild an instance from a parcel, for example through
     * Parcel.readParcelable or createTypedArrayList.
     */
    public static final Parcelable.Creator<RangeAccBean> CREATOR = new Parcelable.Creator<RangeAccBean>() {
        @Override
        public RangeAccBean createFromParcel(Parcel source) {
            return new RangeAccBean(source);
        }

        @Override
        public RangeAccBean[] newArray(int size) {
            return new RangeAccBean[size];
        }
    };
}
