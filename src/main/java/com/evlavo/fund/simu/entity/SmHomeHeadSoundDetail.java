/*
 * Holds the details of one audio entry: id, picture address, name, play count, update date and
 * sub-name. Unlike most neighbouring entities, it has a setter for every field, so callers can
 * fill or edit it after creation. The six strings are parcelled in declaration order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmHomeHeadSoundDetail implements Parcelable{
    private String proId;
    private String picUrl;
    private String name;
    /**
     * The play count and the update date are plain strings; nothing here parses them, so counting
     * and date formatting are left to whoever displays them.
     */
    private String playNum;
    private String updateDate;
    private String subName;

    public String getProId() {
        return proId;
    }
    public void setProId(final String proId) {
        this.proId = proId;
    }
    public String getPicUrl() {
        return picUrl;
    }
    public void setPicUrl(final String picUrl) {
        this.picUrl = picUrl;
    }
    public String getName() {
        return name;
    }
    public void setName(final String name) {
        this.name = name;
    }
    public String getPlayNum() {
        return playNum;
    }
    public void setPlayNum(final String playNum) {
        this.playNum = playNum;
    }
    public String getUpdateDate() {
        return updateDate;
    }
    public void setUpdateDate(final String updateDate) {
        this.updateDate = updateDate;
    }
    public String getSubName() {
        return subName;
    }
    public void setSubName(final String subName) {
        this.subName = subName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the same six strings in the same order; changing one side
        // alone would shift every later field, e.g. name would receive the play count.
        dest.writeString(this.proId);
        dest.writeString(this.picUrl);
        dest.writeString(this.name);
        dest.writeString(this.playNum);
        dest.writeString(this.updateDate);
        dest.writeString(this.subName);
    }

    /**
     * Creates an empty entry with all fields null, to be filled through the setters.
     */
    public SmHomeHeadSoundDetail() {}

    protected SmHomeHeadSoundDetail(Parcel in) {
        this.proId = in.readString();
        this.picUrl = in.readString();
        this.name = in.readString();
        this.playNum = in.readString();
        this.updateDate = in.readString();
        this.subName = in.readString();
    }

    public static final Parcelable.Creator<SmHomeHeadSoundDetail> CREATOR
            = new Parcelable.Creator<SmHomeHeadSoundDetail>() {
        @Override
        public SmHomeHeadSoundDetail createFromParcel(Parcel source) {
            return new SmHomeHeadSoundDetail(source);
        }

        @Override
        public SmHomeHeadSoundDetail[] newArray(int size) {
            return new SmHomeHeadSoundDetail[size];
        }
    };
}
