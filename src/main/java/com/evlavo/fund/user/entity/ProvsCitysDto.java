/*
 * Carries a province list and a map from string keys to city lists, along with the header
 * inherited from AbsBody, and moves them across an Android Parcel. writeToParcel writes the
 * header, then the list, then the map. CREATOR reads them back in the same order into a new
 * instance. Plain getters and setters expose the two collections.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvsCitysDto extends AbsBody implements Parcelable {

    /**
     * Builds a new instance with the no-argument constructor and fills its package-private fields
     * directly. The fresh ArrayList and HashMap are needed because readList and readMap add
     * entries into the container passed to them.
     */
    public static final Creator<ProvsCitysDto> CREATOR = new Creator<ProvsCitysDto>() {
        public ProvsCitysDto[] newArray(int size) {
            return new ProvsCitysDto[size];
        }

        public ProvsCitysDto createFromParcel(Parcel source) {
            ProvsCitysDto mProvsCitysDto = new ProvsCitysDto();
            mProvsCitysDto.mHeadInfo = source.readParcelable(DivModeModify.class.getClassLoader());
            mProvsCitysDto.provs = new ArrayList<CityProvDto>();
            source.readList(mProvsCitysDto.provs, CityProvDto.class.getClassLoader());
            mProvsCitysDto.citys = new HashMap<String, List<CityCityDto>>();
            source.readMap(mProvsCitysDto.citys, CityCityDto.class.getClassLoader());
            return mProvsCitysDto;
        }
    };
    List<CityProvDto> provs;// 省份
    Map<String, List<CityCityDto>> citys;// 城市

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mHeadInfo,0);
        dest.writeList(provs);
        dest.writeMap(citys);
    }

    public List<CityProvDto> getProvs() {
        return provs;
    }

    public void setProvs(List<CityProvDto> provs) {
        this.provs = provs;
    }

    public Map<String, List<CityCityDto>> getCitys() {
        return citys;
    }

    public void setCitys(Map<String, List<CityCityDto>> citys) {
        this.citys = citys;
    }

    @Override
    public String toString() {
        return "NewProvsCitysDto [provs=" + provs + ", citys=" + citys + "]";
    }

}
