/*
 * Carries one modify-permission flag across a Parcel. The flag has no setter, so its value enters
 * only through the Parcel constructor.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultAddress implements Parcelable {

    public static final Parcelable.Creator<ResultAddress> CREATOR = new Parcelable.Creator<ResultAddress>() {
        public ResultAddress createFromParcel(Parcel source) {
            return new ResultAddress(source);
        }

        public ResultAddress[] newArray(int size) {
            return new ResultAddress[size];
        }
    };

    public String getModifyFlag() {
        return modifyFlag;
    }

    private String modifyFlag;//是否允许修改，0-不允许修改，1-允许修改

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.modifyFlag);
    }

    /**
     * Protected, so subclasses can reuse the read. It must keep reading exactly the one string
     * that writeToParcel writes.
     */
    protected ResultAddress(Parcel in) {
        this.modifyFlag = in.readString();
    }
}
