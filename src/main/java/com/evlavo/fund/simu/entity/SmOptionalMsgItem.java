/*
 * Two strings, xxnr and jjzf, with getters only, made Parcelable so they can travel in the list
 * held by SmOptionalMsgData. Both are written and read in the order xxnr, then jjzf.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmOptionalMsgItem implements Parcelable {
    private String xxnr;
    private String jjzf;

    public String getXxnr() {
        return xxnr;
    }

    public String getJjzf() {
        return jjzf;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.xxnr);
        dest.writeString(this.jjzf);
    }

    /**
     * Leaves both fields null, and with no setters they stay that way unless the object comes from
     * a parcel.
     */
    public SmOptionalMsgItem() {
    }

    protected SmOptionalMsgItem(Parcel in) {
        this.xxnr = in.readString();
        this.jjzf = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SmOptionalMsgItem> CREATOR = new Parcelable.Creator<SmOptionalMsgItem>() {
        @Override
        public SmOptionalMsgItem createFromParcel(Parcel source) {
            return new SmOptionalMsgItem(source);
        }

        @Override
        public SmOptionalMsgItem[] newArray(int size) {
            return new SmOptionalMsgItem[size];
        }
    };
}
