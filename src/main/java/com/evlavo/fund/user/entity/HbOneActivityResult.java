/*
 * Extends AbsBody with one string, hboneNo, and makes it Parcelable. writeToParcel writes the
 * string and the Parcel constructor reads it back, so the field keeps its value when the object is
 * passed between Android components.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 获取活动的奖励。
 */
public class HbOneActivityResult extends AbsBody implements Parcelable {
    private String hboneNo;

    public String getHboneNo() {
        return hboneNo;
    }

    public void setHboneNo(String hboneNo) {
        this.hboneNo = hboneNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just this one string. The Parcel constructor reads that string back
        // into hboneNo, and a null written here is read back as null.
        dest.writeString(this.hboneNo);
    }

    public HbOneActivityResult() {
    }

    protected HbOneActivityResult(Parcel in) {
        this.hboneNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HbOneActivityResult> CREATOR = new Parcelable.Creator<HbOneActivityResult>() {
        @Override
        public HbOneActivityResult createFromParcel(Parcel source) {
            return new HbOneActivityResult(source);
        }

        @Override
        public HbOneActivityResult[] newArray(int size) {
            return new HbOneActivityResult[size];
        }
    };
}
