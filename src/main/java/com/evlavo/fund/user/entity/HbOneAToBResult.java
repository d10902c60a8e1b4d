/*
 * Extends AbsBody with one string, hboneNo, and makes the result Parcelable. writeToParcel writes
 * that string and the protected Parcel constructor reads it back, with CREATOR reaching the
 * constructor.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class HbOneAToBResult extends AbsBody implements Parcelable {

    // 转入e账户成功后返回的新e账户号
    private String hboneNo;

    public String getHboneNo() {
        return hboneNo;
    }

    public void setHboneNo(String hboneNo) {
        this.hboneNo = hboneNo;
    }

    public HbOneAToBResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only hboneNo is written by this method, so only that string is restored on the other
        // side. A null value comes back as null.
        dest.writeString(this.hboneNo);
    }

    protected HbOneAToBResult(Parcel in) {
        this.hboneNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HbOneAToBResult> CREATOR = new Parcelable.Creator<HbOneAToBResult>() {
        @Override
        public HbOneAToBResult createFromParcel(Parcel source) {
            return new HbOneAToBResult(source);
        }

        @Override
        public HbOneAToBResult[] newArray(int size) {
            return new HbOneAToBResult[size];
        }
    };
}
