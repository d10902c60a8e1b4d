/*
 * Holds a total-count string and a list of SmHeadNewestItem entries, and carries both through
 * Android parcels, the count first and the list second. The getters return the stored values, and
 * in this class only the Parcel constructor assigns them.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmHeadAv extends AbsNormalBody implements Parcelable {

    private String totalCount; // 总条目数
    private List<SmHeadNewestItem> dataList; // 头条列表

    public String getTotalCount() {
        return totalCount;
    }

    public List<SmHeadNewestItem> getDataList() {
        return dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // totalCount is never checked against dataList.size(); the two are parcelled
        // independently, and a null list reads back as null.
        dest.writeString(this.totalCount);
        dest.writeTypedList(this.dataList);
    }

    public SmHeadAv() {
    }

    protected SmHeadAv(Parcel in) {
        this.totalCount = in.readString();
        this.dataList = in.createTypedArrayList(SmHeadNewestItem.CREATOR);
    }

    public static final Parcelable.Creator<SmHeadAv> CREATOR = new Parcelable.Creator<SmHeadAv>() {
        @Override
        public SmHeadAv createFromParcel(Parcel source) {
            return new SmHeadAv(source);
        }

        @Override
        public SmHeadAv[] newArray(int size) {
            return new SmHeadAv[size];
        }
    };
}
