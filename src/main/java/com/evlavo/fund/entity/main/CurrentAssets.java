/*
 * Wraps a single total-amount string so it can travel inside AssetOverview through a Parcel.
 * writeToParcel writes that one string and the Parcel constructor reads it back.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentAssets implements Parcelable {
    /**
     * Kept as text, so the amount, including null, is passed on as received with no numeric
     * rounding.
     */
    private String totalAmt;


    protected CurrentAssets(Parcel in) {
        totalAmt = in.readString();
    }

    public static final Creator<CurrentAssets> CREATOR = new Creator<CurrentAssets>() {
        @Override
        public CurrentAssets createFromParcel(Parcel in) {
            return new CurrentAssets(in);
        }

        @Override
        public CurrentAssets[] newArray(int size) {
            return new CurrentAssets[size];
        }
    };

    public String getTotalAmt() {
        return totalAmt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalAmt);
    }
}
