/*
 * Holds four strings for one fund, fundCode, fuseStat, isFusing and fusingTm, with a getter and
 * setter for each, and parcels them. The Parcel constructor reads the four strings in the order
 * writeToParcel writes them, and CREATOR relies on that. FuseArrDataInfo parcels this type as the
 * elements of its typed list.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FuseFundInfo implements Parcelable {

    private String fundCode;
    private String fuseStat;
    private String isFusing;
    private String fusingTm;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFuseStat() {
        return fuseStat;
    }

    public void setFuseStat(String fuseStat) {
        this.fuseStat = fuseStat;
    }

    public String getIsFusing() {
        return isFusing;
    }

    public void setIsFusing(String isFusing) {
        this.isFusing = isFusing;
    }

    public String getFusingTm() {
        return fusingTm;
    }

    public void setFusingTm(String fusingTm) {
        this.fusingTm = fusingTm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order fundCode, fuseStat, isFusing, fusingTm matches the reads in the Parcel
        // constructor. All four are strings, so a changed order would not fail but would silently
        // swap values between fields.
        dest.writeString(this.fundCode);
        dest.writeString(this.fuseStat);
        dest.writeString(this.isFusing);
        dest.writeString(this.fusingTm);
    }

    public FuseFundInfo() {
    }

    protected FuseFundInfo(Parcel in) {
        this.fundCode = in.readString();
        this.fuseStat = in.readString();
        this.isFusing = in.readString();
        this.fusingTm = in.readString();
    }

    public static final Parcelable.Creator<FuseFundInfo> CREATOR = new Parcelable.Creator<FuseFundInfo>() {
        @Override
        public FuseFundInfo createFromParcel(Parcel source) {
            return new FuseFundInfo(source);
        }

        @Override
        public FuseFundInfo[] newArray(int size) {
            return new FuseFundInfo[size];
        }
    };
}
