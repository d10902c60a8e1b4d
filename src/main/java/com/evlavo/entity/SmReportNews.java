package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A news item of the private-fund report; the code reads none of its fields yet. */
public class SmReportNews implements Parcelable {

    public SmReportNews() {
    }

    protected SmReportNews(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmReportNews> CREATOR = new Creator<SmReportNews>() {
        @Override
        public SmReportNews createFromParcel(Parcel source) {
            return new SmReportNews(source);
        }

        @Override
        public SmReportNews[] newArray(int size) {
            return new SmReportNews[size];
        }
    };
}
