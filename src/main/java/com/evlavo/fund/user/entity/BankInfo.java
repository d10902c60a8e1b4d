package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank the trade server supports for binding (HbOneSupportBanks), or the user's bank in the
 * account opening flow (UserCertInfo): its code and name, its service phone, how a card of it is
 * verified (certWay), the payment limits per time and per day, and the amount a small-payment check
 * takes from the card (checkCount).
 */
public class BankInfo implements Parcelable {

    private String code;
    private String bankName;
    private String spNumber;
    private String certWay;
    private String limitPerTime;
    private String limitPerDay;
    private String checkCount;

    public BankInfo() {
    }

    protected BankInfo(Parcel in) {
        code = in.readString();
        bankName = in.readString();
        spNumber = in.readString();
        certWay = in.readString();
        limitPerTime = in.readString();
        limitPerDay = in.readString();
        checkCount = in.readString();
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSpNumber() {
        return spNumber;
    }

    public void setSpNumber(String spNumber) {
        this.spNumber = spNumber;
    }

    public String getCertWay() {
        return certWay;
    }

    public void setCertWay(String certWay) {
        this.certWay = certWay;
    }

    public String getLimitPerTime() {
        return limitPerTime;
    }

    public void setLimitPerTime(String limitPerTime) {
        this.limitPerTime = limitPerTime;
    }

    public String getLimitPerDay() {
        return limitPerDay;
    }

    public void setLimitPerDay(String limitPerDay) {
        this.limitPerDay = limitPerDay;
    }

    public String getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(String checkCount) {
        this.checkCount = checkCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(bankName);
        dest.writeString(spNumber);
        dest.writeString(certWay);
        dest.writeString(limitPerTime);
        dest.writeString(limitPerDay);
        dest.writeString(checkCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
