package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product quota of a bank card (CustCard.prodQuotaList). The card only carries the list through a
 * Parcel; the quota's own fields come in with the card detail screens that read them.
 */
public class CardLimit implements Parcelable {

    public CardLimit() {
    }

    protected CardLimit(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CardLimit> CREATOR = new Creator<CardLimit>() {
        @Override
        public CardLimit createFromParcel(Parcel source) {
            return new CardLimit(source);
        }

        @Override
        public CardLimit[] newArray(int size) {
            return new CardLimit[size];
        }
    };
}
