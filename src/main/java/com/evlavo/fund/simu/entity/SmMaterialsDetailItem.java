/*
 * Holds one material's title and file url and parcels them. writeToParcel writes reportTitle and
 * then url, and the Parcel constructor reads them in that order when CREATOR calls it.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One document of a product's key materials: its title and the url of the file.
 */
public class SmMaterialsDetailItem implements Parcelable {
    private String reportTitle;
    private String url;

    public String getReportTitle() {
        return reportTitle;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two lines alone would make reportTitle come back holding the url.
        dest.writeString(this.reportTitle);
        dest.writeString(this.url);
    }

    /**
     * Both fields start null, and there are no setters.
     */
    public SmMaterialsDetailItem() {
    }

    protected SmMaterialsDetailItem(Parcel in) {
        this.reportTitle = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<SmMaterialsDetailItem> CREATOR = new Parcelable.Creator<SmMaterialsDetailItem>() {
        @Override
        public SmMaterialsDetailItem createFromParcel(Parcel source) {
            return new SmMaterialsDetailItem(source);
        }

        @Override
        public SmMaterialsDetailItem[] newArray(int size) {
            return new SmMaterialsDetailItem[size];
        }
    };
}
