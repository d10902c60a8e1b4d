/*
 * Holds one province's name, code and default city code as a mutable value that can be passed
 * between Android components through a Parcel. writeToParcel and the private Parcel constructor
 * must handle the three strings in the same order, and CREATOR is how the framework rebuilds
 * instances.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 各个省的信息
 */
public class ProvinceInfo implements Parcelable {

    private String name;

    private String code;

    private String defaultCityCode;

    /**
     * Leaves all three fields null; the setters fill them in afterwards.
     */
    public ProvinceInfo() {
    }

    public ProvinceInfo(String name, String code, String defaultCityCode) {
        this.name = name;
        this.code = code;
        this.defaultCityCode = defaultCityCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDefaultCityCode() {
        return defaultCityCode;
    }

    public void setDefaultCityCode(String defaultCityCode) {
        this.defaultCityCode = defaultCityCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is name, code, defaultCityCode, and the Parcel constructor reads in that
        // same order, so reordering only one side would swap values between fields.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.defaultCityCode);
    }

    private ProvinceInfo(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.defaultCityCode = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling, and each instance is
     * built through the private Parcel constructor.
     */
    public static final Creator<ProvinceInfo> CREATOR = new Creator<ProvinceInfo>() {
        @Override
        public ProvinceInfo createFromParcel(Parcel source) {
            return new ProvinceInfo(source);
        }

        @Override
        public ProvinceInfo[] newArray(int size) {
            return new ProvinceInfo[size];
        }
    };

    @Override
    public String toString() {
        return "ProvinceInfoDto{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", defaultCityCode='" + defaultCityCode + '\'' +
                '}';
    }
}
