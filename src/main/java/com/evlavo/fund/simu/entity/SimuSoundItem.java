/*
 * One audio programme entry, used in the programme lists of SimuSoundDetails, SimuSoundHome and
 * SimuSoundTopic. Its eight string fields go to the parcel in declaration order and come back in
 * the same order. Some getters are named differently from the fields they return: getProgramId
 * returns proId, getLogoUrl returns picUrl and getTitle returns name.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuSoundItem implements Parcelable {
    public static final Creator<SimuSoundItem> CREATOR = new Creator<SimuSoundItem>() {
        @Override
        public SimuSoundItem createFromParcel(Parcel source) {
            return new SimuSoundItem(source);
        }

        @Override
        public SimuSoundItem[] newArray(int size) {
            return new SimuSoundItem[size];
        }
    };
    private String proId;             //音频id
    private String picUrl;            //logo
    private String name;              //课程名称
    private String playNum;           //播放次数
    private String updateDate;        //更新日期
    private String subName;           //专辑名称
    private String subId;             //专辑id
    private String label;             //标签

    public String getLabel() {
        return label;
    }

    /**
     * label is the only field here with a setter, so it can change after the object is built;
     * writeToParcel sends whatever value it holds at that moment.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubId() {
        return subId;
    }

    public String getProgramId() {
        return proId;
    }

    public String getLogoUrl() {
        return picUrl;
    }

    public String getSubName() {
        return subName;
    }

    public String getTitle() {
        return name;
    }

    public String getPlayNum() {
        return playNum;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public SimuSoundItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.proId);
        dest.writeString(this.picUrl);
        dest.writeString(this.name);
        dest.writeString(this.playNum);
        dest.writeString(this.updateDate);
        dest.writeString(this.subName);
        dest.writeString(this.subId);
        dest.writeString(this.label);
    }

    /**
     * Mirrors writeToParcel step for step, so adding a field means adding it at the same position
     * in both.
     */
    protected SimuSoundItem(Parcel in) {
        this.proId = in.readString();
        this.picUrl = in.readString();
        this.name = in.readString();
        this.playNum = in.readString();
        this.updateDate = in.readString();
        this.subName = in.readString();
        this.subId = in.readString();
        this.label = in.readString();
    }
}
