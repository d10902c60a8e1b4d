/*
 * Holds three String fields with getters only and parcels them. writeToParcel and the Parcel
 * constructor both use the order name, jgmc, hjsj, and must keep it.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmStockOrgAwards implements Parcelable {
    /**
     * name
     */
    private String name;
    /**
     * jgmc
     */
    private String jgmc;
    /**
     * hjsj
     */
    private String hjsj;

    public String getName() {
        return name;
    }

    public String getJgmc() {
        return jgmc;
    }

    public String getHjsj() {
        return hjsj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All three fields stay null after this constructor, and within this class only the Parcel
     * constructor assigns them.
     */
    public SmStockOrgAwards() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.jgmc);
        dest.writeString(this.hjsj);
    }

    protected SmStockOrgAwards(Parcel in) {
        this.name = in.readString();
        this.jgmc = in.readString();
        this.hjsj = in.readString();
    }

    /**
     * Parcel looks up this static CREATOR to rebuild instances, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<SmStockOrgAwards> CREATOR = new Creator<SmStockOrgAwards>() {
        @Override
        public SmStockOrgAwards createFromParcel(Parcel source) {
            return new SmStockOrgAwards(source);
        }

        @Override
        public SmStockOrgAwards[] newArray(int size) {
            return new SmStockOrgAwards[size];
        }
    };
}
