/*
 * Holds one guide entry as four strings (type, icon link, banner link and a label field) and moves
 * it through a Parcel. GuideEntry writes it with writeParcelable and reads it back through this
 * class's loader. The fields are set only by the Parcel constructor, and the no-argument
 * constructor leaves them null.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class UserGuide implements Parcelable {

    //类型
    private String type;
    //资产概览等icon
    private String imgUrl;
    //用户引导banner
    private String bannerUrl;
    //标签list
    private String labelArr;

    public String getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    /**
     * labelArr is a single string, not an array or list, so any splitting into separate labels
     * happens outside this class.
     */
    public String getLabelArr() {
        return labelArr;
    }

    public UserGuide() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(imgUrl);
        parcel.writeString(bannerUrl);
        parcel.writeString(labelArr);
    }

    public static final Creator<UserGuide> CREATOR = new Creator<UserGuide>() {
        @Override
        public UserGuide createFromParcel(Parcel parcel) {
            return new UserGuide(parcel);
        }

        @Override
        public UserGuide[] newArray(int i) {
            return new UserGuide[i];
        }
    };

    /**
     * Reads type, imgUrl, bannerUrl and labelArr in writeToParcel's order, and a null string stays
     * null.
     */
    protected UserGuide(Parcel in) {
        type = in.readString();
        imgUrl = in.readString();
        bannerUrl = in.readString();
        labelArr = in.readString();
    }
}
