/*
 * Holds one setting, the maximum number of split orders, kept as a string and moved through
 * Parcel. The public no-arg constructor leaves it null.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PiggyCfg implements Parcelable {


    /**
     * 0:无最大拆单数 大于0：最大拆单数
     */
    private String maxSeparationOrderCount;

    /**
     * Returns the value as text. Nothing here parses it, so callers must convert it and handle
     * null before comparing it with 0.
     */
    public String getMaxSeparationOrderCount() {
        return maxSeparationOrderCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.maxSeparationOrderCount);
    }

    public PiggyCfg() {
    }

    protected PiggyCfg(Parcel in) {
        this.maxSeparationOrderCount = in.readString();
    }

    public static final Creator<PiggyCfg> CREATOR = new Creator<PiggyCfg>() {
        @Override
        public PiggyCfg createFromParcel(Parcel source) {
            return new PiggyCfg(source);
        }

        @Override
        public PiggyCfg[] newArray(int size) {
            return new PiggyCfg[size];
        }
    };
}
