/*
 * Carries a fund code with minimum and maximum volume values, all kept as raw strings, and passes
 * them through a Parcel in the fixed order fund code, minimum, maximum.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickSellLimit  implements Parcelable {
    private String fundCode;
    private String minAppVol;
    private String maxAppVol;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getMinAppVol() {
        return minAppVol;
    }

    public void setMinAppVol(String minAppVol) {
        this.minAppVol = minAppVol;
    }

    public String getMaxAppVol() {
        return maxAppVol;
    }

    public void setMaxAppVol(String maxAppVol) {
        this.maxAppVol = maxAppVol;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them. Adding a field means adding
     * it at the same position in both methods.
     */
    public QuickSellLimit(Parcel in) {
        fundCode = in.readString();
        minAppVol = in.readString();
        maxAppVol = in.readString();
    }

    /**
     * Static creator that the Parcelable contract looks up by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<QuickSellLimit> CREATOR = new Creator<QuickSellLimit>() {
        @Override
        public QuickSellLimit createFromParcel(Parcel in) {
            return new QuickSellLimit(in);
        }

        @Override
        public QuickSellLimit[] newArray(int size) {
            return new QuickSellLimit[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fundCode);
        dest.writeString(minAppVol);
        dest.writeString(maxAppVol);
    }
}
