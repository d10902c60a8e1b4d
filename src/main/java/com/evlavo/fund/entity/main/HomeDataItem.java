package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

/** One item of the home page's data list; the code reads none of its fields yet. */
public class HomeDataItem implements Parcelable {

    public HomeDataItem() {
    }

    protected HomeDataItem(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeDataItem> CREATOR = new Creator<HomeDataItem>() {
        @Override
        public HomeDataItem createFromParcel(Parcel source) {
            return new HomeDataItem(source);
        }

        @Override
        public HomeDataItem[] newArray(int size) {
            return new HomeDataItem[size];
        }
    };
}
