/*
 * Holds one home-page content entry as nine strings, read through getters with no setters, and
 * makes it Parcelable. writeToParcel writes title, summary, imgUrl, label, postTime, url, itemId,
 * sourceType and hegui, and the Parcel constructor reads exactly that sequence back. CREATOR calls
 * the constructor, and a null field is written and read back as null.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One content entry of the private-fund home (a person, news, report or college article, and the
 * entries of a selected-content tab, SmHomeJinXuan): title, summary, picture, label, post time,
 * page url, item id, source type and the compliance flag (hegui).
 */
public class SmHomeHeadPersonDetail implements Parcelable {

    private String title;
    private String summary;
    private String imgUrl;
    private String label;
    private String postTime;
    private String url;
    private String itemId;
    private String sourceType;
    /**
     * hegui is a raw string; nothing here turns it into a boolean, so callers compare its text.
     */
    private String hegui;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getUrl() {
        return url;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getHegui() {
        return hegui;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering here without reordering the constructor shifts values. For example, moving
        // url after itemId here alone would give the rebuilt entry the id as its url and the url
        // as its id.
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.imgUrl);
        dest.writeString(this.label);
        dest.writeString(this.postTime);
        dest.writeString(this.url);
        dest.writeString(this.itemId);
        dest.writeString(this.sourceType);
        dest.writeString(this.hegui);
    }

    /**
     * All nine fields start null.
     */
    public SmHomeHeadPersonDetail() {
    }

    protected SmHomeHeadPersonDetail(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.imgUrl = in.readString();
        this.label = in.readString();
        this.postTime = in.readString();
        this.url = in.readString();
        this.itemId = in.readString();
        this.sourceType = in.readString();
        this.hegui = in.readString();
    }

    /**
     * createFromParcel fills one entry from the Parcel; newArray hands back an array of nulls of
     * the requested length.
     */
    public static final Creator<SmHomeHeadPersonDetail> CREATOR = new Creator<SmHomeHeadPersonDetail>() {
        @Override
        public SmHomeHeadPersonDetail createFromParcel(Parcel source) {
            return new SmHomeHeadPersonDetail(source);
        }

        @Override
        public SmHomeHeadPersonDetail[] newArray(int size) {
            return new SmHomeHeadPersonDetail[size];
        }
    };
}
