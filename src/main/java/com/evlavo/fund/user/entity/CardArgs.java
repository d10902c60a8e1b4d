/*
 * Carries a card's details between the bind pages as a Parcelable with plain getters and setters.
 * The four-argument constructor fills the bank fields. The province, city, branch and phone fields
 * are set later through setters as the pages choose them. The parcel constructor reads the fields
 * in exactly the order writeToParcel writes them. A field added to one must be added at the same
 * position in the other, or every later field reads the wrong value.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The card being bound or changed, handed between the bind pages (bank, city, branch) in a Bundle:
 * its bank, account number, the customer bank id and the opening province/city, branch (cnaps) and
 * bank phone number.
 */
public class CardArgs implements Parcelable {
    private String bankCode;
    private String bankAcc;
    private String bankName;
    private String bankId;
    /**
     * Branch (cnaps) code; null until setCnapsNo is called.
     */
    private String cnapsNo;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String spNumber;

    public CardArgs() {
    }

    /**
     * Location, branch and phone stay null here; writeString and readString carry null through a
     * parcel round trip.
     */
    public CardArgs(String bankCode, String bankAcc, String bankName, String bankId) {
        this.bankCode = bankCode;
        this.bankAcc = bankAcc;
        this.bankName = bankName;
        this.bankId = bankId;
    }

    /**
     * Must mirror writeToParcel: the four bank fields, then cnapsNo, the province code and name,
     * the city code and name, and spNumber.
     */
    protected CardArgs(Parcel in) {
        bankCode = in.readString();
        bankAcc = in.readString();
        bankName = in.readString();
        bankId = in.readString();
        cnapsNo = in.readString();
        provinceCode = in.readString();
        provinceName = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
        spNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If, say, provinceCode and provinceName were swapped only here, the name would land in
        // provinceCode after unparcelling.
        dest.writeString(bankCode);
        dest.writeString(bankAcc);
        dest.writeString(bankName);
        dest.writeString(bankId);
        dest.writeString(cnapsNo);
        dest.writeString(provinceCode);
        dest.writeString(provinceName);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(spNumber);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are reported.
        return 0;
    }

    /**
     * Android uses this to rebuild CardArgs from a Bundle or Parcel; newArray serves typed arrays.
     */
    public static final Creator<CardArgs> CREATOR = new Creator<CardArgs>() {
        @Override
        public CardArgs createFromParcel(Parcel in) {
            return new CardArgs(in);
        }

        @Override
        public CardArgs[] newArray(int size) {
            return new CardArgs[size];
        }
    };

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getCnapsNo() {
        return cnapsNo;
    }

    public void setCnapsNo(String cnapsNo) {
        this.cnapsNo = cnapsNo;
    }

    /**
     * Code and name are separate fields with separate setters, and nothing here keeps the two in
     * step.
     */
    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSpNumber() {
        return spNumber;
    }

    public void setSpNumber(String spNumber) {
        this.spNumber = spNumber;
    }
}
