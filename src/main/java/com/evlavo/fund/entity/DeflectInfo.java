/*
 * Response body with three strings (a score, a title and detail text) that can be set through
 * setters and passed in a Parcel. Its only constructor takes a Parcel, so Java supplies no default
 * constructor. Outside this package and its subclasses, an instance is obtained through CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class DeflectInfo extends AbsBody implements Parcelable {

    private String score;
    private String balanceTitle;
    private String balanceDetail;

    protected DeflectInfo(Parcel in) {
        this.score = in.readString();
        this.balanceTitle = in.readString();
        this.balanceDetail = in.readString();
    }

    public static final Creator<DeflectInfo> CREATOR = new Creator<DeflectInfo>() {
        @Override
        public DeflectInfo createFromParcel(Parcel source) {
            return new DeflectInfo(source);
        }

        @Override
        public DeflectInfo[] newArray(int size) {
            return new DeflectInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order score, balanceTitle, balanceDetail mirrors the reads in the Parcel
        // constructor. All three are strings, so a mismatch would swap text without any error.
        dest.writeString(this.score);
        dest.writeString(this.balanceTitle);
        dest.writeString(this.balanceDetail);
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBalanceTitle() {
        return balanceTitle;
    }

    public void setBalanceTitle(String balanceTitle) {
        this.balanceTitle = balanceTitle;
    }

    public String getBalanceDetail() {
        return balanceDetail;
    }

    public void setBalanceDetail(String balanceDetail) {
        this.balanceDetail = balanceDetail;
    }
}
