/*
 * Holds four strings for one entry and parcels them in declaration order, adImg through adTitle.
 * The getters expose the fields under other names: getAdvImageUrl returns adImg, getTopicId
 * returns extendFieldOne, getProgramId returns extendFieldTwo and getProgramTitle returns adTitle.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 声音精品
 *
 */
public class SimuSoundAdvItem implements Parcelable {
    /**
     * 广告图片
     */
    private String adImg;
    /**
     * ID
     */
    private String extendFieldOne;
    /**
     * Returned by getProgramId and parceled third, between extendFieldOne and adTitle.
     */
    private String extendFieldTwo;
    /**
     * 广告标题
     */
    private String adTitle;

    public String getAdvImageUrl() {
        return adImg;
    }

    public String getTopicId() {
        return extendFieldOne;
    }

    public String getProgramId() {
        return extendFieldTwo;
    }

    public String getProgramTitle() {
        return adTitle;
    }

    public SimuSoundAdvItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adImg);
        dest.writeString(this.extendFieldOne);
        dest.writeString(this.extendFieldTwo);
        dest.writeString(this.adTitle);
    }

    /**
     * Reads the four strings in write order. A field added here must also be written at the same
     * position in writeToParcel.
     */
    protected SimuSoundAdvItem(Parcel in) {
        this.adImg = in.readString();
        this.extendFieldOne = in.readString();
        this.extendFieldTwo = in.readString();
        this.adTitle = in.readString();
    }

    public static final Creator<SimuSoundAdvItem> CREATOR = new Creator<SimuSoundAdvItem>() {
        @Override
        public SimuSoundAdvItem createFromParcel(Parcel source) {
            return new SimuSoundAdvItem(source);
        }

        @Override
        public SimuSoundAdvItem[] newArray(int size) {
            return new SimuSoundAdvItem[size];
        }
    };
}
