/*
 * Value holder for one search entry, made of a type, code, title, url and sub name, that can be
 * passed through an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order, because strings are read back by position. CREATOR is what Android calls to rebuild
 * single instances and arrays.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchItem implements Parcelable {
    private String type;
    private String code;
    private String title;
    private String url;
    private String subName;

    public SearchItem(String type, String code, String title, String url, String subName) {
        this.type = type;
        this.code = code;
        this.title = title;
        this.url = url;
        this.subName = subName;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSubName() {
        return subName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.type);
        parcel.writeString(this.code);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        parcel.writeString(this.subName);
    }

    /**
     * Leaves every field null; the getters then return null.
     */
    public SearchItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side would shift each
     * value into the wrong field without any error.
     */
    protected SearchItem(Parcel in) {
        this.type = in.readString();
        this.code = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.subName = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    public static final Parcelable.Creator<SearchItem> CREATOR = new Parcelable.Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(Parcel source) {
            return new SearchItem(source);
        }

        @Override
        public SearchItem[] newArray(int size) {
            return new SearchItem[size];
        }
    };
}
