/*
 * Describes one fund holding as read-only strings and moves it through Parcel. Only
 * getProtocolType does real work: it turns the stored protocol code into an entry of
 * AppConstants.channelTypes. The parcel methods copy the raw field, so the mapping is applied
 * fresh on every read and survives a parcel round trip unchanged. There are no setters, so a bean
 * made with the public constructor keeps every field null.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.constants.AppConstants;

public class HoldFundBean implements Parcelable {
    private String cpId;
    private String productCode;
    private String productName;
    private String riskLevel;
    private String riskLevelMemo;
    private String protocolNo;
    private String protocolType;
    private String totalAmt;
    private String unConfirmBuyAmt;
    private String totalDayProfit;
    private String availAmt;
    private String sellWayAmt;
    private String h5HoldUrlKey;
    private String h5HoldParam;
    private String actionType;

    public String getActionType() {
        return actionType;
    }

    public String getCpId() {
        return cpId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getRiskLevelMemo() {
        return riskLevelMemo;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    /**
     * Maps the raw code to a display value. Null gives null, "5" gives channelTypes[1], "6" gives
     * channelTypes[2], and "11" is returned unchanged. Anything else, including an empty string,
     * gives channelTypes[0]; for example, a stored "3" reads back as channelTypes[0].
     */
    public String getProtocolType() {
        // Checked first because a switch on a null String throws NullPointerException.
        if (null == protocolType) {
            return null;
        }
        switch (protocolType) {
            case "5":
                return AppConstants.channelTypes[1];
            case "6":
                return AppConstants.channelTypes[2];
            case "11":
                return protocolType;
            default:
                return AppConstants.channelTypes[0];
        }
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getUnConfirmBuyAmt() {
        return unConfirmBuyAmt;
    }

    public String getAvailAmt() {
        return availAmt;
    }

    public String getSellWayAmt() {
        return sellWayAmt;
    }

    public String getH5HoldUrlKey() {
        return h5HoldUrlKey;
    }

    public String getH5HoldParam() {
        return h5HoldParam;
    }

    public String getTotalDayProfit() {
        return totalDayProfit;
    }

    /**
     * Every field stays null when built this way, since no setters exist to fill them later.
     */
    public HoldFundBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes protocolType raw, not the mapped value from getProtocolType. The constructor
        // below must read all fifteen strings in this same order.
        dest.writeString(this.cpId);
        dest.writeString(this.productCode);
        dest.writeString(this.productName);
        dest.writeString(this.riskLevel);
        dest.writeString(this.riskLevelMemo);
        dest.writeString(this.protocolNo);
        dest.writeString(this.protocolType);
        dest.writeString(this.totalAmt);
        dest.writeString(this.unConfirmBuyAmt);
        dest.writeString(this.totalDayProfit);
        dest.writeString(this.availAmt);
        dest.writeString(this.sellWayAmt);
        dest.writeString(this.h5HoldUrlKey);
        dest.writeString(this.h5HoldParam);
        dest.writeString(this.actionType);
    }

    /**
     * Mirrors writeToParcel position by position. Reordering either side shifts values into the
     * wrong fields, for example productName landing in productCode.
     */
    protected HoldFundBean(Parcel in) {
        this.cpId = in.readString();
        this.productCode = in.readString();
        this.productName = in.readString();
        this.riskLevel = in.readString();
        this.riskLevelMemo = in.readString();
        this.protocolNo = in.readString();
        this.protocolType = in.readString();
        this.totalAmt = in.readString();
        this.unConfirmBuyAmt = in.readString();
        this.totalDayProfit = in.readString();
        this.availAmt = in.readString();
        this.sellWayAmt = in.readString();
        this.h5HoldUrlKey = in.readString();
        this.h5HoldParam = in.readString();
        this.actionType = in.readString();
    }

    /**
     * Android finds this CREATOR by name when unparceling a single bean, an array or a typed list
     * of them.
     */
    public static final Parcelable.Creator<HoldFundBean> CREATOR = new Parcelable.Creator<HoldFundBean>() {
        @Override
        public HoldFundBean createFromParcel(Parcel source) {
            return new HoldFundBean(source);
        }

        @Override
        public HoldFundBean[] newArray(int size) {
            return new HoldFundBean[size];
        }
    };
}
