/*
 * Collects the values entered during registration, namely an ID number, a name, a phone, a
 * verification code and two passwords, and carries them between components as a Parcelable. All
 * six are strings, written and read in the same fixed order. The no-argument constructor leaves
 * every field null until setters fill it.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description: 注册信息
 */
public class RegInfo implements Parcelable {

    private String idNo;
    private String custName;
    private String custPhone;
    private String veriyCode;
    private String custPwd;
    private String tradePwd;


    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getVeriyCode() {
        return veriyCode;
    }

    public void setVeriyCode(String veriyCode) {
        this.veriyCode = veriyCode;
    }

    public String getCustPwd() {
        return custPwd;
    }

    public void setCustPwd(String custPwd) {
        this.custPwd = custPwd;
    }

    public String getTradePwd() {
        return tradePwd;
    }

    public void setTradePwd(String tradePwd) {
        this.tradePwd = tradePwd;
    }

    /**
     * Returns the same static CREATOR that the Parcelable machinery looks up by name.
     */
    public static Creator<RegInfo> getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idNo);
        dest.writeString(this.custName);
        dest.writeString(this.custPhone);
        dest.writeString(this.veriyCode);
        dest.writeString(this.custPwd);
        dest.writeString(this.tradePwd);
    }

    public RegInfo() {
    }

    /**
     * This constructor is package-private, so code outside this package rebuilds instances through
     * CREATOR. The six reads must follow the order of writeToParcel exactly.
     */
    RegInfo(Parcel in) {
        this.idNo = in.readString();
        this.custName = in.readString();
        this.custPhone = in.readString();
        this.veriyCode = in.readString();
        this.custPwd = in.readString();
        this.tradePwd = in.readString();
    }

    /**
     * It is declared after getCreator, which works because static fields are initialised when the
     * class loads, before any call can reach that method.
     */
    public static final Creator<RegInfo> CREATOR = new Creator<RegInfo>() {
        @Override
        public RegInfo createFromParcel(Parcel source) {
            return new RegInfo(source);
        }

        @Override
        public RegInfo[] newArray(int size) {
            return new RegInfo[size];
        }
    };
}
