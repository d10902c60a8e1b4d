/*
 * Groups a rank list, a list of tab items and a selected-type string, and parcels all three so the
 * whole payload can be passed between Android components. Both nested types are rebuilt through
 * their own CREATORs, and the read order in the Parcel constructor mirrors the write order
 * exactly.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmTopRankHome extends AbsNormalBody implements Parcelable {

    private List<SmTopRank> dataArray; //榜单列表
    private List<SmTopRankTabItem> ztTypeList;
    private  String ztType;

    /**
     * The accessor pair is named for rank lists but reads and writes the dataArray field, which is
     * also the first thing parcelled.
     */
    public List<SmTopRank> getRankList() {
        return dataArray;
    }

    public void setRankList(List<SmTopRank> rankList) {
        this.dataArray = rankList;
    }

    public List<SmTopRankTabItem> getZtTypeList() {
        return ztTypeList;
    }

    public void setZtTypeList(List<SmTopRankTabItem> ztTypeList) {
        this.ztTypeList = ztTypeList;
    }

    public String getZtType() {
        return ztType;
    }

    public void setZtType(String ztType) {
        this.ztType = ztType;
    }

    public SmTopRankHome() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dataArray);
        dest.writeTypedList(this.ztTypeList);
        // Written after both lists; a null ztType is written and read back as null.
        dest.writeString(this.ztType);
    }

    protected SmTopRankHome(Parcel in) {
        this.dataArray = in.createTypedArrayList(SmTopRank.CREATOR);
        this.ztTypeList = in.createTypedArrayList(SmTopRankTabItem.CREATOR);
        this.ztType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmTopRankHome> CREATOR = new Creator<SmTopRankHome>() {
        @Override
        public SmTopRankHome createFromParcel(Parcel source) {
            return new SmTopRankHome(source);
        }

        @Override
        public SmTopRankHome[] newArray(int size) {
            return new SmTopRankHome[size];
        }
    };
}
