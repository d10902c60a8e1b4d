/*
 * Describes one trade in the adjustment history: trade code and label, requested amount, ratio and
 * volume, request time, order status and label, fund name, related order number and a clickable
 * flag. Every field is a string. writeToParcel and the protected Parcel constructor both go
 * through the eleven fields in declaration order, so the two must always be edited together.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc: 诚买之选调仓记录实体
 *
 *
 */
public class RobertTradeHistoryItem implements Parcelable{

    /**
     * createFromParcel hands the parcel to the protected constructor, and newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<RobertTradeHistoryItem> CREATOR = new Creator<RobertTradeHistoryItem>() {
        @Override
        public RobertTradeHistoryItem createFromParcel(Parcel source) {
            return new RobertTradeHistoryItem(source);
        }

        @Override
        public RobertTradeHistoryItem[] newArray(int size) {
            return new RobertTradeHistoryItem[size];
        }
    };

    private String txCode;//交易代码
    private String txCodeMemo;//交易状态
    private String appAmt;//申请金额
    private String appRatio;//申请比例
    private String appVol;//申请份额
    private String appDtm;//申请时间
    private String orderStatus;//订单状态
    private String orderStatusMemo;//订单状态
    private String fundName;//基金名称
    private String dealNo;//关联订单编号
    /**
     * Kept as text rather than a boolean. The values it can take are not defined in this class, so
     * callers must compare against them as strings.
     */
    private String isEnableClick;//是否可点击
    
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

    public void setFundName(String name) {
        this.fundName = name;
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

    /**
     * Builds an empty item to be filled with the setters; every field starts null.
     */
    public RobertTradeHistoryItem(){
        
    }
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order as the field declarations and the Parcel constructor. A null
        // string is written as a null marker and reads back as null, so unset fields survive the
        // round trip.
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
     * Reads the eleven strings back by position. A field added or moved on one side only would
     * shift every later value into the wrong field.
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
}
