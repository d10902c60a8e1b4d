/*
 * Holds the confirmation timing data for funds: several date strings, a "1"-coded today flag, and
 * a list of per-fund FundAckTimeItem rows. Values are exposed through getters only, since the
 * class has no setters. It moves between Android components as a Parcelable. writeToParcel writes
 * the six strings and then the list, and the Parcel constructor reads them back in the same order
 * through CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;

/**
 * 基金确认时间。
 * @FileName: com.evlavo.fund.entity.FundAckTime
 */
public class FundAckTime implements Parcelable {

    //是否为当天 1=是
    private String isToday;
    //确认日期（大前天）
    private String confirmDt;
    //当前时间
    private String nowDtm;
    //更新数据日期（昨天）
    private String taTradeDt;
    //到账日期
    private String fundReceiptDt;
    //分红到账日期
    private String fundProfitDt;
    //明细
    private ArrayList<FundAckTimeItem> fundList;

    /**
     * Turns the string flag into a boolean that is true only when isToday equals "1", so any other
     * value, such as "0", reads as not today.
     */
    public boolean isToday() {
        return StringUtils.isEqual("1", isToday);
    }

    public String getConfirmDt() {
        return confirmDt;
    }

    public String getNowDtm() {
        return nowDtm;
    }

    public String getTaTradeDt() {
        return taTradeDt;
    }

    public String getFundReceiptDt() {
        return fundReceiptDt;
    }

    public String getFundProfitDt() {
        return fundProfitDt;
    }

    public ArrayList<FundAckTimeItem> getFundList() {
        return fundList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isToday);
        dest.writeString(this.confirmDt);
        dest.writeString(this.nowDtm);
        dest.writeString(this.taTradeDt);
        dest.writeString(this.fundReceiptDt);
        dest.writeString(this.fundProfitDt);
        // Writes a count followed by each item's own writeToParcel output. A null list is written
        // as a marker, so the reader gets null back rather than an empty list.
        dest.writeTypedList(this.fundList);
    }

    public FundAckTime() {
    }

    /**
     * Reads must follow the exact write order of writeToParcel. A field added to one side without
     * the other shifts every later read.
     */
    protected FundAckTime(Parcel in) {
        this.isToday = in.readString();
        this.confirmDt = in.readString();
        this.nowDtm = in.readString();
        this.taTradeDt = in.readString();
        this.fundReceiptDt = in.readString();
        this.fundProfitDt = in.readString();
        this.fundList = in.createTypedArrayList(FundAckTimeItem.CREATOR);
    }

    public static final Parcelable.Creator<FundAckTime> CREATOR = new Parcelable.Creator<FundAckTime>() {
        @Override
        public FundAckTime createFromParcel(Parcel source) {
            return new FundAckTime(source);
        }

        @Override
        public FundAckTime[] newArray(int size) {
            return new FundAckTime[size];
        }
    };
}
