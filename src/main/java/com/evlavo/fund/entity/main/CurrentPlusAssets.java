/*
 * Has the same one-string layout as CurrentAssets but is a separate type. The class name that
 * writeParcelable stores in AssetOverview decides which of the two gets rebuilt, and the Parcel
 * holds only the total-amount string.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentPlusAssets implements Parcelable {
    private String totalAmt;


    /**
     * The single read mirrors the single write in writeToParcel, and a null total stays null.
     */
    protected CurrentPlusAssets(Parcel in) {
        totalAmt = in.readString();
    }

    public static final Creator<CurrentPlusAssets> CREATOR = new Creator<CurrentPlusAssets>() {
        @Override
        public CurrentPlusAssets createFromParcel(Parcel in) {
            return new CurrentPlusAssets(in);
        }

        @Override
        public CurrentPlusAssets[] newArray(int size) {
            return new CurrentPlusAssets[size];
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
