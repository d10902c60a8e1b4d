/*
 * Holds one fund line of a user's purchase portfolio: code, name, purchase amount, investment
 * ratio and two pause flags, all as strings. It parcels these so the list in BuyPortionFunds can
 * rebuild each entry through this class's CREATOR. writeToParcel and the Parcel constructor must
 * walk the six fields in the same order.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户基金投资组合份额
 */
public class BuyPortionFundInf implements Parcelable {

    private String fundCode;  //基金编号
    private String fundName; //基金名称
    private String buyAmt; //申购金额
    private String investmentRatio; //投资占比
    /**
     * The flag is kept as text ("0" for no, "1" for yes, per the comment). Nothing here converts
     * it, so a comparison must use those strings.
     */
    private String isLongPausedPur; //长 暂停购买（0:否，1；是）
    private String isShortPausedPur; // 短 暂停购买（0:否，1；是）

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public String getBuyAmt() {
        return buyAmt;
    }

    public String getInvestmentRatio() {
        return investmentRatio;
    }

    public String getIsLongPausedPur() {
        return isLongPausedPur;
    }

    public String getIsShortPausedPur() {
        return isShortPausedPur;
    }

    public static final Creator<BuyPortionFundInf> CREATOR = new Creator<BuyPortionFundInf>() {
        @Override
        public BuyPortionFundInf createFromParcel(Parcel source) {
            return new BuyPortionFundInf(source);
        }

        @Override
        public BuyPortionFundInf[] newArray(int size) {
            return new BuyPortionFundInf[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.buyAmt);
        dest.writeString(this.investmentRatio);
        dest.writeString(this.isLongPausedPur);
        dest.writeString(this.isShortPausedPur);
    }

    public BuyPortionFundInf() {
    }

    /**
     * Six sequential readString calls mirror writeToParcel. A null written by writeString reads
     * back as null.
     */
    protected BuyPortionFundInf(Parcel in) {
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.buyAmt = in.readString();
        this.investmentRatio = in.readString();
        this.isLongPausedPur = in.readString();
        this.isShortPausedPur = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
