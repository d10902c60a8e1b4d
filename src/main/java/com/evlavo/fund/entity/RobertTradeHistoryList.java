/*
 * Parcelable page of trade history: three String paging fields plus a list of
 * RobertTradeHistoryItem rows, extending AbsBody. Only the four fields declared here go into a
 * Parcel, and the list goes through each item's own writeToParcel.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 机器人调仓历史列表
 */

public class RobertTradeHistoryList extends AbsBody implements Parcelable {

    @Override
    public String toString() {
        // The log text labels the class RatioTradeHistoryList and the list tradeHistoryItem, so
        // search logs for those names rather than the field names.
        return "RatioTradeHistoryList{" + "totalPage='" + totalPage + '\'' + ", pageSize='" + pageSize + '\'' + ", pageNo='" + pageNo + '\'' + ", tradeHistoryItem=" + recordList + '}';
    }

    /**
     * Paging values are Strings, so compare or count pages only after parsing.
     */
    private String totalPage;     //页数
    private String pageSize;      //页个数
    private String pageNo;        //页号
    private List<RobertTradeHistoryItem> recordList;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public List<RobertTradeHistoryItem> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RobertTradeHistoryItem> recordList) {
        this.recordList = recordList;
    }


    /**
     * Leaves all fields null.
     */
    public RobertTradeHistoryList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalPage);
        dest.writeString(this.pageSize);
        dest.writeString(this.pageNo);
        // writeTypedList writes -1 for a null list, which createTypedArrayList reads back as null.
        // Otherwise each item follows its count.
        dest.writeTypedList(this.recordList);
    }

    protected RobertTradeHistoryList(Parcel in) {
        this.totalPage = in.readString();
        this.pageSize = in.readString();
        this.pageNo = in.readString();
        // Reads the three strings and then the list, matching the order in writeToParcel.
        this.recordList = in.createTypedArrayList(RobertTradeHistoryItem.CREATOR);
    }

    public static final Parcelable.Creator<RobertTradeHistoryList> CREATOR = new Parcelable.Creator<RobertTradeHistoryList>() {
        @Override
        public RobertTradeHistoryList createFromParcel(Parcel source) {
            return new RobertTradeHistoryList(source);
        }

        @Override
        public RobertTradeHistoryList[] newArray(int size) {
            return new RobertTradeHistoryList[size];
        }
    };
}
