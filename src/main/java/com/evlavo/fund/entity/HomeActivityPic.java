/*
 * Holds one image entry as three strings: a node code, an image value and a URL value, readable
 * through getters only. It parcels them in that fixed order through writeToParcel and the Parcel
 * constructor reached by CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeActivityPic implements Parcelable {

    private String nodeCode;
    private String imgValue;
    private String urlValue;

    public String getNodeCode() {
        return nodeCode;
    }

    public String getImgValue() {
        return imgValue;
    }

    public String getUrlValue() {
        return urlValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodeCode);
        dest.writeString(this.imgValue);
        dest.writeString(this.urlValue);
    }

    /**
     * Leaves all three fields null, and no setters exist to fill them afterwards.
     */
    public HomeActivityPic() {
    }

    /**
     * Reads node code, image value, URL value, matching writeToParcel; both sides must change
     * together.
     */
    protected HomeActivityPic(Parcel in) {
        this.nodeCode = in.readString();
        this.imgValue = in.readString();
        this.urlValue = in.readString();
    }

    public static final Parcelable.Creator<HomeActivityPic> CREATOR = new Parcelable.Creator<HomeActivityPic>() {
        @Override
        public HomeActivityPic createFromParcel(Parcel source) {
            return new HomeActivityPic(source);
        }

        @Override
        public HomeActivityPic[] newArray(int size) {
            return new HomeActivityPic[size];
        }
    };
}
