/*
 * Response body holding two lists of DailyAccBean, the daily entries and the income entries, with
 * getters, setters and Parcel support. Both lists use the same element type, so the parcel tells
 * them apart only by position.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class DailyAccInfo extends AbsBody implements Parcelable {
    private List<DailyAccBean> dailyAccBeanList;
    private List<DailyAccBean> incomeList;

    public List<DailyAccBean> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<DailyAccBean> incomeList) {
        this.incomeList = incomeList;
    }

    public DailyAccInfo() {
    }

    public List<DailyAccBean> getDailyAccBeanList() {
        return dailyAccBeanList;
    }

    public void setDailyAccBeanList(List<DailyAccBean> dailyAccBeanList) {
        this.dailyAccBeanList = dailyAccBeanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dailyAccBeanList is written first and incomeList second, and the constructor reads them
        // in that order. Both are read with DailyAccBean.CREATOR, so reversing only one side would
        // not fail; it would hand each list the other's contents.
        dest.writeTypedList(this.dailyAccBeanList);
        dest.writeTypedList(this.incomeList);
    }

    protected DailyAccInfo(Parcel in) {
        this.dailyAccBeanList = in.createTypedArrayList(DailyAccBean.CREATOR);
        this.incomeList = in.createTypedArrayList(DailyAccBean.CREATOR);
    }

    public static final Creator<DailyAccInfo> CREATOR = new Creator<DailyAccInfo>() {
        @Override
        public DailyAccInfo createFromParcel(Parcel source) {
            return new DailyAccInfo(source);
        }

        @Override
        public DailyAccInfo[] newArray(int size) {
            return new DailyAccInfo[size];
        }
    };
}
