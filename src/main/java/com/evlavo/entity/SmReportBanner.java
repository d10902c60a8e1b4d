/*
 * Makes the private-fund report banner Parcelable with no payload: writeToParcel writes nothing
 * and the Parcel constructor reads nothing, so CREATOR always rebuilds an empty banner.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A banner of the private-fund report; the code reads none of its fields yet. */
public class SmReportBanner implements Parcelable {

    public SmReportBanner() {
    }

    /**
     * Any field added later must be read here in the same order that writeToParcel writes it.
     */
    protected SmReportBanner(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmReportBanner> CREATOR = new Creator<SmReportBanner>() {
        @Override
        public SmReportBanner createFromParcel(Parcel source) {
            return new SmReportBanner(source);
        }

        @Override
        public SmReportBanner[] newArray(int size) {
            return new SmReportBanner[size];
        }
    };
}
