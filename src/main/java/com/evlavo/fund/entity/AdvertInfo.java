/*
 * Holds one advert's text fields and moves them between Android components as a Parcelable. Code
 * builds it with the no-argument constructor and setters, while CREATOR rebuilds it from a Parcel
 * through the protected constructor. Writing and reading must use the same field order, because
 * Parcel strings carry no field names.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertInfo implements Parcelable {
    private String advID;
    private String advTitle;
    private String advImageUrl;
    private String advEventCode;
    private String adverDesc;

    public String getAdvID() {
        return advID;
    }

    public void setAdvID(String advID) {
        this.advID = advID;
    }

    public String getAdvTitle() {
        return advTitle;
    }

    public void setAdvTitle(String advTitle) {
        this.advTitle = advTitle;
    }

    public String getAdvImageUrl() {
        return advImageUrl;
    }

    public void setAdvImageUrl(String advImageUrl) {
        this.advImageUrl = advImageUrl;
    }

    public String getAdvEventCode() {
        return advEventCode;
    }

    public void setAdvEventCode(String advEventCode) {
        this.advEventCode = advEventCode;
    }

    public String getAdverDesc() {
        return adverDesc;
    }

    public void setAdverDesc(String adverDesc) {
        this.adverDesc = adverDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, title, image URL, event code, description. The Parcel constructor
        // reads in exactly this order, so adding or moving a field means changing both places
        // together.
        dest.writeString(this.advID);
        dest.writeString(this.advTitle);
        dest.writeString(this.advImageUrl);
        dest.writeString(this.advEventCode);
        dest.writeString(this.adverDesc);
    }

    public AdvertInfo() {
    }

    protected AdvertInfo(Parcel in) {
        this.advID = in.readString();
        this.advTitle = in.readString();
        this.advImageUrl = in.readString();
        this.advEventCode = in.readString();
        this.adverDesc = in.readString();
    }

    /**
     * The framework calls createFromParcel when unparcelling and newArray when it needs a typed
     * array, as for a Bundle holding an array of these.
     */
    public static final Creator<AdvertInfo> CREATOR = new Creator<AdvertInfo>() {
        @Override
        public AdvertInfo createFromParcel(Parcel source) {
            return new AdvertInfo(source);
        }

        @Override
        public AdvertInfo[] newArray(int size) {
            return new AdvertInfo[size];
        }
    };
}
