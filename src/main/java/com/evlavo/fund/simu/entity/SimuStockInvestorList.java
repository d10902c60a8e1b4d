/*
 * Holds one advisor query result: the advisor list, the total count kept as a string, and the
 * industry conditions. Parcel support writes and reads these three fields in a fixed order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 投顾列表
 */
public class SimuStockInvestorList implements Parcelable {
    /**
     * 投顾列表
     */
    private List<SimuStockInvestor> peopleList;
    /**
     * 投顾总数
     */
    private String totalNum;
    /**
     * 投顾行业列表
     */
    private List<SimuStockCondition> hyList;

    public List<SimuStockInvestor> getPeopleList() {
        return this.peopleList;
    }

    public String getTotalNum() {
        return this.totalNum;
    }

    public List<SimuStockCondition> getHyList() {
        return this.hyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a marker, and createTypedArrayList returns null
        // for it, so null lists survive a round trip as null rather than becoming empty.
        dest.writeTypedList(this.peopleList);
        dest.writeString(this.totalNum);
        dest.writeTypedList(this.hyList);
    }

    public SimuStockInvestorList() {
    }

    protected SimuStockInvestorList(Parcel in) {
        // These reads must mirror the write order exactly (people, total, industries); any swap
        // would misread every field that follows.
        this.peopleList = in.createTypedArrayList(SimuStockInvestor.CREATOR);
        this.totalNum = in.readString();
        this.hyList = in.createTypedArrayList(SimuStockCondition.CREATOR);
    }

    public static final Creator<SimuStockInvestorList> CREATOR = new Creator<SimuStockInvestorList>() {
        @Override
        public SimuStockInvestorList createFromParcel(Parcel source) {
            return new SimuStockInvestorList(source);
        }

        @Override
        public SimuStockInvestorList[] newArray(int size) {
            return new SimuStockInvestorList[size];
        }
    };
}
