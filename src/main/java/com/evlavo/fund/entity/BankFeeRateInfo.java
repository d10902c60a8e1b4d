/*
 * Pairs a bank code with that bank's discounted fee rate and makes the pair Parcelable; toString
 * prints both fields.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开户行信息
 */

public class BankFeeRateInfo implements Parcelable {
    public static final Creator<BankFeeRateInfo> CREATOR = new Creator<BankFeeRateInfo>() {
        @Override
        public BankFeeRateInfo createFromParcel(Parcel in) {
            return new BankFeeRateInfo(in);
        }

        @Override
        public BankFeeRateInfo[] newArray(int size) {
            return new BankFeeRateInfo[size];
        }
    };
    private String bankCode;
    /**
     * Kept as text, so any numeric use must parse it first; a null value stays null through
     * parceling.
     */
    private String bankDiscountFeeRate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCode);
        dest.writeString(bankDiscountFeeRate);
    }

    public BankFeeRateInfo() {
    }

    /**
     * Unlike the other entities here, this constructor is public; it reads bankCode before
     * bankDiscountFeeRate, matching writeToParcel.
     */
    public BankFeeRateInfo(Parcel in) {
        this.bankCode= in.readString();
        this.bankDiscountFeeRate= in.readString();

    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankDiscountFeeRate() {
        return bankDiscountFeeRate;
    }

    public void setBankDiscountFeeRate(String bankDiscountFeeRate) {
        this.bankDiscountFeeRate = bankDiscountFeeRate;
    }

    @Override
    public String toString() {
        return "BankFeeRateInfo [bankCode=" + bankCode + ", bankDiscountFeeRate=" + bankDiscountFeeRate + "]";
    }
}
