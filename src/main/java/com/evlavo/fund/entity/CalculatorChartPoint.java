/*
 * Holds one point of the fund calculator chart, a date and a net value, both as strings. It is the
 * element type that CalculatorChartInfo parcels in its two series lists.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * 基金计算器折线图数据点
 */

public class CalculatorChartPoint extends AbsNormalBody implements Parcelable {

    private String date;
    private String netValue;

    public String getDate() {
        return date;
    }

    public String getNetValue() {
        return netValue;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNetValue(String netValue) {
        this.netValue = netValue;
    }



    public CalculatorChartPoint() {
    }


    public static final Parcelable.Creator<CalculatorChartPoint> CREATOR = new Parcelable.Creator<CalculatorChartPoint>() {
        @Override
        public CalculatorChartPoint createFromParcel(Parcel source) {
            return new CalculatorChartPoint(source);
        }

        @Override
        public CalculatorChartPoint[] newArray(int size) {
            return new CalculatorChartPoint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes date, then netValue; this must match the Parcel constructor, and because both are
        // Strings a swap would go unnoticed while turning dates into values.
        dest.writeString(this.date);
        dest.writeString(this.netValue);
    }

    protected CalculatorChartPoint(Parcel in) {
        this.date = in.readString();
        this.netValue = in.readString();
    }
}
