/*
 * City record for an indexed list. It implements IndexableEntity and exposes cityPinyin as its
 * index field. Its five strings are parceled in one fixed order by writeToParcel and read back in
 * that order by the protected constructor, which CREATOR calls.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.libindexbar.IndexableEntity;

public class CityEntity implements Parcelable, IndexableEntity {

    private String cityCode;
    private String cityName;
    private String cityPinyin;
    /**
     * Starts as an empty string only for objects built with the no-argument constructor. After
     * unparceling it holds whatever was written, including null.
     */
    private String isHot = "";
    private String proCode;

    public CityEntity() {

    }

    /**
     * Must read cityCode, cityName, cityPinyin, isHot and proCode in the order writeToParcel
     * writes them.
     */
    protected CityEntity(Parcel in) {
        cityCode = in.readString();
        cityName = in.readString();
        cityPinyin = in.readString();
        isHot = in.readString();
        proCode = in.readString();
    }

    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel in) {
            return new CityEntity(in);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };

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

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cityCode);
        parcel.writeString(cityName);
        parcel.writeString(cityPinyin);
        parcel.writeString(isHot);
        parcel.writeString(proCode);
    }

    /**
     * getFieldIndexBy, setFieldIndexBy and setFieldPinyinIndexBy all work on cityPinyin. A value
     * written through either setter replaces the pinyin returned by getCityPinyin and sent by
     * writeToParcel.
     */
    @Override
    public String getFieldIndexBy() {
        return cityPinyin;
    }

    @Override
    public void setFieldIndexBy(String s) {
        cityPinyin = s;
    }

    @Override
    public void setFieldPinyinIndexBy(String s) {
        cityPinyin = s;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
