/*
 * Parcelable pair of amounts, unused and used, with a flag, all strings, nested inside
 * QuickSellOpenInfo. The Parcel constructor is its only constructor, so instances come from
 * CREATOR and can be adjusted afterwards with setters.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickSellDisOpenFlag  implements Parcelable {
    /**
     * 是否在黑名单 1:在黑名单 0:不在
     */
    private String isOpen;
    /**未用份额*/
    private String disUnUsedAmt;
    /**已用份额*/
    private String disUsedAmt;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order isOpen, unused amount, used amount must match the Parcel constructor; since
        // both amounts are strings, writing them the other way round would swap them silently.
        dest.writeString(isOpen);
        dest.writeString(disUnUsedAmt);
        dest.writeString(disUsedAmt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuickSellDisOpenFlag>  CREATOR = new Creator<QuickSellDisOpenFlag>() {
        @Override
        public QuickSellDisOpenFlag createFromParcel(Parcel source) {
            return new QuickSellDisOpenFlag(source);
        }

        @Override
        public QuickSellDisOpenFlag[] newArray(int size) {
            return new QuickSellDisOpenFlag[size];
        }
    };

    public QuickSellDisOpenFlag(Parcel in) {
        isOpen = in.readString();
        disUnUsedAmt = in.readString();
        disUsedAmt = in.readString();
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getDisUnUsedAmt() {
        return disUnUsedAmt;
    }

    public void setDisUnUsedAmt(String disUnUsedAmt) {
        this.disUnUsedAmt = disUnUsedAmt;
    }

    public String getDisUsedAmt() {
        return disUsedAmt;
    }

    public void setDisUsedAmt(String disUsedAmt) {
        this.disUsedAmt = disUsedAmt;
    }
}
