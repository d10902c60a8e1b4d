/*
 * Stores a code, a name and a description string and flattens them to a Parcel in that order. The
 * Parcel constructor reads them back in the same order, which lets SmTopRankHome rebuild its
 * ztTypeList through this class's CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 总榜选项卡
 */
public class SmTopRankTabItem implements Parcelable {

    private String ztTypeCode;
    private String ztTypeName;
    private String ztDesc;

    public String getZtTypeCode() {
        return ztTypeCode;
    }

    public void setZtTypeCode(String ztTypeCode) {
        this.ztTypeCode = ztTypeCode;
    }

    public String getZtTypeName() {
        return ztTypeName;
    }

    public void setZtTypeName(String ztTypeName) {
        this.ztTypeName = ztTypeName;
    }

    /**
     * Unlike the code and name, the description has no setter in this class.
     */
    public String getZtDesc() {
        return ztDesc;
    }

    public SmTopRankTabItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes requires the same change to the reads below.
        dest.writeString(this.ztTypeCode);
        dest.writeString(this.ztTypeName);
        dest.writeString(this.ztDesc);
    }

    protected SmTopRankTabItem(Parcel in) {
        this.ztTypeCode = in.readString();
        this.ztTypeName = in.readString();
        this.ztDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmTopRankTabItem> CREATOR = new Creator<SmTopRankTabItem>() {
        @Override
        public SmTopRankTabItem createFromParcel(Parcel source) {
            return new SmTopRankTabItem(source);
        }

        @Override
        public SmTopRankTabItem[] newArray(int size) {
            return new SmTopRankTabItem[size];
        }
    };
}
