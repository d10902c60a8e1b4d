/*
 * Describes one fund in a group sell: trade status code, trade serial, fund name, share volume,
 * whether it can be redeemed, and the reason if it cannot. Every field is a string with a getter
 * and an unchecked setter, so status and flag codes are kept as text rather than numbers.
 * writeToParcel and the protected Parcel constructor move the six fields in one fixed order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 标签：   tradeStatus  String  交易状态  00 待提交 01 预约中 02 预约成功 03 预约失败 04 申请中(删除)  05 申请成功(删除)
 06 申请失败(删除) 07 撤单申请中 08 撤单申请失败 09 撤单成功 10 交易成功 11 交易失败

 tradeSerial  String【交易流水号】

 fundName  String【基金名称】

 fundVol  String【基金份额】

 canRedeem  String【是否可以赎回，账户状态】 1可以赎回【重要节假日基金暂停交易】 2 纳斯达克指数基金遇节假日暂停交易

 redeemReason  String【不可赎回原因描述】【重要节假日基金暂停交易】
 */
public class GroupSellDetailInfo implements Parcelable {
    /**
     * 交易状态
     * 00 待提交 01 预约中 02 预约成功 03 预约失败 04 申请中(删除)  05 申请成功(删除)
     * 06 申请失败(删除) 07 撤单申请中 08 撤单申请失败 09 撤单成功 10 交易成功 11 交易失败
     */
    private String tradeStatus;
    /**
     * 交易流水号
     */
    private String tradeSerial;
    /**
     * 基金名称
     */
    private String fundName;
    /**
     * 基金份额
     */
    private String fundVol;
    /**
     * 是否可以赎回，账户状态
     * 1可以赎回【重要节假日基金暂停交易】
     * 2 纳斯达克指数基金遇节假日暂停交易
     */
    private String canRedeem;
    /**
     * 不可赎回原因描述
     * 【重要节假日基金暂停交易】
     */
    private String redeemReason;

    public String getTradeStatus() {
        return tradeStatus;
    }

    /**
     * Stores the code exactly as given; for example "09" keeps its leading zero, which an int
     * field would drop and so no longer match the two-digit codes.
     */
    public void setTradeStatus(String mTradeStatus) {
        this.tradeStatus = mTradeStatus;
    }

    public String getTradeSerial() {
        return tradeSerial;
    }

    public void setTradeSerial(String mTradeSerial) {
        this.tradeSerial = mTradeSerial;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String mFundName) {
        this.fundName = mFundName;
    }

    public String getFundVol() {
        return fundVol;
    }

    /**
     * fundVol is kept as a string, so the share amount is neither parsed nor rounded here.
     */
    public void setFundVol(String mFundVol) {
        this.fundVol = mFundVol;
    }

    public String getCanRedeem() {
        return canRedeem;
    }

    /**
     * Any string is accepted; nothing limits canRedeem to the listed codes.
     */
    public void setCanRedeem(String mCanRedeem) {
        this.canRedeem = mCanRedeem;
    }

    public String getRedeemReason() {
        return redeemReason;
    }

    public void setRedeemReason(String mRedeemReason) {
        this.redeemReason = mRedeemReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is tradeStatus, tradeSerial, fundName, fundVol, canRedeem, redeemReason.
        // The Parcel constructor must read at the same positions, because all six are strings and
        // a swap would not raise an error.
        dest.writeString(tradeStatus);
        dest.writeString(tradeSerial);
        dest.writeString(fundName);
        dest.writeString(fundVol);
        dest.writeString(canRedeem);
        dest.writeString(redeemReason);
    }

    public GroupSellDetailInfo() {
    }

    /**
     * Reads the six strings back in write order; a null written for any field is read back as
     * null.
     */
    protected GroupSellDetailInfo(Parcel in) {
        tradeStatus = in.readString();
        tradeSerial = in.readString();
        fundName = in.readString();
        fundVol = in.readString();
        canRedeem = in.readString();
        redeemReason = in.readString();
    }

    public static final Parcelable.Creator<GroupSellDetailInfo> CREATOR = new Parcelable.Creator<GroupSellDetailInfo>() {
        @Override
        public GroupSellDetailInfo createFromParcel(Parcel source) {
            return new GroupSellDetailInfo(source);
        }

        @Override
        public GroupSellDetailInfo[] newArray(int size) {
            return new GroupSellDetailInfo[size];
        }
    };
}
