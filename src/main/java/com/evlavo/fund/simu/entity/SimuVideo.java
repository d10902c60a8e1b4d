/*
 * Holds one video entry as strings (cover image, play address, title, timing, type, label, play
 * time) and carries it across Android Parcels. writeToParcel and the Parcel constructor move the
 * twelve String fields in one fixed order, and CREATOR is how the framework rebuilds an instance
 * from that stream. Apart from setLabel, the class has no setters, so inside this class the fields
 * are assigned only by the Parcel constructor.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuVideo implements Parcelable {

    /**
     * Parcelled first; the declaration order of these fields is the order used by writeToParcel
     * and the Parcel constructor.
     */
    private String dianjinum;
    //图片地址
    private String mimgsmall;
    //视频地址
    private String vedioUrl;
    //标题
    private String title;
    //开始时间
    private String starttime;
    //结束时间
    @Deprecated
    private String endtime;
    //视频类型
    private String videoType;
    // 更新时间
    @Deprecated
    private String modifyTime;
    // 创建时间
    @Deprecated
    private String createTime;
    // 是否大咖说到期可播放标示
    private String boardingStatus;
    //大咖说【一咖一策】标签
    private String label;
    //播放时长
    private String playTime;

    public String getPlayTime() {
        return playTime;
    }

    public String getBoardingStatus() {
        return boardingStatus;
    }

    public String getDianjinum() {
        return dianjinum;
    }

    public String getMimgsmall() {
        return mimgsmall;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getStarttime() {
        return starttime;
    }

    @Deprecated
    public String getEndtime() {
        return endtime;
    }

    public String getVideoType() {
        return videoType;
    }

    @Deprecated
    public String getModifyTime() {
        return modifyTime;
    }

    @Deprecated
    public String getCreateTime() {
        return createTime;
    }

    public String getLabel() {
        return label;
    }

    /**
     * This is the class's only mutator, so label is the one field a caller can replace after the
     * object exists; the new value goes into the next writeToParcel.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public SimuVideo() {
    }

    @Override
    public int describeContents() {
        // Zero because every field is a plain String and none holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dianjinum);
        dest.writeString(this.mimgsmall);
        dest.writeString(this.vedioUrl);
        dest.writeString(this.title);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeString(this.videoType);
        dest.writeString(this.modifyTime);
        dest.writeString(this.createTime);
        dest.writeString(this.boardingStatus);
        dest.writeString(this.label);
        dest.writeString(this.playTime);
    }

    /**
     * Reads back in the same order the fields were written; a field written as null comes back as
     * null from readString.
     */
    protected SimuVideo(Parcel in) {
        this.dianjinum = in.readString();
        this.mimgsmall = in.readString();
        this.vedioUrl = in.readString();
        this.title = in.readString();
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.videoType = in.readString();
        this.modifyTime = in.readString();
        this.createTime = in.readString();
        this.boardingStatus = in.readString();
        this.label = in.readString();
        playTime = in.readString();
    }

    public static final Creator<SimuVideo> CREATOR = new Creator<SimuVideo>() {
        @Override
        public SimuVideo createFromParcel(Parcel source) {
            return new SimuVideo(source);
        }

        @Override
        public SimuVideo[] newArray(int size) {
            // Returns an array of the given size whose slots are all null; the framework fills
            // them.
            return new SimuVideo[size];
        }
    };
}
