/*
 * Read-only holder of a balance's name, type, detail text and open flag, each a String, passed
 * between components as a Parcelable.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BalanceDetailBean implements Parcelable {

    public String getBalanceDetail() {
        return balanceDetail;
    }

    public String getBalanceName() {
        return balanceName;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getOpenFlag() {
        return openFlag;
    }

    /**
     * No setter exists, so within this class only the Parcel constructor assigns these fields; an
     * instance made with the no-argument constructor reports null for all four.
     */
    private String balanceName;
    private String balanceType;
    private String balanceDetail;
    private String openFlag;

    public static final Parcelable.Creator<BalanceDetailBean> CREATOR = new Parcelable.Creator<BalanceDetailBean>() {
        @Override
        public BalanceDetailBean createFromParcel(Parcel in) {
            return new BalanceDetailBean(in);
        }

        @Override
        public BalanceDetailBean[] newArray(int size) {
            return new BalanceDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name, type, detail, flag, the same order in which the Parcel constructor reads
        // them.
        dest.writeString(balanceName);
        dest.writeString(balanceType);
        dest.writeString(balanceDetail);
        dest.writeString(openFlag);
    }

    public BalanceDetailBean() {
    }

    protected BalanceDetailBean(Parcel in) {
        this.balanceName = in.readString();
        this.balanceType = in.readString();
        this.balanceDetail = in.readString();
        this.openFlag = in.readString();
    }
}
