/*
 * Read-only record of one fund's code, risk level and trade-status code, all kept as strings.
 * There are no setters, so within this class only the Parcel constructor assigns the fields. That
 * constructor and writeToParcel must keep the same three-field order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 是否禁止交易信息
 */
public class BuyFundStatus implements Parcelable {
    private String fundCode;
    private String fundRiskLevel;
    /** 后台交易状态（买）：0:赎回，1：申购，2：赎回 + 买入，3：定投，4：赎回 + 定投*/
    private String tradeStatus;

    public String getFundCode() {
        return fundCode;
    }

    public String getFundRiskLevel() {
        return fundRiskLevel;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    /**
     * Leaves all three fields null, and nothing in this class fills them afterwards.
     */
    public BuyFundStatus() {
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
