/*
 * Holds four strings describing an advertisement entry and passes them through a Parcel. The class
 * has getters only and no public constructor, so in the shown code an instance is filled only from
 * a Parcel.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuFixedAdvBean implements Parcelable {

    private String advTitle;
    private String advImageUrl;
    private String advEventCode;
    private String adverDesc;

    public String getAdvTitle() {
        return advTitle;
    }

    public String getAdvImageUrl() {
        return advImageUrl;
    }

    public String getAdvEventCode() {
        return advEventCode;
    }

    public String getAdverDesc() {
        return adverDesc;
    }

    /**
     * Reads in exactly the order writeToParcel writes: title, image URL, event code, then
     * description. Changing one side without the other shifts every field.
     */
    protected SimuFixedAdvBean(Parcel in) {
        advTitle = in.readString();
        advImageUrl = in.readString();
        advEventCode = in.readString();
        adverDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(advTitle);
        dest.writeString(advImageUrl);
        dest.writeString(advEventCode);
        dest.writeString(adverDesc);
    }

    public static final Creator<SimuFixedAdvBean> CREATOR = new Creator<SimuFixedAdvBean>() {
        @Override
        public SimuFixedAdvBean createFromParcel(Parcel in) {
            return new SimuFixedAdvBean(in);
        }

        @Override
        public SimuFixedAdvBean[] newArray(int size) {
            return new SimuFixedAdvBean[size];
        }
    };
}
