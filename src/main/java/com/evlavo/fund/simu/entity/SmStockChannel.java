/*
 * Holds a String totalCount and a list of SmFundNewsItem and moves them across a Parcel, writing
 * totalCount and then newsList and reading them back in that order. Nothing is passed to
 * AbsNormalBody when parcelling.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmStockChannel extends AbsNormalBody implements Parcelable{
    /**
     * totalCount
     */
    private String totalCount;
    private List<SmFundNewsItem> newsList;

    public String getTotalCount() {
        return totalCount;
    }

    public List<SmFundNewsItem> getNewsList() {
        return newsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalCount);
        dest.writeTypedList(this.newsList);
    }

    /**
     * Leaves both fields null. With no setters, they are filled only through the Parcel
     * constructor within this class.
     */
    public SmStockChannel() {
    }

    protected SmStockChannel(Parcel in) {
        this.totalCount = in.readString();
        this.newsList = in.createTypedArrayList(SmFundNewsItem.CREATOR);
    }

    public static final Creator<SmStockChannel> CREATOR = new Creator<SmStockChannel>() {
        @Override
        public SmStockChannel createFromParcel(Parcel source) {
            return new SmStockChannel(source);
        }

        @Override
        public SmStockChannel[] newArray(int size) {
            return new SmStockChannel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
