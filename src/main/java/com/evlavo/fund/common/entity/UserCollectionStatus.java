/*
 * Carries the outcome of a collection operation, a success flag, a numeric code and a message,
 * with read-only getters and Parcel support.
 */
package com.evlavo.fund.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCollectionStatus implements Parcelable {
    /**
     * 是否操作成功
     */
    private boolean success;
    /**
     * 当前 code 标识
     */
    private int code;

    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // success goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeInt(this.code);
        dest.writeString(this.msg);
    }

    public UserCollectionStatus() {
    }

    protected UserCollectionStatus(Parcel in) {
        // Any nonzero byte reads back as true; the byte, int, string order must match
        // writeToParcel.
        this.success = in.readByte() != 0;
        this.code = in.readInt();
        this.msg = in.readString();
    }

    public static final Parcelable.Creator<UserCollectionStatus> CREATOR = new Parcelable.Creator<UserCollectionStatus>() {
        @Override
        public UserCollectionStatus createFromParcel(Parcel source) {
            return new UserCollectionStatus(source);
        }

        @Override
        public UserCollectionStatus[] newArray(int size) {
            return new UserCollectionStatus[size];
        }
    };
}
