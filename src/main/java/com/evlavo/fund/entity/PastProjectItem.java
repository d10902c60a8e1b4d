/*
 * Parcelable item of the past-project list, holding an id, title, picture URL, time and detail URL
 * as strings. writeToParcel and the Parcel constructor move the five strings in one shared order,
 * and PastProject uses CREATOR to rebuild each list entry.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 往期项目中的item
 */
public class PastProjectItem implements Parcelable {
    private String subjectId;
    private String title;
    private String picUrl;
    private String time;
    private String detailUrl;

    public String getSubjectId() {
        return subjectId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTime() {
        return time;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(subjectId);
        parcel.writeString(title);
        parcel.writeString(picUrl);
        parcel.writeString(time);
        parcel.writeString(detailUrl);
    }

    /**
     * Leaves all five fields null; with getters only, this class fills them solely from a Parcel.
     */
    public PastProjectItem() {
    }

    /**
     * The read order must mirror writeToParcel; since every field is a string, a mismatch would
     * not fail but would silently move values, for example a title landing in picUrl.
     */
    protected PastProjectItem(Parcel in) {
        subjectId = in.readString();
        title = in.readString();
        picUrl = in.readString();
        time = in.readString();
        detailUrl = in.readString();
    }

    public static final Creator<PastProjectItem> CREATOR = new Creator<PastProjectItem>() {
        @Override
        public PastProjectItem createFromParcel(Parcel in) {
            return new PastProjectItem(in);
        }

        @Override
        public PastProjectItem[] newArray(int size) {
            return new PastProjectItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
