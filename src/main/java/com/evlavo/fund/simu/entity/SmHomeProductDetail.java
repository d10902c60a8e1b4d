/*
 * Describes one product in a home-page product list with eight read-only strings: name, memo,
 * event, title, type, prosymc, prosyqj and card name. They are parcelled in declaration order and
 * read back in the same order by the Parcel constructor.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmHomeProductDetail implements Parcelable {
    private String proName;
    private String proMemo;
    private String proEvent;
    private String proTitle;
    private String proType;
    private String prosymc;
    private String prosyqj;
    private String cardName;

    public String getProName() {
        return proName;
    }

    public String getProMemo() {
        return proMemo;
    }

    public String getProEvent() {
        return proEvent;
    }

    public String getProTitle() {
        return proTitle;
    }

    public String getProType() {
        return proType;
    }

    public String getCardName() {
        return cardName;
    }

    public String getProsymc() {
        return prosymc;
    }

    public String getProsyqj() {
        return prosyqj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order proName, proMemo, proEvent, proTitle, proType, prosymc, prosyqj,
        // cardName differs from the getter order in the class; the field order is what both sides
        // of the Parcel must share.
        dest.writeString(this.proName);
        dest.writeString(this.proMemo);
        dest.writeString(this.proEvent);
        dest.writeString(this.proTitle);
        dest.writeString(this.proType);
        dest.writeString(this.prosymc);
        dest.writeString(this.prosyqj);
        dest.writeString(this.cardName);
    }

    /**
     * Leaves every field null; without setters, only the Parcel constructor fills them here.
     */
    public SmHomeProductDetail() {
    }

    protected SmHomeProductDetail(Parcel in) {
        this.proName = in.readString();
        this.proMemo = in.readString();
        this.proEvent = in.readString();
        this.proTitle = in.readString();
        this.proType = in.readString();
        this.prosymc = in.readString();
        this.prosyqj = in.readString();
        this.cardName = in.readString();
    }

    /**
     * Used by SmHomeProduct to rebuild each element of its typed list from the Parcel.
     */
    public static final Parcelable.Creator<SmHomeProductDetail> CREATOR = new Parcelable.Creator<SmHomeProductDetail>() {
        @Override
        public SmHomeProductDetail createFromParcel(Parcel source) {
            return new SmHomeProductDetail(source);
        }

        @Override
        public SmHomeProductDetail[] newArray(int size) {
            return new SmHomeProductDetail[size];
        }
    };
}
