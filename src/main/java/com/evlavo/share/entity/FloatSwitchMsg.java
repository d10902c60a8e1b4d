/*
 * Parcelable single switch option holding four strings: title, icon, param and isOpen.
 * writeToParcel and the Parcel constructor move them in that same fixed order, which is what lets
 * CREATOR rebuild an equal object. A new field has to be added at the same place in both methods.
 * isOpen is a string, not a boolean, and any field may be null, since writeString and readString
 * carry nulls.
 */
package com.evlavo.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FloatSwitchMsg implements Parcelable {
    private String title;
    private String icon;
    private String param;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getParam() {
        return param;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /**
     * Declared after the accessors, but it is parcelled last, after param.
     */
    private String isOpen;

    public FloatSwitchMsg() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.param);
        dest.writeString(this.isOpen);
    }

    protected FloatSwitchMsg(Parcel in) {
        this.title = in.readString();
        this.icon = in.readString();
        this.param = in.readString();
        this.isOpen = in.readString();
    }

    public static final Parcelable.Creator<FloatSwitchMsg> CREATOR = new Parcelable.Creator<FloatSwitchMsg>() {
        @Override
        public FloatSwitchMsg createFromParcel(Parcel source) {
            return new FloatSwitchMsg(source);
        }

        @Override
        public FloatSwitchMsg[] newArray(int size) {
            return new FloatSwitchMsg[size];
        }
    };
}
