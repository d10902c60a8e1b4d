/*
 * Holds one trade record as seven strings: contract number, application date, amount, floatTimes,
 * status, status memo and cancel flag, with getters and setters. It is Parcelable so it can be
 * passed between pages. The Parcel constructor and writeToParcel keep the fields in that same
 * order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One trade in a fund's or plan's trade history, as the server sends it. */
public class TradeHistoryInf implements Parcelable {
    private String contractNo;
    private String appDt;
    private String tradeAmt;
    private String floatTimes;
    private String tradeStatus;
    private String tradeStatusMemo;
    private String cancelFlag;

    /**
     * Leaves every field null; the setters or the Parcel constructor fill them.
     */
    public TradeHistoryInf() {
    }

    /**
     * Mirrors writeToParcel with seven readString calls in the same order; a field added to one
     * side but not the other misreads every field after it.
     */
    protected TradeHistoryInf(Parcel in) {
        this.contractNo = in.readString();
        this.appDt = in.readString();
        this.tradeAmt = in.readString();
        this.floatTimes = in.readString();
        this.tradeStatus = in.readString();
        this.tradeStatusMemo = in.readString();
        this.cancelFlag = in.readString();
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getAppDt() {
        return appDt;
    }

    public void setAppDt(String appDt) {
        this.appDt = appDt;
    }

    /**
     * The amount stays as the text that was sent, so a caller doing arithmetic must parse it and
     * handle null or empty.
     */
    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getFloatTimes() {
        return floatTimes;
    }

    public void setFloatTimes(String floatTimes) {
        this.floatTimes = floatTimes;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTradeStatusMemo() {
        return tradeStatusMemo;
    }

    public void setTradeStatusMemo(String tradeStatusMemo) {
        this.tradeStatusMemo = tradeStatusMemo;
    }

    /**
     * Returns the raw string; nothing here turns it into a boolean.
     */
    public String getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contractNo);
        dest.writeString(this.appDt);
        dest.writeString(this.tradeAmt);
        dest.writeString(this.floatTimes);
        dest.writeString(this.tradeStatus);
        dest.writeString(this.tradeStatusMemo);
        dest.writeString(this.cancelFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel calls createFromParcel to rebuild one record and newArray to allocate typed arrays of
     * them.
     */
    public static final Creator<TradeHistoryInf> CREATOR = new Creator<TradeHistoryInf>() {
        @Override
        public TradeHistoryInf createFromParcel(Parcel source) {
            return new TradeHistoryInf(source);
        }

        @Override
        public TradeHistoryInf[] newArray(int size) {
            return new TradeHistoryInf[size];
        }
    };
}
