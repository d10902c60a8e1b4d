/*
 * Carries a single string flag, which the class comment describes as whether the risk test has
 * been taken, and passes it through a Parcel. The Parcel constructor is private, so only CREATOR
 * rebuilds filled instances. The public no-arg constructor leaves the flag null, and the class
 * offers no setter. getCreator returns that same CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 名称:  ExtendRiskFlag
 * 描述: 是否评测过风险测试
 */

public class ExtendRiskFlag implements Parcelable {

    private String extendRiskFlag;

    public String getExtendRiskFlag() {
        return extendRiskFlag;
    }


    public ExtendRiskFlag() {
    }

    public static Creator<ExtendRiskFlag> getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(extendRiskFlag);
    }

    private ExtendRiskFlag(Parcel in) {

        extendRiskFlag = in.readString();
    }

    public static final Creator<ExtendRiskFlag> CREATOR = new Creator<ExtendRiskFlag>() {
        @Override
        public ExtendRiskFlag createFromParcel(Parcel in) {
            return new ExtendRiskFlag(in);
        }

        @Override
        public ExtendRiskFlag[] newArray(int size) {
            return new ExtendRiskFlag[size];
        }
    };
}
