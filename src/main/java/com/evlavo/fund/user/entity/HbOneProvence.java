/*
 * Holds one province as a code and name pair and makes it Parcelable, so lists of provinces can be
 * written as typed lists. writeToParcel writes the code and then the name, and the protected
 * Parcel constructor reads them back in that order. CREATOR reaches that constructor.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HbOneProvence implements Parcelable {
    // 省份代码
    private String provCode;
    // 省份名称
    private String provName;

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // provCode is written before provName and must be read back in the same order. Swapping
        // either side would put the name into the code field and the code into the name field.
        dest.writeString(this.provCode);
        dest.writeString(this.provName);
    }

    public HbOneProvence() {
    }

    protected HbOneProvence(Parcel in) {
        this.provCode = in.readString();
        this.provName = in.readString();
    }

    public static final Parcelable.Creator<HbOneProvence> CREATOR = new Parcelable.Creator<HbOneProvence>() {
        @Override
        public HbOneProvence createFromParcel(Parcel source) {
            return new HbOneProvence(source);
        }

        @Override
        public HbOneProvence[] newArray(int size) {
            return new HbOneProvence[size];
        }
    };
}
