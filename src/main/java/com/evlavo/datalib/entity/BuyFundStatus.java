/*
 * Carries a fund's code, risk level and trade status as strings and moves them through an Android
 * Parcel. writeToParcel writes the three strings in a fixed order. The Parcel constructor, called
 * by CREATOR, reads them back in that same order.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基金购买状态展示
 */
public class BuyFundStatus implements Parcelable {

    private String fundCode;  // 基金代码
    private String fundRiskLevel; // 风险等级
    /**
     * The class has no setters. Within it, only the Parcel constructor assigns these three fields.
     */
    private String tradeStatus; //用户购买关联

    public String getFundCode() {
        return fundCode;
    }

    public String getFundRiskLevel() {
        return fundRiskLevel;
    }


    public String getTradeStatus() {
        return tradeStatus;
    }

    public static final Creator<BuyFundStatus> CREATOR = new Creator<BuyFundStatus>() {
        @Override
        public BuyFundStatus createFromParcel(Parcel source) {
            return new BuyFundStatus(source);
        }

        @Override
        public BuyFundStatus[] newArray(int size) {
            return new BuyFundStatus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundRiskLevel);
        dest.writeString(this.tradeStatus);
    }


    public BuyFundStatus() {
    }

    /**
     * Reads fundCode, fundRiskLevel and tradeStatus in write order. Swapping two reads would
     * silently put one string into the other field, because a Parcel stores values without field
     * names.
     */
    protected BuyFundStatus(Parcel in) {
        this.fundCode = in.readString();
        this.fundRiskLevel = in.readString();
        this.tradeStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
