/*
 * Models one home-page banner as seven strings: id, title, image address, event code, description,
 * and a start and an end colour. The values are read-only and travel between components as a
 * Parcel of those seven strings in declaration order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmHomeBaner implements Parcelable{
    private String advID;
    private String advTitle;
    private String advImageUrl;
    private String advEventCode;
    private String adverDesc;
    /**
     * Both colours are kept as raw strings; nothing here parses them, so a value that is not a
     * valid colour shows up only where it is used.
     */
    private String colorStart;
    private String colorEnd;

    public String getAdvID() {
        return advID;
    }

    public String getAdvTitle() {
        return advTitle;
    }

    public String getAdvImageUrl() {
        return advImageUrl;
    }

    public String getAdvEventCode() {
        return advEventCode;
    }

    public String getAdverDesc() {
        return adverDesc;
    }

    public String getColorStart() {
        return colorStart;
    }

    public String getColorEnd() {
        return colorEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These seven writes are matched one for one by the seven reads in the Parcel constructor;
        // a new field must be added at the same position in both places.
        dest.writeString(this.advID);
        dest.writeString(this.advTitle);
        dest.writeString(this.advImageUrl);
        dest.writeString(this.advEventCode);
        dest.writeString(this.adverDesc);
        dest.writeString(this.colorStart);
        dest.writeString(this.colorEnd);
    }

    /**
     * Leaves every field null; with no setters, the Parcel constructor is the only code shown that
     * fills them.
     */
    public SmHomeBaner() {
    }

    protected SmHomeBaner(Parcel in) {
        this.advID = in.readString();
        this.advTitle = in.readString();
        this.advImageUrl = in.readString();
        this.advEventCode = in.readString();
        this.adverDesc = in.readString();
        this.colorStart = in.readString();
        this.colorEnd = in.readString();
    }

    public static final Parcelable.Creator<SmHomeBaner> CREATOR = new Parcelable.Creator<SmHomeBaner>() {
        @Override
        public SmHomeBaner createFromParcel(Parcel source) {
            return new SmHomeBaner(source);
        }

        @Override
        public SmHomeBaner[] newArray(int size) {
            return new SmHomeBaner[size];
        }
    };
}
