/*
 * Holds one advert entry (image address, id, link address, cycle and date) and lets it pass
 * through Android Parcels. writeToParcel and the Parcel constructor must use the same field order,
 * so that CREATOR can rebuild an equal object from the bytes.
 */
package com.evlavo.fund.init.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdItem implements Parcelable {
    private String imgUrl;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String date;


    private String adId;
    private String url;
    private String cycle;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getId() {
        return adId;
    }

    public String getUrl() {
        return url;
    }

    public String getCycle() {
        return cycle;
    }

    public AdItem() {

    }

    public AdItem(String id, String cycle, String date, String imgUrl, String url) {
        this.imgUrl = imgUrl;
        this.adId = id;
        this.url = url;
        this.cycle = cycle;
        this.date = date;
    }

    /**
     * Leaves imgUrl and url null. They are then written to and read back from the Parcel as null
     * strings.
     */
    public AdItem(String id, String cycle, String date) {
        this.adId = id;
        this.cycle = cycle;
        this.date = date;
    }

    /**
     * Writes imgUrl, adId, url, cycle, date in that order. The protected Parcel constructor reads
     * them back in the same order, so adding or moving a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.adId);
        dest.writeString(this.url);
        dest.writeString(this.cycle);
        dest.writeString(this.date);
    }

    protected AdItem(Parcel in) {
        this.imgUrl = in.readString();
        this.adId = in.readString();
        this.url = in.readString();
        this.cycle = in.readString();
        this.date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdItem> CREATOR = new Creator<AdItem>() {
        @Override
        public AdItem createFromParcel(Parcel source) {
            return new AdItem(source);
        }

        @Override
        public AdItem[] newArray(int size) {
            return new AdItem[size];
        }
    };
}
