package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product quota of a bank card (CustCard.prodQuotaList): the limits per payment (maxAmt), per day
 * (dailyTotleLimit) and, for money funds, the day's total into the cash account (dailyTotleLimitSum),
 * amounts in yuan as the server sends them. prodType "1" is the money-fund (货币类) quota (this
 * build's choice of field and code; the card detail shows it as 货币类 beside the others).
 */
public class CardLimit implements Parcelable {

    public String prodType;
    public String maxAmt;
    public String dailyTotleLimit;
    public String dailyTotleLimitSum;

    public boolean isTypeMoney() {
        return "1".equals(prodType);
    }

    public CardLimit() {
    }

    protected CardLimit(Parcel in) {
        prodType = in.readString();
        maxAmt = in.readString();
        dailyTotleLimit = in.readString();
        dailyTotleLimitSum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prodType);
        dest.writeString(maxAmt);
        dest.writeString(dailyTotleLimit);
        dest.writeString(dailyTotleLimitSum);
    }

    public static final Creator<CardLimit> CREATOR = new Creator<CardLimit>() {
        @Override
        public CardLimit createFromParcel(Parcel source) {
            return new CardLimit(source);
        }

        @Override
        public CardLimit[] newArray(int size) {
            return new CardLimit[size];
        }
    };
}
