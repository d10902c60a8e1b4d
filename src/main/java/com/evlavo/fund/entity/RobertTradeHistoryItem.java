/*
 * Parcelable holder for one trade history row: eleven String fields, each with a getter and
 * setter, and no parsing or checks. writeToParcel and the Parcel constructor move the fields in
 * the same fixed order, so adding, removing or reordering a field means changing both together.
 * isEnableClick holds the text the comment describes, and nothing here turns it into a boolean.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机器人调仓历史
 */
public class RobertTradeHistoryItem implements Parcelable {

    private String txCode;          //调仓类型编码

    private String txCodeMemo;      //调仓类型

    /**
     * Amount, ratio and volume are kept as Strings, so any sum or comparison needs parsing first.
     */
    private String appAmt;          //调仓金额

    private String appRatio;        //调仓比例

    private String appVol;          //调仓份额

    private String appDtm;          //申请日期

    private String orderStatus;     //订单状态

    private String orderStatusMemo; //订单状态描述

    private String fundName;        //基金名称

    private String dealNo;          //订单号

    /**
     * Compared nowhere in this class, so callers decide how to read the value.
     */
    private String isEnableClick;   //是否可以点击 Y:可点击 N:不可点击

    public String getTxCode() {
        return txCode;
    }

    public void setTxCode(String txCode) {
        this.txCode = txCode;
    }

    public String getTxCodeMemo() {
        return txCodeMemo;
    }

    public void setTxCodeMemo(String txCodeMemo) {
        this.txCodeMemo = txCodeMemo;
    }

    public String getAppAmt() {
        return appAmt;
    }

    public void setAppAmt(String appAmt) {
        this.appAmt = appAmt;
    }

    public String getAppRatio() {
        return appRatio;
    }

    public void setAppRatio(String appRatio) {
        this.appRatio = appRatio;
    }

    public String getAppVol() {
        return appVol;
    }

    public void setAppVol(String appVol) {
        this.appVol = appVol;
    }

    public String getAppDtm() {
        return appDtm;
    }

    public void setAppDtm(String appDtm) {
        this.appDtm = appDtm;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusMemo() {
        return orderStatusMemo;
    }

    public void setOrderStatusMemo(String orderStatusMemo) {
        this.orderStatusMemo = orderStatusMemo;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getDealNo() {
        return dealNo;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    public String getIsEnableClick() {
        return isEnableClick;
    }

    public void setIsEnableClick(String isEnableClick) {
        this.isEnableClick = isEnableClick;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, from txCode first through isEnableClick last, is the wire layout, and the
        // Parcel constructor reads it back in the same sequence.
        dest.writeString(this.txCode);
        dest.writeString(this.txCodeMemo);
        dest.writeString(this.appAmt);
        dest.writeString(this.appRatio);
        dest.writeString(this.appVol);
        dest.writeString(this.appDtm);
        dest.writeString(this.orderStatus);
        dest.writeString(this.orderStatusMemo);
        dest.writeString(this.fundName);
        dest.writeString(this.dealNo);
        dest.writeString(this.isEnableClick);
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public RobertTradeHistoryItem() {
    }

    /**
     * Each readString consumes the next string written by writeToParcel, so one field out of order
     * shifts all later values into the wrong fields.
     */
    protected RobertTradeHistoryItem(Parcel in) {
        this.txCode = in.readString();
        this.txCodeMemo = in.readString();
        this.appAmt = in.readString();
        this.appRatio = in.readString();
        this.appVol = in.readString();
        this.appDtm = in.readString();
        this.orderStatus = in.readString();
        this.orderStatusMemo = in.readString();
        this.fundName = in.readString();
        this.dealNo = in.readString();
        this.isEnableClick = in.readString();
    }

    /**
     * Used by Android and by createTypedArrayList in RobertTradeHistoryList to rebuild rows from a
     * Parcel.
     */
    public static final Parcelable.Creator<RobertTradeHistoryItem> CREATOR = new Parcelable.Creator<RobertTradeHistoryItem>() {
        @Override
        public RobertTradeHistoryItem createFromParcel(Parcel source) {
            return new RobertTradeHistoryItem(source);
        }

        @Override
        public RobertTradeHistoryItem[] newArray(int size) {
            return new RobertTradeHistoryItem[size];
        }
    };
}
