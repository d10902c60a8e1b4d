/*
 * Describes one province with an area name, a province code, a name and two pinyin forms, and
 * carries them through Android Parcels. As in CityCityDto, CREATOR fills a fresh
 * default-constructed instance field by field in the same order writeToParcel writes them, so both
 * sides must change together.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CityProvDto implements Parcelable {

    private String areaName;
    private String provCode;
    private String provName;
    private String provPinyin;
    private String provPinyinSi;

    public static final Creator<CityProvDto> CREATOR = new Creator<CityProvDto>() {
        @Override
        public CityProvDto createFromParcel(Parcel parcel) {
            // The order is areaName, provCode, provName, provPinyin, provPinyinSi. One mismatch
            // with writeToParcel shifts every later field.
            CityProvDto item = new CityProvDto();
            item.areaName = parcel.readString();
            item.provCode = parcel.readString();
            item.provName = parcel.readString();
            item.provPinyin = parcel.readString();
            item.provPinyinSi = parcel.readString();
            return item;
        }

        @Override
        public CityProvDto[] newArray(int size) {
            return new CityProvDto[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(areaName);
        parcel.writeString(provCode);
        parcel.writeString(provName);
        parcel.writeString(provPinyin);
        parcel.writeString(provPinyinSi);
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getProvPinyin() {
        return provPinyin;
    }

    public void setProvPinyin(String provPinyin) {
        this.provPinyin = provPinyin;
    }

    public String getProvPinyinSi() {
        return provPinyinSi;
    }

    public void setProvPinyinSi(String provPinyinSi) {
        this.provPinyinSi = provPinyinSi;
    }

    @Override
    public String toString() {
        return getProvName();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
