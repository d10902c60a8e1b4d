/*
 * Holds the title, link and image link of one home-page activity and carries them through Android
 * parcels. Each field has a setter, so the object can be filled in code before parcelling;
 * writeToParcel and the Parcel constructor both handle the strings in the order hdTitle, hdUrl,
 * hdImgUrl.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页活动
 */

public class SmHomeHot implements Parcelable{

    private String hdTitle; // 活动标题
    private String hdUrl; // 活动URL
    private String hdImgUrl;//活动图片URL

    public String getHdTitle() {
        return hdTitle;
    }

    public void setHdTitle(String hdTitle) {
        this.hdTitle = hdTitle;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public String getHdImgUrl() {
        return hdImgUrl;
    }

    public void setHdImgUrl(String hdImgUrl) {
        this.hdImgUrl = hdImgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hdTitle);
        dest.writeString(this.hdUrl);
        dest.writeString(this.hdImgUrl);
    }

    public SmHomeHot() {
    }

    /**
     * Reading must follow the write order above; swapping two reads would silently exchange title
     * and URL values, since all three are strings.
     */
    protected SmHomeHot(Parcel in) {
        this.hdTitle = in.readString();
        this.hdUrl = in.readString();
        this.hdImgUrl = in.readString();
    }

    public static final Creator<SmHomeHot> CREATOR = new Creator<SmHomeHot>() {
        @Override
        public SmHomeHot createFromParcel(Parcel source) {
            return new SmHomeHot(source);
        }

        @Override
        public SmHomeHot[] newArray(int size) {
            return new SmHomeHot[size];
        }
    };
}
