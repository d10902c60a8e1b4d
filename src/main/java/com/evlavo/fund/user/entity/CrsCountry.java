/*
 * Carries two lists of CountryEntity objects, hot countries and all countries, in an AbsBody and
 * parcels both lists. The parcel order is countryList first, then hotCountryList, which differs
 * from the order the fields are declared in. writeToParcel and the Parcel constructor must keep
 * that order in step.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 国别列表获取
 */

public class CrsCountry extends AbsBody implements Parcelable {

    private List<CountryEntity> hotCountryList; //热门国家列表
    private List<CountryEntity> countryList; //国家列表

    public List<CountryEntity> getHotCountryList() {
        return hotCountryList;
    }

    public void setHotCountryList(List<CountryEntity> hotCountryList) {
        this.hotCountryList = hotCountryList;
    }

    public List<CountryEntity> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<CountryEntity> countryList) {
        this.countryList = countryList;
    }

    public CrsCountry() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list becomes a length-prefixed typed list, or a null marker when the field is null.
        // CountryEntity flattens its own elements.
        dest.writeTypedList(this.countryList);
        dest.writeTypedList(this.hotCountryList);
    }

    protected CrsCountry(Parcel in) {
        // Reads countryList before hotCountryList to match writeToParcel. Swapping these two lines
        // would silently exchange the lists.
        this.countryList = in.createTypedArrayList(CountryEntity.CREATOR);
        this.hotCountryList = in.createTypedArrayList(CountryEntity.CREATOR);
    }

    public static final Parcelable.Creator<CrsCountry> CREATOR = new Parcelable.Creator<CrsCountry>() {
        @Override
        public CrsCountry createFromParcel(Parcel source) {
            return new CrsCountry(source);
        }

        @Override
        public CrsCountry[] newArray(int size) {
            return new CrsCountry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
