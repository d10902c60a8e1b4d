/*
 * Carries a fund calculator's line chart: four summary strings (bxh, totalInvestment, AIPRate,
 * bzRate) plus two series of CalculatorChartPoint, netValueList and aipList. It extends
 * AbsNormalBody but writes only its own six fields to a Parcel, so anything inherited is lost on a
 * parcel round trip.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 基金计算器折线图
 */

public class CalculatorChartInfo extends AbsNormalBody implements Parcelable {
    private String bxh;
    private String totalInvestment;
    private String AIPRate;
    private String bzRate;
    private List<CalculatorChartPoint> netValueList;
    private List<CalculatorChartPoint> aipList;

    public String getAIPRate() {
        return AIPRate;
    }

    public List<CalculatorChartPoint> getAipList() {
        return aipList;
    }

    public String getBxh() {
        return bxh;
    }

    public String getBzRate() {
        return bzRate;
    }

    public List<CalculatorChartPoint> getNetValueList() {
        return netValueList;
    }

    public String getTotalInvestment() {
        return totalInvestment;
    }

    public void setAIPRate(String AIPRate) {
        this.AIPRate = AIPRate;
    }

    public void setAipList(List<CalculatorChartPoint> aipList) {
        this.aipList = aipList;
    }

    public void setBxh(String bxh) {
        this.bxh = bxh;
    }

    public void setBzRate(String bzRate) {
        this.bzRate = bzRate;
    }

    public void setNetValueList(List<CalculatorChartPoint> netValueList) {
        this.netValueList = netValueList;
    }

    public void setTotalInvestment(String totalInvestment) {
        this.totalInvestment = totalInvestment;
    }


    /**
     * Leaves both lists null until their setters run.
     */
    public CalculatorChartInfo() {
    }


    public static final Parcelable.Creator<CalculatorChartInfo> CREATOR = new Parcelable.Creator<CalculatorChartInfo>() {
        @Override
        public CalculatorChartInfo createFromParcel(Parcel source) {
            return new CalculatorChartInfo(source);
        }

        @Override
        public CalculatorChartInfo[] newArray(int size) {
            return new CalculatorChartInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bxh);
        dest.writeString(this.totalInvestment);
        dest.writeString(this.AIPRate);
        dest.writeString(this.bzRate);
        // Both series share one element type, so write order alone tells them apart. netValueList
        // must come before aipList here and in the Parcel constructor, or the two lines swap
        // without any error.
        dest.writeTypedList(this.netValueList);
        dest.writeTypedList(this.aipList);
    }

    protected CalculatorChartInfo(Parcel in) {
        this.bxh = in.readString();
        this.totalInvestment = in.readString();
        this.AIPRate = in.readString();
        this.bzRate = in.readString();
        // createTypedArrayList returns null when a null list was written, so a missing series
        // stays null rather than becoming empty.
        this.netValueList = in.createTypedArrayList(CalculatorChartPoint.CREATOR);
        this.aipList = in.createTypedArrayList(CalculatorChartPoint.CREATOR);
    }
}
