/*
 * Holds one day's entry as three strings (date, profit and day income) and can be passed in a
 * Parcel. It is the element type of the lists in DailyAccInfo and DayIncomeInfo, which rebuild it
 * through CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyAccBean implements Parcelable {
    private String date;
    private String profit;
    private String dayIncome;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getDayIncome() {
        return dayIncome;
    }

    public void setDayIncome(String dayIncome) {
        this.dayIncome = dayIncome;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order date, profit, dayIncome must match the reads in the Parcel constructor.
        // Swapping two writes would silently swap those values, since all three are strings.
        dest.writeString(this.date);
        dest.writeString(this.profit);
        dest.writeString(this.dayIncome);
    }

    public DailyAccBean() {
    }

    protected DailyAccBean(Parcel in) {
        this.date = in.readString();
        this.profit = in.readString();
        this.dayIncome = in.readString();
    }

    public static final Parcelable.Creator<DailyAccBean> CREATOR = new Parcelable.Creator<DailyAccBean>() {
        @Override
        public DailyAccBean createFromParcel(Parcel source) {
            return new DailyAccBean(source);
        }

        @Override
        public DailyAccBean[] newArray(int size) {
            return new DailyAccBean[size];
        }
    };
}
