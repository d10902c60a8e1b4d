/*
 * Parcelable name-and-link pair. There are no setters and the public constructor leaves both
 * strings null, so the two strings can be set only by reading a Parcel.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendMonthly implements Parcelable {

    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name then link, which must match the reads in the Parcel constructor, or the two
        // values swap.
        dest.writeString(this.name);
        dest.writeString(this.link);
    }

    public RecommendMonthly() {
    }

    protected RecommendMonthly(Parcel in) {
        this.name = in.readString();
        this.link = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RecommendMonthly> CREATOR = new Parcelable.Creator<RecommendMonthly>() {
        @Override
        public RecommendMonthly createFromParcel(Parcel source) {
            return new RecommendMonthly(source);
        }

        @Override
        public RecommendMonthly[] newArray(int size) {
            return new RecommendMonthly[size];
        }
    };
}
