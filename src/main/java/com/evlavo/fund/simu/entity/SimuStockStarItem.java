/*
 * Represents one entry made of logo, name and detail strings. It is carried through a Parcel and
 * listed inside SimuStockInvestorDetail and SimuStockOrgDetail by way of this class's CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuStockStarItem implements Parcelable {

    private String logo;
    private String name;
    private String detail;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeString(this.detail);
    }

    /**
     * Android's Parcel looks up this public static field by the name CREATOR, so renaming it or
     * making it non-static breaks reading. newArray returns an array of nulls for the framework to
     * fill.
     */
    public static final Parcelable.Creator<SimuStockStarItem> CREATOR = new Parcelable.Creator<SimuStockStarItem>() {
        @Override
        public SimuStockStarItem createFromParcel(Parcel source) {
            return new SimuStockStarItem(source);
        }

        @Override
        public SimuStockStarItem[] newArray(int size) {
            return new SimuStockStarItem[size];
        }
    };

    protected SimuStockStarItem(Parcel in) {
        this.logo = in.readString();
        this.name = in.readString();
        this.detail = in.readString();
    }
}
