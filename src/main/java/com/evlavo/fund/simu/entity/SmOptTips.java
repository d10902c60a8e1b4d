/*
 * Parcelable type that carries no fields, so it passes through a Parcel with no data at all.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One buying tip or note shown with a private fund order.
 */
public class SmOptTips implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and it must stay in step with the Parcel constructor, which reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public SmOptTips() {
    }

    protected SmOptTips(Parcel in) {
    }

    /**
     * Android finds this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<SmOptTips> CREATOR = new Parcelable.Creator<SmOptTips>() {
        @Override
        public SmOptTips createFromParcel(Parcel source) {
            return new SmOptTips(source);
        }

        @Override
        public SmOptTips[] newArray(int size) {
            return new SmOptTips[size];
        }
    };
}
