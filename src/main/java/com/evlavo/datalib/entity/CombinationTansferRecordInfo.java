/*
 * Holds one page of transfer records: a total page count kept as a string and a list of RecordBean
 * entries. Parceling writes the count and then the typed list. The protected Parcel constructor,
 * reached through CREATOR, reads them back in that order.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only the Parcel constructor is declared, so there is no no-argument constructor. Instances come
 * from CREATOR or a subclass, and the setters can then replace the page count or the list.
 */
public class CombinationTansferRecordInfo implements Parcelable {

    private String totalPage;// 总页数
    private List<RecordBean> recordList;

    protected CombinationTansferRecordInfo(Parcel in) {
        totalPage = in.readString();
        // Returns null if a null list was written, because writeTypedList stores a negative count
        // for null.
        recordList = in.createTypedArrayList(RecordBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalPage);
        dest.writeTypedList(recordList);
    }


    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<RecordBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordBean> recordList) {
        this.recordList = recordList;
    }

    public static final Parcelable.Creator<CombinationTansferRecordInfo> CREATOR = new Creator<CombinationTansferRecordInfo>() {
        @Override
        public CombinationTansferRecordInfo createFromParcel(Parcel source) {
            return new CombinationTansferRecordInfo(source);
        }

        @Override
        public CombinationTansferRecordInfo[] newArray(int size) {
            return new CombinationTansferRecordInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
