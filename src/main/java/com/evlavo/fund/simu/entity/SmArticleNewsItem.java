/*
 * Holds one news-list article as eight strings and moves it across Android components as a
 * Parcelable. writeToParcel and the Parcel constructor both walk itemId, title, label, sourceType,
 * postTime, dzNum, imgUrl and url in that order. CREATOR calls the constructor, so a reorder in
 * one place must be repeated in the other.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article of a private fund's news list: its id, title, label, source type, publish time, like count (dzNum), picture and page url.
 */
public class SmArticleNewsItem implements Parcelable {
    private String itemId;
    private String title;
    private String label;
    private String sourceType;
    private String postTime;
    /**
     * dzNum stays text; a caller doing arithmetic on it must parse it first and allow for null.
     */
    private String dzNum;
    private String imgUrl;
    private String url;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getDzNum() {
        return dzNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.title);
        dest.writeString(this.label);
        dest.writeString(this.sourceType);
        dest.writeString(this.postTime);
        dest.writeString(this.dzNum);
        dest.writeString(this.imgUrl);
        dest.writeString(this.url);
    }

    /**
     * Leaves all eight fields null; there are no setters, so within this class only the Parcel
     * constructor fills them.
     */
    public SmArticleNewsItem() {
    }

    protected SmArticleNewsItem(Parcel in) {
        this.itemId = in.readString();
        this.title = in.readString();
        this.label = in.readString();
        this.sourceType = in.readString();
        this.postTime = in.readString();
        this.dzNum = in.readString();
        this.imgUrl = in.readString();
        this.url = in.readString();
    }

    /**
     * Android finds this static field by name when it rebuilds items from a Parcel.
     */
    public static final Parcelable.Creator<SmArticleNewsItem> CREATOR = new Parcelable.Creator<SmArticleNewsItem>() {
        @Override
        public SmArticleNewsItem createFromParcel(Parcel source) {
            return new SmArticleNewsItem(source);
        }

        @Override
        public SmArticleNewsItem[] newArray(int size) {
            return new SmArticleNewsItem[size];
        }
    };
}
