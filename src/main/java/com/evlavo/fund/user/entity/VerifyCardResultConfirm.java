/*
 * Carries one confirmation status string between Android components through a Parcel. The only
 * constructor reads from a Parcel, so instances are built by CREATOR during unmarshalling.
 * writeToParcel must write fields in the order that constructor reads them.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des:微众鉴权确认结果
 */
public class VerifyCardResultConfirm implements Parcelable {
    //确认状态
    private String confirmStatus;

    /**
     * Android calls this when reading a Parcel; newArray returns an array of nulls for the caller
     * to fill.
     */
    public static final Creator<VerifyCardResultConfirm> CREATOR = new Creator<VerifyCardResultConfirm>() {
        @Override
        public VerifyCardResultConfirm createFromParcel(Parcel in) {
            return new VerifyCardResultConfirm(in);
        }

        @Override
        public VerifyCardResultConfirm[] newArray(int size) {
            return new VerifyCardResultConfirm[size];
        }
    };


    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    protected VerifyCardResultConfirm(Parcel in) {
        confirmStatus = in.readString();
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    @Override
    public String toString() {
        return "VerifyCardResultConfirm{" +
                "confirmStatus='" + confirmStatus + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null status is written as null and read back as null.
        dest.writeString(this.confirmStatus);
    }
}
