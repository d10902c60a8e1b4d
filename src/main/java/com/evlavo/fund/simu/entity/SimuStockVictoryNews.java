/*
 * Pairs the strings imgurl and title and moves them through a Parcel, writing and reading imgurl
 * first and title second.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuStockVictoryNews implements Parcelable {
    private String imgurl;
    private String title;

    public String getImgurl() {
        return imgurl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without swapping the reads would make imgurl come back holding
        // the title, and the other way round.
        dest.writeString(this.imgurl);
        dest.writeString(this.title);
    }

    public SimuStockVictoryNews() {
    }

    public static final Parcelable.Creator<SimuStockVictoryNews> CREATOR = new Parcelable.Creator<SimuStockVictoryNews>() {
        @Override
        public SimuStockVictoryNews createFromParcel(Parcel source) {
            return new SimuStockVictoryNews(source);
        }

        @Override
        public SimuStockVictoryNews[] newArray(int size) {
            return new SimuStockVictoryNews[size];
        }
    };

    protected SimuStockVictoryNews(Parcel in) {
        this.imgurl = in.readString();
        this.title = in.readString();
    }
}
