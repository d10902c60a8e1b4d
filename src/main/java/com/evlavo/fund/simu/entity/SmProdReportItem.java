/*
 * Parcelable report record whose three strings are written and read back in one fixed order, so it
 * can be passed between Android components.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One report of a held product: its title, date and the url of the report.
 */
public class SmProdReportItem implements Parcelable {
    private String title;
    private String date;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, date, then url; the Parcel constructor must read in this same order, or the
     * values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.date);
        dest.writeString(this.url);
    }

    public SmProdReportItem() {
    }

    /**
     * Parcel.readString returns null where null was written, so unset fields stay null after the
     * trip.
     */
    protected SmProdReportItem(Parcel in) {
        this.title = in.readString();
        this.date = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<SmProdReportItem> CREATOR = new Parcelable.Creator<SmProdReportItem>() {
        @Override
        public SmProdReportItem createFromParcel(Parcel source) {
            return new SmProdReportItem(source);
        }

        @Override
        public SmProdReportItem[] newArray(int size) {
            return new SmProdReportItem[size];
        }
    };
}
