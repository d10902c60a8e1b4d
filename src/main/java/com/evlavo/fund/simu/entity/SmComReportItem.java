/*
 * Declares a report entry that holds no fields yet still satisfies Parcelable. writeToParcel
 * writes nothing and the Parcel constructor reads nothing, so the two stay in step, and a round
 * trip yields a new empty instance.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One research report of a private fund company.
 */
public class SmComReportItem implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public SmComReportItem() {
    }

    protected SmComReportItem(Parcel in) {
    }

    /**
     * CREATOR builds that empty instance; newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<SmComReportItem> CREATOR = new Parcelable.Creator<SmComReportItem>() {
        @Override
        public SmComReportItem createFromParcel(Parcel source) {
            return new SmComReportItem(source);
        }

        @Override
        public SmComReportItem[] newArray(int size) {
            return new SmComReportItem[size];
        }
    };
}
