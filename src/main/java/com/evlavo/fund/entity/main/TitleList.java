/*
 * Wraps a list of TitleItem values for parceling. writeToParcel writes it as a typed list and the
 * Parcel constructor rebuilds it with TitleItem.CREATOR, so a null list comes back null and an
 * empty list comes back empty.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TitleList implements Parcelable {

    List<TitleItem> dataList;

    public List<TitleItem> getDataList() {
        return dataList;
    }

    protected TitleList(Parcel in) {
        dataList = in.createTypedArrayList(TitleItem.CREATOR);
    }

    public static final Creator<TitleList> CREATOR = new Creator<TitleList>() {
        @Override
        public TitleList createFromParcel(Parcel in) {
            return new TitleList(in);
        }

        @Override
        public TitleList[] newArray(int size) {
            return new TitleList[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dataList);
    }

}
