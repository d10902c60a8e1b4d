/*
 * Parcelable result holding a success flag, a path, a message and a code; no shown method sets
 * them except the Parcel constructor. The flag is written first as one byte, 1 or 0, then the
 * three strings, and the constructor reads them in that order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MaxCardInfo implements Parcelable {

    private boolean success;
    private String path;
    private String msg;
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public String getPath() {
        return path;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public MaxCardInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.path);
        dest.writeString(this.msg);
        dest.writeString(this.code);
    }

    protected MaxCardInfo(Parcel in) {
        // Any non-zero byte reads back as true.
        this.success = in.readByte() != 0;
        this.path = in.readString();
        this.msg = in.readString();
        this.code = in.readString();
    }

    public static final Creator<MaxCardInfo> CREATOR = new Creator<MaxCardInfo>() {
        @Override
        public MaxCardInfo createFromParcel(Parcel source) {
            return new MaxCardInfo(source);
        }

        @Override
        public MaxCardInfo[] newArray(int size) {
            return new MaxCardInfo[size];
        }
    };
}
