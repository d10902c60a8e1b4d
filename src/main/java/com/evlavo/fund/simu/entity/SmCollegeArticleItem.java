/*
 * One entry in a column list, holding title, IDs, links, play times, publish time and type
 * strings. writeToParcel and the Parcel constructor move eleven strings in declaration order;
 * isNewest is skipped by both, so after a Parcel round trip getIsNewest returns null whatever the
 * sender held. SmCollegeSubjectBody rebuilds its article list through this class's CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 专栏列表
 */
public class SmCollegeArticleItem implements Parcelable {
    /**
     * Fields from here through zxtype are parcelled in exactly this declaration order.
     */
    private String title;
    private String articleId;
    private String iconUrl;
    private String linkUrl;
    /**
     * 音频ID
     */
    private String audioId;
    /**
     * 播放时长
     */
    private String playTime;
    /**
     * 新播放时长
     */
    private String playTimeNew;
    /**
     * 格式化时间
     */
    private String publishTime;
    /**
     * 类型
     */
    private String type;
    private String videoImg;
    /**
     * 专栏类型
     */
    private String zxtype;

    public String getTitle() {
        return title;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getAudioId() {
        return audioId;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getPlayTimeNew() {
        return playTimeNew;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getType() {
        return type;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getZxtype() {
        return zxtype;
    }

    /** "1" for an article the older subject page marks new (not parcelled). */
    private String isNewest;

    public String getIsNewest() {
        return isNewest;
    }

    public SmCollegeArticleItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eleven strings are written; to parcel another field, write it and read it at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.articleId);
        dest.writeString(this.iconUrl);
        dest.writeString(this.linkUrl);
        dest.writeString(this.audioId);
        dest.writeString(this.playTime);
        dest.writeString(this.playTimeNew);
        dest.writeString(this.publishTime);
        dest.writeString(this.type);
        dest.writeString(this.videoImg);
        dest.writeString(this.zxtype);
    }

    /**
     * Each readString takes the next string in write order, and a value written as null comes back
     * as null.
     */
    protected SmCollegeArticleItem(Parcel in) {
        this.title = in.readString();
        this.articleId = in.readString();
        this.iconUrl = in.readString();
        this.linkUrl = in.readString();
        this.audioId = in.readString();
        this.playTime = in.readString();
        this.playTimeNew = in.readString();
        this.publishTime = in.readString();
        this.type = in.readString();
        this.videoImg = in.readString();
        this.zxtype = in.readString();
    }

    /**
     * Used by SmCollegeSubjectBody when it rebuilds its list of articles from a Parcel.
     */
    public static final Parcelable.Creator<SmCollegeArticleItem> CREATOR = new Parcelable
            .Creator<SmCollegeArticleItem>() {
        @Override
        public SmCollegeArticleItem createFromParcel(Parcel source) {
            return new SmCollegeArticleItem(source);
        }

        @Override
        public SmCollegeArticleItem[] newArray(int size) {
            return new SmCollegeArticleItem[size];
        }
    };
}
