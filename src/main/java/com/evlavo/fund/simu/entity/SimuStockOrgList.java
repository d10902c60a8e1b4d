/*
 * Carries a list of SimuStockOrg entries together with totalNum kept as a string, sent through a
 * Parcel with the list first and the count second on both sides.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SimuStockOrgList implements Parcelable {

    private List<SimuStockOrg> infoList;
    private String totalNum;

    public List<SimuStockOrg> getInfoList() {
        return infoList;
    }

    public String getTotalNum() {
        return totalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.infoList);
        // totalNum stays a String, so a caller must parse it before doing arithmetic. Nothing here
        // checks it against the size of infoList.
        dest.writeString(this.totalNum);
    }

    public SimuStockOrgList() {
    }

    public static final Parcelable.Creator<SimuStockOrgList> CREATOR = new Parcelable.Creator<SimuStockOrgList>() {
        @Override
        public SimuStockOrgList createFromParcel(Parcel source) {
            return new SimuStockOrgList(source);
        }

        @Override
        public SimuStockOrgList[] newArray(int size) {
            return new SimuStockOrgList[size];
        }
    };

    protected SimuStockOrgList(Parcel in) {
        this.infoList = in.createTypedArrayList(SimuStockOrg.CREATOR);
        this.totalNum = in.readString();
    }
}
