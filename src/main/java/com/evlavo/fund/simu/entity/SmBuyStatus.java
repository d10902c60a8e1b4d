/*
 * A response saying whether buying is allowed right now, together with the message to show when it
 * is not. It extends BaseResponse and parcels the parent's state first, then the flag as one byte,
 * then the message; the Parcel constructor reads in that same order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

public class SmBuyStatus extends BaseResponse {
    /**
     * 当前是否可以购买
     */
    private boolean status;

    /**
     * 购买不可用时的提示
     */
    private String timeContent;

    public boolean isStatus() {
        return status;
    }

    public String getTimeContent() {
        return timeContent;
    }

    public SmBuyStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data has to be written first because the Parcel constructor calls super(in)
        // before reading this class's own fields.
        super.writeToParcel(dest, flags);
        // The flag is stored as a single byte: true becomes 1 and false 0, and on reading any
        // non-zero byte counts as true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.timeContent);
    }

    protected SmBuyStatus(Parcel in) {
        super(in);
        this.status = in.readByte() != 0;
        this.timeContent = in.readString();
    }

    public static final Parcelable.Creator<SmBuyStatus> CREATOR = new Parcelable.Creator<SmBuyStatus>() {
        @Override
        public SmBuyStatus createFromParcel(Parcel source) {
            return new SmBuyStatus(source);
        }

        @Override
        public SmBuyStatus[] newArray(int size) {
            return new SmBuyStatus[size];
        }
    };
}
