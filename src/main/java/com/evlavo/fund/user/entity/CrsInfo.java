/*
 * Keeps tax-residence, English name, address and taxpayer-number details as eighteen strings,
 * changed only through plain getters and setters, and lets the record travel between Android
 * components as a Parcelable. writeToParcel flattens the fields in one fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. That shared
 * order is the only thing tying the two sides together, so they must be edited as a pair. No field
 * is validated or converted, so coded values such as the 0/1 flags stay strings.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CrsInfo implements Parcelable {
    /**
     * Stored as text, so the codes noted here go in and come out as strings such as "0", never as
     * integers.
     */
    private String indiTaxBrith; // 居民纳税身份 0:中国大陆 1:非中国大陆
    private String indiTaxResidType;
    private String indiTaxFirstName; // 英文姓
    private String indiTaxSecondName;// 英文名
    private String indiTaxChinCountry;// 地址
    private String indiTaxChinProvince;// 地址
    private String indiTaxChinCity; // 地址
    private String indiTaxChinAddr;

    private String indiTaxForeigCountry; // 地址
    private String indiTaxForeigAddr;
    private String indiChinBrithCountry;
    private String indiChinBrithProvince;
    private String indiChinBrithCity;
    private String indiForeigBrithCountry;

    private String indiTaxIdentNum;// 纳税人识别号

    /**
     * This class does not link this flag to indiTaxIdentNum or indiTaxUnReason, so any consistency
     * between the three is left to callers.
     */
    private String indiTaxUnProvide;// 未能提供识别号:0未提供，1提供
    private String indiTaxUnReason;// 未能提供识别号原因
    /**
     * Declared after the other fields and also written and read last in the parcel; its place in
     * that sequence does not follow from its accessors appearing first in the class.
     */
    private String indiTaxForeigCity; // 地址

    public String getIndiTaxForeigCity() {
        return indiTaxForeigCity;
    }

    public void setIndiTaxForeigCity(String indiTaxForeigCity) {
        this.indiTaxForeigCity = indiTaxForeigCity;
    }

    public String getIndiTaxBrith() {
        return indiTaxBrith;
    }

    public void setIndiTaxBrith(String indiTaxBrith) {
        this.indiTaxBrith = indiTaxBrith;
    }

    public String getIndiTaxResidType() {
        return indiTaxResidType;
    }

    public void setIndiTaxResidType(String indiTaxResidType) {
        this.indiTaxResidType = indiTaxResidType;
    }

    public String getIndiTaxFirstName() {
        return indiTaxFirstName;
    }

    public void setIndiTaxFirstName(String indiTaxFirstName) {
        this.indiTaxFirstName = indiTaxFirstName;
    }

    public String getIndiTaxSecondName() {
        return indiTaxSecondName;
    }

    public void setIndiTaxSecondName(String indiTaxSecondName) {
        this.indiTaxSecondName = indiTaxSecondName;
    }

    public String getIndiTaxChinCountry() {
        return indiTaxChinCountry;
    }

    public void setIndiTaxChinCountry(String indiTaxChinCountry) {
        this.indiTaxChinCountry = indiTaxChinCountry;
    }

    public String getIndiTaxChinProvince() {
        return indiTaxChinProvince;
    }

    public void setIndiTaxChinProvince(String indiTaxChinProvince) {
        this.indiTaxChinProvince = indiTaxChinProvince;
    }

    public String getIndiTaxChinCity() {
        return indiTaxChinCity;
    }

    public void setIndiTaxChinCity(String indiTaxChinCity) {
        this.indiTaxChinCity = indiTaxChinCity;
    }

    public String getIndiTaxChinAddr() {
        return indiTaxChinAddr;
    }

    public void setIndiTaxChinAddr(String indiTaxChinAddr) {
        this.indiTaxChinAddr = indiTaxChinAddr;
    }

    public String getIndiTaxForeigCountry() {
        return indiTaxForeigCountry;
    }

    public void setIndiTaxForeigCountry(String indiTaxForeigCountry) {
        this.indiTaxForeigCountry = indiTaxForeigCountry;
    }

    public String getIndiTaxForeigAddr() {
        return indiTaxForeigAddr;
    }

    public void setIndiTaxForeigAddr(String indiTaxForeigAddr) {
        this.indiTaxForeigAddr = indiTaxForeigAddr;
    }

    public String getIndiChinBrithCountry() {
        return indiChinBrithCountry;
    }

    public void setIndiChinBrithCountry(String indiChinBrithCountry) {
        this.indiChinBrithCountry = indiChinBrithCountry;
    }

    public String getIndiChinBrithProvince() {
        return indiChinBrithProvince;
    }

    public void setIndiChinBrithProvince(String indiChinBrithProvince) {
        this.indiChinBrithProvince = indiChinBrithProvince;
    }

    public String getIndiChinBrithCity() {
        return indiChinBrithCity;
    }

    public void setIndiChinBrithCity(String indiChinBrithCity) {
        this.indiChinBrithCity = indiChinBrithCity;
    }

    public String getIndiForeigBrithCountry() {
        return indiForeigBrithCountry;
    }

    public void setIndiForeigBrithCountry(String indiForeigBrithCountry) {
        this.indiForeigBrithCountry = indiForeigBrithCountry;
    }

    public String getIndiTaxIdentNum() {
        return indiTaxIdentNum;
    }

    public void setIndiTaxIdentNum(String indiTaxIdentNum) {
        this.indiTaxIdentNum = indiTaxIdentNum;
    }

    public String getIndiTaxUnProvide() {
        return indiTaxUnProvide;
    }

    public void setIndiTaxUnProvide(String indiTaxUnProvide) {
        this.indiTaxUnProvide = indiTaxUnProvide;
    }

    public String getIndiTaxUnReason() {
        return indiTaxUnReason;
    }

    public void setIndiTaxUnReason(String indiTaxUnReason) {
        this.indiTaxUnReason = indiTaxUnReason;
    }


    /**
     * Leaves every field null until the setters fill it. A null field still round-trips through
     * the parcel, because writeString accepts null and readString returns it.
     */
    public CrsInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors that would call for
        // CONTENTS_FILE_DESCRIPTOR.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written one after another with no tags or count, and flags is ignored.
        // The receiver knows which string is which only by position; for example, the fifteenth
        // string read is always indiTaxIdentNum.
        dest.writeString(this.indiTaxBrith);
        dest.writeString(this.indiTaxResidType);
        dest.writeString(this.indiTaxFirstName);
        dest.writeString(this.indiTaxSecondName);
        dest.writeString(this.indiTaxChinCountry);
        dest.writeString(this.indiTaxChinProvince);
        dest.writeString(this.indiTaxChinCity);
        dest.writeString(this.indiTaxChinAddr);
        dest.writeString(this.indiTaxForeigCountry);
        dest.writeString(this.indiTaxForeigAddr);
        dest.writeString(this.indiChinBrithCountry);
        dest.writeString(this.indiChinBrithProvince);
        dest.writeString(this.indiChinBrithCity);
        dest.writeString(this.indiForeigBrithCountry);
        dest.writeString(this.indiTaxIdentNum);
        dest.writeString(this.indiTaxUnProvide);
        dest.writeString(this.indiTaxUnReason);
        // This is the last write, matching the final read in the Parcel constructor. A new field
        // must be appended at the same position on both sides, or every later value shifts into
        // the wrong field.
        dest.writeString(this.indiTaxForeigCity);
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; it is protected so that
     * outside code rebuilds instances through CREATOR.
     */
    protected CrsInfo(Parcel in) {
        this.indiTaxBrith = in.readString();
        this.indiTaxResidType = in.readString();
        this.indiTaxFirstName = in.readString();
        this.indiTaxSecondName = in.readString();
        this.indiTaxChinCountry = in.readString();
        this.indiTaxChinProvince = in.readString();
        this.indiTaxChinCity = in.readString();
        this.indiTaxChinAddr = in.readString();
        this.indiTaxForeigCountry = in.readString();
        this.indiTaxForeigAddr = in.readString();
        this.indiChinBrithCountry = in.readString();
        this.indiChinBrithProvince = in.readString();
        this.indiChinBrithCity = in.readString();
        this.indiForeigBrithCountry = in.readString();
        this.indiTaxIdentNum = in.readString();
        this.indiTaxUnProvide = in.readString();
        this.indiTaxUnReason = in.readString();
        this.indiTaxForeigCity = in.readString();
    }

    /**
     * The Android Parcelable contract requires this public static final field, which the framework
     * looks up by name to unmarshal CrsInfo objects.
     */
    public static final Creator<CrsInfo> CREATOR = new Creator<CrsInfo>() {
        @Override
        public CrsInfo createFromParcel(Parcel source) {
            return new CrsInfo(source);
        }

        @Override
        public CrsInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills when
            // reading arrays of CrsInfo.
            return new CrsInfo[size];
        }
    };
}
