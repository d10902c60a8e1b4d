/*
 * Holds four string fields for a related fund and moves them across Android parcels. writeToParcel
 * and the Parcel constructor use the same field order, so CREATOR can rebuild an equal object from
 * what writeToParcel wrote. The public no-argument constructor leaves every field null.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 相关基金实体
 */
public class FundRelationData implements Parcelable {

    private String xgjjdm;
    private String xgjjjc;
    private String xgjjlx;
    private String xgx;

    public String getXgjjdm() {
        return xgjjdm;
    }

    public String getXgjjjc() {
        return xgjjjc;
    }

    public String getXgjjlx() {
        return xgjjlx;
    }

    public String getXgx() {
        return xgx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order xgjjdm, xgjjjc, xgjjlx, xgx must match the reads in the Parcel
        // constructor. Swapping two lines here without swapping them there would put each value in
        // the wrong field.
        dest.writeString(this.xgjjdm);
        dest.writeString(this.xgjjjc);
        dest.writeString(this.xgjjlx);
        dest.writeString(this.xgx);
    }

    public FundRelationData() {
    }

    protected FundRelationData(Parcel in) {
        this.xgjjdm = in.readString();
        this.xgjjjc = in.readString();
        this.xgjjlx = in.readString();
        this.xgx = in.readString();
    }

    public static final Parcelable.Creator<FundRelationData> CREATOR = new Parcelable.Creator<FundRelationData>() {
        @Override
        public FundRelationData createFromParcel(Parcel source) {
            return new FundRelationData(source);
        }

        @Override
        public FundRelationData[] newArray(int size) {
            return new FundRelationData[size];
        }
    };
}
