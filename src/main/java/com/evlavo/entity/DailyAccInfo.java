/*
 * Holds two lists of DailyAccBean points for charting and moves them across Parcels. writeToParcel
 * writes the daily list and then the income list. The Parcel constructor reads them back in the
 * same order through DailyAccBean.CREATOR. Swapping the order on either side would put each list's
 * data in the other field.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class DailyAccInfo extends AbsBody implements Parcelable {
    //参考资料：总收益走势——万份收益率   7日年化走势
    private List<DailyAccBean> dailyAccBeanList;
    //参考资料：累计收益走势
    private List<DailyAccBean> incomeList;

    public DailyAccInfo() {
    }

    public List<DailyAccBean> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<DailyAccBean> incomeList) {
        this.incomeList = incomeList;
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
        // A null list is written as a marker and comes back as null, so an unset list survives the
        // round trip as null rather than as an empty list.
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
