/*
 * Holds one banner as four strings that can travel as a Parcelable. Setters exist for imgUrl, url
 * and desc but not for title, so within this class title is assigned only by the Parcel
 * constructor. writeToParcel writes imgUrl, title, url and desc, and the constructor reads them
 * back in that order through CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner of the private fund news pages: its picture, title and the url it opens.
 */
public class SmFundBannerItem implements Parcelable {
    private String imgUrl;
    private String title;
    private String url;
    /** The caption the banner shows under its picture. */
    private String desc;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without the same change below makes fields read their neighbours'
        // text; for example, swapping title and url here alone would show the link as the caption
        // title.
        dest.writeString(this.imgUrl);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.desc);
    }

    /**
     * Leaves every field null until a setter or the Parcel constructor assigns it.
     */
    public SmFundBannerItem() {
    }

    protected SmFundBannerItem(Parcel in) {
        this.imgUrl = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<SmFundBannerItem> CREATOR = new Parcelable.Creator<SmFundBannerItem>() {
        @Override
        public SmFundBannerItem createFromParcel(Parcel source) {
            return new SmFundBannerItem(source);
        }

        @Override
        public SmFundBannerItem[] newArray(int size) {
            return new SmFundBannerItem[size];
        }
    };
}
