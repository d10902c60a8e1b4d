/*
 * Holds a single description text on top of BaseResponse and moves it through a Parcel.
 * writeToParcel writes only description, and the Parcel constructor reads only that one string
 * back.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

/**通用 实体类，用于介绍 某些指标的涵义*/
public class CommonInfo extends BaseResponse implements Parcelable {
    /**
     * Starts as null and has no setter, so within this class only the Parcel constructor assigns
     * it.
     */
    private String description = null;

    public CommonInfo() {
    }

    public String getDescription() {
        return description;
    }

    protected CommonInfo(Parcel in) {
        this.description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
    }

    public static final Creator<CommonInfo> CREATOR = new Creator<CommonInfo>() {
        @Override
        public CommonInfo createFromParcel(Parcel in) {
            return new CommonInfo(in);
        }

        @Override
        public CommonInfo[] newArray(int size) {
            return new CommonInfo[size];
        }
    };
}
