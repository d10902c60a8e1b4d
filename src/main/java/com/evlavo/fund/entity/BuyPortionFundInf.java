/*
 * Describes one member fund of a portfolio purchase: code, name, amount, investment ratio and two
 * purchase-suspension flags, all as strings. With no setters, only the Parcel constructor assigns
 * the fields within this class. writeToParcel emits the six strings in declaration order, and that
 * constructor reads them back in the same order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyPortionFundInf implements Parcelable {

    /** 基金代码 */
    private String fundCode;

    /** 基金简称 */
    private String fundName;

    /** 购买金额 */
    private String buyAmt;

    /** 投资比例 */
    private String investmentRatio;

    /** 是否长久禁申购  0-是 1-否 */
    private String isLongPausedPur;

    /** 是否短期禁申购   0-是 1-否 */
    private String isShortPausedPur;

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    /**
     * Amount and ratio are kept as text, so any arithmetic needs the caller to parse them. Either
     * may be null if the field was never set.
     */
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

    public BuyPortionFundInf() {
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

    /**
     * Must match the constructor below. Swapping the two flag lines in only one place would
     * silently exchange the long-term and short-term suspension values, since both are plain
     * strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.buyAmt);
        dest.writeString(this.investmentRatio);
        dest.writeString(this.isLongPausedPur);
        dest.writeString(this.isShortPausedPur);
    }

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
