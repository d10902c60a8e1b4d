/*
 * Describes one fund in a group purchase: code, name, percent, a double discount, fundPauseState
 * and the amount to buy, each with a getter and setter. The five-argument constructor sets every
 * field except discount, which stays 0.0 until setDiscount is called. writeToParcel and the Parcel
 * constructor move the fields in one shared order that differs from the declaration order, and
 * CREATOR relies on it.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupBuyEntity implements Parcelable {

    private String fundCode;
    private String fundName;
    private String percent;
    private double discount;
    private String fundPauseState;
    /**
     * 用于存放 购买金额
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public GroupBuyEntity() {
    }

    public GroupBuyEntity(String fundCode, String fundName, String percent, String fundPauseState, String amount) {
        this.fundCode = fundCode;
        this.fundName = fundName;
        this.percent = percent;
        this.fundPauseState = fundPauseState;
        this.amount = amount;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getFundPauseState() {
        return fundPauseState;
    }

    public void setFundPauseState(String fundPauseState) {
        this.fundPauseState = fundPauseState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        // discount is written third, between fundName and percent, rather than in declaration
        // order. The Parcel constructor reads it with readDouble at the same point, so both sides
        // must change together.
        dest.writeDouble(this.discount);
        dest.writeString(this.percent);
        dest.writeString(this.fundPauseState);
        dest.writeString(this.amount);
    }

    /**
     * Reads fundCode, fundName, discount, percent, fundPauseState and amount, mirroring
     * writeToParcel exactly.
     */
    protected GroupBuyEntity(Parcel in) {
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.discount = in.readDouble();
        this.percent = in.readString();
        this.fundPauseState = in.readString();
        this.amount = in.readString();
    }

    public static final Parcelable.Creator<GroupBuyEntity> CREATOR = new Parcelable.Creator<GroupBuyEntity>() {
        @Override
        public GroupBuyEntity createFromParcel(Parcel source) {
            return new GroupBuyEntity(source);
        }

        @Override
        public GroupBuyEntity[] newArray(int size) {
            return new GroupBuyEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
