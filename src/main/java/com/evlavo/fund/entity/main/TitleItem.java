/*
 * Carries one title string through a Parcel as an element of TitleList. The only constructor reads
 * that string, and TitleList reaches it through CREATOR when it rebuilds its list.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleItem implements Parcelable {

    private String title;

    public String getTitle() {
        return title;
    }

    protected TitleItem(Parcel in) {
        title = in.readString();
    }

    public static final Creator<TitleItem> CREATOR = new Creator<TitleItem>() {
        @Override
        public TitleItem createFromParcel(Parcel in) {
            return new TitleItem(in);
        }

        @Override
        public TitleItem[] newArray(int size) {
            return new TitleItem[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

}
