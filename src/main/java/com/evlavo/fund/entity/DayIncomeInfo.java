/*
 * Wraps a list of DailyAccBean entries and carries it through a Parcel. It declares only a
 * protected Parcel constructor and a getter, so in the shown code the list is set only when
 * CREATOR rebuilds the object.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DayIncomeInfo implements Parcelable {

    List<DailyAccBean> intervalDayIncomeList;

    protected DayIncomeInfo(Parcel in) {
        this.intervalDayIncomeList = in.createTypedArrayList(DailyAccBean.CREATOR);
    }

    public static final Parcelable.Creator<DayIncomeInfo> CREATOR = new Parcelable.Creator<DayIncomeInfo>() {
        @Override
        public DayIncomeInfo createFromParcel(Parcel source) {
            return new DayIncomeInfo(source);
        }

        @Override
        public DayIncomeInfo[] newArray(int size) {
            return new DayIncomeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.intervalDayIncomeList);
    }

    public List<DailyAccBean> getIntervalDayIncomeList() {
        return intervalDayIncomeList;
    }
}
