/*
 * Holds one picture entry, made of a node code, an image value and a link value, with read-only
 * getters and Parcel support. Fields are written and read in the order nodeCode, imgValue,
 * urlValue. Any new field must go in the same position in both writeToParcel and the Parcel
 * constructor.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeActivityPic implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.nodeCode);
        out.writeString(this.imgValue);
        out.writeString(this.urlValue);
    }

    /**
     * All three fields stay null when an instance is built this way, since there are no setters;
     * within this class only the Parcel constructor assigns them.
     */
    public HomeActivityPic() {
    }

    protected HomeActivityPic(Parcel in) {
        this.nodeCode = in.readString();
        this.imgValue = in.readString();
        this.urlValue = in.readString();
    }

    public static final Creator<HomeActivityPic> CREATOR = new Creator<HomeActivityPic>() {
        @Override
        public HomeActivityPic createFromParcel(Parcel source) {
            return new HomeActivityPic(source);
        }

        @Override
        public HomeActivityPic[] newArray(int size) {
            return new HomeActivityPic[size];
        }
    };

    public String getNodeCode() {
        return nodeCode;
    }

    public String getImgValue() {
        return imgValue;
    }

    public String getUrlValue() {
        return urlValue;
    }

    private String nodeCode;
    private String imgValue;
    private String urlValue;
}
