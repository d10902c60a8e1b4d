/*
 * Describes one city through six string fields, including two pinyin forms, cnapsNo and
 * baiDuCityCode, and moves it across Android Parcels. There is no Parcel constructor: CREATOR
 * builds an empty instance through the implicit default constructor and assigns the private fields
 * directly. That is allowed because the anonymous class is nested inside CityCityDto.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CityCityDto implements Parcelable {

    private String cityCode;
    private String cityName;
    private String cityPinyin;
    private String cityPinyinSi;
    private String cnapsNo;
    private String baiDuCityCode;

    public static final Creator<CityCityDto> CREATOR = new Creator<CityCityDto>() {
        @Override
        public CityCityDto createFromParcel(Parcel parcel) {
            // Reads in exactly the order writeToParcel writes. A field added to one side must be
            // added to the other at the same position, or every later string shifts into the wrong
            // field.
            CityCityDto item = new CityCityDto();
            item.cityCode = parcel.readString();
            item.cityName = parcel.readString();
            item.cityPinyin = parcel.readString();
            item.cityPinyinSi = parcel.readString();
            item.cnapsNo = parcel.readString();
            item.baiDuCityCode = parcel.readString();
            return item;
        }

        @Override
        public CityCityDto[] newArray(int size) {
            return new CityCityDto[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cityCode);
        parcel.writeString(cityName);
        parcel.writeString(cityPinyin);
        parcel.writeString(cityPinyinSi);
        parcel.writeString(cnapsNo);
        parcel.writeString(baiDuCityCode);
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

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public String getCityPinyinSi() {
        return cityPinyinSi;
    }

    public void setCityPinyinSi(String cityPinyinSi) {
        this.cityPinyinSi = cityPinyinSi;
    }

    public String getCnapsNo() {
        return cnapsNo;
    }

    public void setCnapsNo(String cnapsNo) {
        this.cnapsNo = cnapsNo;
    }

    public String getBaiDuCityCode() {
        return baiDuCityCode;
    }

    public void setBaiDuCityCode(String baiDuCityCode) {
        this.baiDuCityCode = baiDuCityCode;
    }

    @Override
    public String toString() {
        return "CityCityDto{" +
                "baiDuCityCode='" + baiDuCityCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityPinyin='" + cityPinyin + '\'' +
                ", cityPinyinSi='" + cityPinyinSi + '\'' +
                ", cnapsNo='" + cnapsNo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
