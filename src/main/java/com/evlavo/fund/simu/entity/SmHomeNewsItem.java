/*
 * Represents one home-page news entry with a title, label, date, logo, url, description and two
 * count-like strings. All eight fields are read-only and cross component boundaries as a Parcel of
 * strings.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmHomeNewsItem implements Parcelable {
    private String title;
    private String label;
    private String date;
    private String logo;
    private String url;
    private String desc;
    /**
     * Both counts are kept as strings, so no arithmetic happens here, and a missing value stays
     * null rather than becoming zero.
     */
    private String dzNum;
    private String visitCount;

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public String getDate() {
        return date;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getDzNum() {
        return dzNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings in declaration order; visitCount is written last and must stay last in the
        // Parcel constructor, even though its getter appears earlier in the class.
        dest.writeString(this.title);
        dest.writeString(this.label);
        dest.writeString(this.date);
        dest.writeString(this.logo);
        dest.writeString(this.url);
        dest.writeString(this.desc);
        dest.writeString(this.dzNum);
        dest.writeString(this.visitCount);
    }

    /**
     * Leaves every field null; no setters exist, so in the code shown only the Parcel constructor
     * fills them.
     */
    public SmHomeNewsItem() {
    }

    protected SmHomeNewsItem(Parcel in) {
        this.title = in.readString();
        this.label = in.readString();
        this.date = in.readString();
        this.logo = in.readString();
        this.url = in.readString();
        this.desc = in.readString();
        this.dzNum = in.readString();
        this.visitCount = in.readString();
    }

    public static final Parcelable.Creator<SmHomeNewsItem> CREATOR = new Parcelable.Creator<SmHomeNewsItem>() {
        @Override
        public SmHomeNewsItem createFromParcel(Parcel source) {
            return new SmHomeNewsItem(source);
        }

        @Override
        public SmHomeNewsItem[] newArray(int size) {
            return new SmHomeNewsItem[size];
        }
    };
}
