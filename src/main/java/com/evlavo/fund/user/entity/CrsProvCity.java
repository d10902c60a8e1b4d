/*
 * Carries lists of provinces, cities and hot cities as a Parcelable, so the whole set can move
 * between Android components. writeToParcel stores the three lists in a fixed order, and the
 * Parcel constructor, reached through CREATOR, rebuilds them in that order using each element
 * type's own CREATOR.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * description：省市 list
 */
public class CrsProvCity extends AbsBody implements Parcelable {
    private List<ProvinceEntity> provinceList;
    private List<CityEntity> cityList;
    private List<CityEntity> hotCityList;

    public List<ProvinceEntity> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceEntity> provinceList) {
        this.provinceList = provinceList;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityEntity> cityList) {
        this.cityList = cityList;
    }

    public List<CityEntity> getHotCityList() {
        return hotCityList;
    }

    public void setHotCityList(List<CityEntity> hotCityList) {
        this.hotCityList = hotCityList;
    }


    public CrsProvCity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1 and read back as null, so an unset list stays
        // null rather than becoming empty.
        dest.writeTypedList(this.provinceList);
        dest.writeTypedList(this.cityList);
        dest.writeTypedList(this.hotCityList);
    }

    protected CrsProvCity(Parcel in) {
        this.provinceList = in.createTypedArrayList(ProvinceEntity.CREATOR);
        // cityList and hotCityList share CityEntity, so swapping these two reads would not fail
        // but would silently exchange their contents.
        this.cityList = in.createTypedArrayList(CityEntity.CREATOR);
        this.hotCityList = in.createTypedArrayList(CityEntity.CREATOR);
    }

    public static final Creator<CrsProvCity> CREATOR = new Creator<CrsProvCity>() {
        @Override
        public CrsProvCity createFromParcel(Parcel source) {
            return new CrsProvCity(source);
        }

        @Override
        public CrsProvCity[] newArray(int size) {
            return new CrsProvCity[size];
        }
    };
}
