/*
 * Extends AbsBody with one string, activetype, and makes it Parcelable so the value can travel to
 * later steps. writeToParcel writes the string and the protected Parcel constructor restores it.
 * The constructor is reached through CREATOR.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class HbOneActivityVerify extends AbsBody implements Parcelable {

    // 活动的类型 ：活动校验后返回的结果，后续还需要这个活动类型
    private String activetype;

    public String getActivetype() {
        return activetype;
    }

    public void setActivetype(String activetype) {
        this.activetype = activetype;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only activetype goes into the parcel. It is kept as a raw string, because nothing here
        // checks or converts its value, and a null is read back as null.
        dest.writeString(this.activetype);
    }

    public HbOneActivityVerify() {
    }

    protected HbOneActivityVerify(Parcel in) {
        this.activetype = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HbOneActivityVerify> CREATOR = new Parcelable.Creator<HbOneActivityVerify>() {
        @Override
        public HbOneActivityVerify createFromParcel(Parcel source) {
            return new HbOneActivityVerify(source);
        }

        @Override
        public HbOneActivityVerify[] newArray(int size) {
            return new HbOneActivityVerify[size];
        }
    };
}
