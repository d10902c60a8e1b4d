/*
 * Pairs a title with a url as two strings that move through a Parcel, written and read in the
 * order title then url.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuStockSummit implements Parcelable {
    private String title;
    private String url;


    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    /**
     * This public no-arg constructor leaves both fields null, and there are no setters, so in the
     * shown code only a Parcel fills them.
     */
    public SimuStockSummit() {
    }

    public static final Parcelable.Creator<SimuStockSummit> CREATOR = new Parcelable.Creator<SimuStockSummit>() {
        @Override
        public SimuStockSummit createFromParcel(Parcel source) {
            return new SimuStockSummit(source);
        }

        @Override
        public SimuStockSummit[] newArray(int size) {
            return new SimuStockSummit[size];
        }
    };

    protected SimuStockSummit(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
    }
}
