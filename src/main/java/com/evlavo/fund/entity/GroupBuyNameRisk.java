/*
 * Holds two strings, cpName and zhlx, readable through getters and parcelled in that order. The
 * no-argument constructor leaves both null. Only the Parcel constructor, called by CREATOR, fills
 * them from a parcel.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupBuyNameRisk implements Parcelable {

    /**
     * 组合购买相关，产品或用户的名字和风险等级相关数据
     */
    private String cpName;
    private String zhlx;

    public String getCpName() {
        return cpName;
    }

    public String getZhlx() {
        return zhlx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cpName is written before zhlx, and the Parcel constructor reads them in that same order.
        dest.writeString(this.cpName);
        dest.writeString(this.zhlx);
    }

    public GroupBuyNameRisk() {
    }

    protected GroupBuyNameRisk(Parcel in) {
        this.cpName = in.readString();
        this.zhlx = in.readString();
    }

    public static final Parcelable.Creator<GroupBuyNameRisk> CREATOR = new Parcelable.Creator<GroupBuyNameRisk>() {
        @Override
        public GroupBuyNameRisk createFromParcel(Parcel source) {
            return new GroupBuyNameRisk(source);
        }

        @Override
        public GroupBuyNameRisk[] newArray(int size) {
            return new GroupBuyNameRisk[size];
        }
    };
}
