/*
 * Carries one fund's code, name and target percent as strings, passed between components either as
 * an Android Parcel or through Java serialization.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TargetAdjustUploadInfo implements Parcelable, Serializable {

    private String fundCode;
    private String fundName;
    /**
     * Held as text; nothing here checks that it parses as a number or how it relates to other
     * entries.
     */
    private String percent;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * All three fields start null until set.
     */
    public TargetAdjustUploadInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order code, name, percent must match the Parcel constructor, which reads them back
        // one by one.
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.percent);
    }

    protected TargetAdjustUploadInfo(Parcel in) {
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.percent = in.readString();
    }

    public static final Creator<TargetAdjustUploadInfo> CREATOR = new Creator<TargetAdjustUploadInfo>() {
        @Override
        public TargetAdjustUploadInfo createFromParcel(Parcel source) {
            return new TargetAdjustUploadInfo(source);
        }

        @Override
        public TargetAdjustUploadInfo[] newArray(int size) {
            return new TargetAdjustUploadInfo[size];
        }
    };
}
