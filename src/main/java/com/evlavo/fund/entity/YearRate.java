/*
 * One historical data point of a fund: annual rate, net value and date, all strings. There is no
 * Parcel constructor. Instead, CREATOR creates an empty instance and assigns the three fields
 * directly, in the order writeToParcel writes them.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class YearRate implements Parcelable {

    private String sevenYearRate;//string 历史年收益率
    private String funNav;//string 基金净值
    private String date;//string 日期
    
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFunNav() {
        return funNav;
    }

    public void setFunNav(String funNav) {
        this.funNav = funNav;
    }

    public String getSevenYearRate() {
        return sevenYearRate;
    }

    public void setSevenYearRate(String sevenYearRate) {
        this.sevenYearRate = sevenYearRate;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is sevenYearRate, funNav, date. createFromParcel reads in this order, so
        // both places must change together.
        dest.writeString(sevenYearRate);
        dest.writeString(funNav);
        dest.writeString(date);
    }
    public static final Parcelable.Creator<YearRate> CREATOR = new Parcelable.Creator<YearRate>() {
        @Override
        public YearRate[] newArray(int size) {
            return new YearRate[size];
        }

        @Override
        public YearRate createFromParcel(Parcel source) {
            // Fields are assigned directly because the class has only the implicit no-argument
            // constructor.
            YearRate infoEntity=new YearRate();
            infoEntity.sevenYearRate =source.readString();
            infoEntity.funNav =source.readString();
            infoEntity.date =source.readString();
            return infoEntity;
        }
    };
    @Override
    public String toString() {
        // Lists date first, unlike the parcel order. This is text output only and has no effect on
        // parceling.
        return "YearRate [date=" + date + ", funNav=" + funNav
                + ", sevenYearRate=" + sevenYearRate + "]";
    }
}
