/*
 * Carries one advertisement entry (ID, title and image URL) and parcels the three strings in
 * declaration order; the Parcel constructor reads them in that same order, and CREATOR lets the
 * framework rebuild instances.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmAwardsInfo implements Parcelable {
    private String advID;
    private String advTitle;
    private String advImageUrl;

    public String getAdvID() {
        return advID;
    }

    public String getAdvTitle() {
        return advTitle;
    }

    public String getAdvImageUrl() {
        return advImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.advID);
        dest.writeString(this.advTitle);
        dest.writeString(this.advImageUrl);
    }

    public SmAwardsInfo() {
    }

    /**
     * A field added later has to be written and read at the same position in both methods, or the
     * strings after it land in the wrong fields.
     */
    protected SmAwardsInfo(Parcel in) {
        this.advID = in.readString();
        this.advTitle = in.readString();
        this.advImageUrl = in.readString();
    }

    public static final Parcelable.Creator<SmAwardsInfo> CREATOR = new Parcelable
            .Creator<SmAwardsInfo>() {
        @Override
        public SmAwardsInfo createFromParcel(Parcel source) {
            return new SmAwardsInfo(source);
        }

        @Override
        public SmAwardsInfo[] newArray(int size) {
            return new SmAwardsInfo[size];
        }
    };
}
