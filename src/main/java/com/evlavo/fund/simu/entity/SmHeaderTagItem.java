/*
 * Carries one header tag, made of a flag and a string; both fields are public and also reachable
 * through accessors, and they are parcelled as a byte followed by the string.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmHeaderTagItem implements Parcelable {
    public boolean hasSmjjbqmc;
    public String smjjbqmc;

    public boolean isHasSmjjbqmc () {
        return hasSmjjbqmc;
    }

    public void setHasSmjjbqmc (final boolean hasSmjjbqmc) {
        this.hasSmjjbqmc = hasSmjjbqmc;
    }

    public String getSmjjbqmc () {
        return smjjbqmc;
    }

    public void setSmjjbqmc (final String smjjbqmc) {
        this.smjjbqmc = smjjbqmc;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true, and it reads the byte before the string, matching this order.
        dest.writeByte (this.hasSmjjbqmc ? (byte) 1 : (byte) 0);
        dest.writeString (this.smjjbqmc);
    }

    public SmHeaderTagItem () {
    }

    protected SmHeaderTagItem (Parcel in) {
        this.hasSmjjbqmc = in.readByte () != 0;
        this.smjjbqmc = in.readString ();
    }

    public static final Creator<SmHeaderTagItem> CREATOR = new Creator<SmHeaderTagItem> () {
        @Override
        public SmHeaderTagItem createFromParcel (Parcel source) {
            return new SmHeaderTagItem (source);
        }

        @Override
        public SmHeaderTagItem[] newArray (int size) {
            return new SmHeaderTagItem[size];
        }
    };
}
