/*
 * Holds one tab's name, code and selected state, all mutable through setters. It parcels them as
 * two strings followed by one byte, and the Parcel constructor reads them back in the same order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmFundTabItem implements Parcelable {
    private String tabName;
    private String tabCode;
    private boolean isSelect;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabName);
        dest.writeString(this.tabCode);
        // Selection travels as 1 or 0. Reading treats any nonzero byte as selected, so isSelect
        // survives a parcel round trip unchanged.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public SmFundTabItem() {
    }

    protected SmFundTabItem(Parcel in) {
        this.tabName = in.readString();
        this.tabCode = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<SmFundTabItem> CREATOR = new Creator<SmFundTabItem>() {
        @Override
        public SmFundTabItem createFromParcel(Parcel source) {
            return new SmFundTabItem(source);
        }

        @Override
        public SmFundTabItem[] newArray(int size) {
            return new SmFundTabItem[size];
        }
    };
}
