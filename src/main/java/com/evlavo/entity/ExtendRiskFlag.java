/*
 * Wraps one risk-flag string as a Parcelable; writeToParcel and the private Parcel constructor
 * write and read only that string.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtendRiskFlag implements Parcelable{
    private String extendRiskFlag;

    public String getExtendRiskFlag() {
        return extendRiskFlag;
    }

    /**
     * Returns the same CREATOR instance declared below, for callers that want it through a method.
     */
    public static Parcelable.Creator<ExtendRiskFlag> getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.extendRiskFlag);
    }

    public ExtendRiskFlag() {
    }

    /**
     * Private, so outside code can rebuild an instance from a Parcel only through CREATOR.
     */
    private ExtendRiskFlag(Parcel in) {
        this.extendRiskFlag = in.readString();
    }

    public static final Parcelable.Creator<ExtendRiskFlag> CREATOR = new Parcelable.Creator<ExtendRiskFlag>() {
        @Override
        public ExtendRiskFlag createFromParcel(Parcel source) {
            return new ExtendRiskFlag(source);
        }

        @Override
        public ExtendRiskFlag[] newArray(int size) {
            return new ExtendRiskFlag[size];
        }
    };
}
