/*
 * Holds one card-upgrade option as seven string fields, amounts and limits included, and moves it
 * across Android Parcels. writeToParcel and the protected Parcel constructor must handle the
 * fields in one shared order, because a Parcel stores values without names. CREATOR is the entry
 * point that calls that constructor, and CardUpgradeList uses CREATOR to rebuild its items.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CardUpgradeItem implements Parcelable {

    private String channelId;
    private String authType;
    /**
     * Amounts and limits stay as text exactly as set. Nothing in this class parses or range-checks
     * them, so callers must convert and validate them before comparing.
     */
    private String minAmt;
    private String maxAmt;
    private String dailyTotalLimit;
    private String raisedQuota;
    private String termType;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getMinAmt() {
        return minAmt;
    }

    public void setMinAmt(String minAmt) {
        this.minAmt = minAmt;
    }

    public String getMaxAmt() {
        return maxAmt;
    }

    public void setMaxAmt(String maxAmt) {
        this.maxAmt = maxAmt;
    }

    public String getDailyTotalLimit() {
        return dailyTotalLimit;
    }

    public void setDailyTotalLimit(String dailyTotalLimit) {
        this.dailyTotalLimit = dailyTotalLimit;
    }

    public String getRaisedQuota() {
        return raisedQuota;
    }

    public void setRaisedQuota(String raisedQuota) {
        this.raisedQuota = raisedQuota;
    }

    public String getTermType() {
        return termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven strings in declaration order. Adding, removing or reordering a field
        // here needs the same change in the Parcel constructor, or every later field reads the
        // wrong value. Null fields are written and come back as null.
        dest.writeString(this.channelId);
        dest.writeString(this.authType);
        dest.writeString(this.minAmt);
        dest.writeString(this.maxAmt);
        dest.writeString(this.dailyTotalLimit);
        dest.writeString(this.raisedQuota);
        dest.writeString(this.termType);
    }

    /**
     * Leaves every field null for code that fills the object through setters.
     */
    public CardUpgradeItem() {
    }

    /**
     * Reads the strings back in the same order writeToParcel wrote them. It is protected, so
     * rebuilding normally goes through CREATOR.
     */
    protected CardUpgradeItem(Parcel in) {
        this.channelId = in.readString();
        this.authType = in.readString();
        this.minAmt = in.readString();
        this.maxAmt = in.readString();
        this.dailyTotalLimit = in.readString();
        this.raisedQuota = in.readString();
        this.termType = in.readString();
    }

    @Override
    public String toString() {
        return "CardUpgradeItem{" +
                "channelId='" + channelId + '\'' +
                ", authType='" + authType + '\'' +
                ", minAmt='" + minAmt + '\'' +
                ", maxAmt='" + maxAmt + '\'' +
                ", dailyTotalLimit='" + dailyTotalLimit + '\'' +
                ", raisedQuota='" + raisedQuota + '\'' +
                ", termType='" + termType + '\'' +
                '}';
    }

    /**
     * Static hook that Android needs for unparceling. createFromParcel hands the Parcel to the
     * protected constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<CardUpgradeItem> CREATOR = new Creator<CardUpgradeItem>() {
        @Override
        public CardUpgradeItem createFromParcel(Parcel source) {
            return new CardUpgradeItem(source);
        }

        @Override
        public CardUpgradeItem[] newArray(int size) {
            return new CardUpgradeItem[size];
        }
    };
}
