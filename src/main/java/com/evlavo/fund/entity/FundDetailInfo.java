/*
 * Carries one trade's details: status, serial number, fund name, share amount, and whether the
 * fund can be redeemed today, with a reason when it cannot. All six fields are plain strings with
 * getters and setters and no conversion. The class crosses component boundaries as a Parcelable.
 * The only constructor reads from a Parcel, so new instances come through CREATOR from data
 * written by writeToParcel.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FundDetailInfo implements Parcelable {

    // 交易状态，参考数据字典
    private String tradeStatus;
    // 交易编号，业务系统交易流水号
    private String tradeSerial;
    // 基金名称中文
    private String fundName;
    // 基金份额
    private String fundVol;
    // 基金当日是否可赎回 1可赎回， 0赎回失败
    private String canRedeem;
    // 当日可赎回失败原因
    private String redeemReason;

    /**
     * Reads the six strings in the same order writeToParcel writes them, so the two methods must
     * be edited together.
     */
    protected FundDetailInfo(Parcel in) {
        tradeStatus = in.readString();
        tradeSerial = in.readString();
        fundName = in.readString();
        fundVol = in.readString();
        canRedeem = in.readString();
        redeemReason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeStatus);
        dest.writeString(tradeSerial);
        dest.writeString(fundName);
        dest.writeString(fundVol);
        dest.writeString(canRedeem);
        dest.writeString(redeemReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FundDetailInfo> CREATOR = new Creator<FundDetailInfo>() {
        @Override
        public FundDetailInfo createFromParcel(Parcel in) {
            return new FundDetailInfo(in);
        }

        @Override
        public FundDetailInfo[] newArray(int size) {
            return new FundDetailInfo[size];
        }
    };

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTradeSerial() {
        return tradeSerial;
    }

    public void setTradeSerial(String tradeSerial) {
        this.tradeSerial = tradeSerial;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundVol() {
        return fundVol;
    }

    public void setFundVol(String fundVol) {
        this.fundVol = fundVol;
    }

    /**
     * Returns the raw flag, where "1" means redeemable today and "0" means a failure. Unlike other
     * entities here, it does not turn the flag into a boolean.
     */
    public String getCanRedeem() {
        return canRedeem;
    }

    public void setCanRedeem(String canRedeem) {
        this.canRedeem = canRedeem;
    }

    public String getRedeemReason() {
        return redeemReason;
    }

    public void setRedeemReason(String redeemReason) {
        this.redeemReason = redeemReason;
    }
}
