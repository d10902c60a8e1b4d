/*
 * Carries an advert link (id, image address and target address) through Android Parcels. The shown
 * code sets its fields only in the Parcel constructor, and the class exposes getters alone.
 */
package com.evlavo.fund.init.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdLink implements Parcelable {


    private String imgUrl;
    private String url;


    private String adId;


    public String getId() {
        return adId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }


    /**
     * The order here is adId, imgUrl, url, which differs from AdItem. The Parcel constructor below
     * reads in this same order, and the two must stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.url);
    }

    public AdLink() {
    }

    protected AdLink(Parcel in) {
        this.adId = in.readString();
        this.imgUrl = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdLink> CREATOR = new Creator<AdLink>() {
        @Override
        public AdLink createFromParcel(Parcel source) {
            return new AdLink(source);
        }

        @Override
        public AdLink[] newArray(int size) {
            return new AdLink[size];
        }
    };
}
