/*
 * Pairs a schedule type code with a count, both kept as strings, and parcels them in that order.
 * No setters or public constructor are declared, so values arrive only through the Parcel
 * constructor or reflection. HoldFundSummary keeps a list of these and sums their counts by type.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HoldFundScheduleState implements Parcelable{

    private String scheType;
    private String scheCount;

    public String getScheType() {
        return scheType;
    }

    public String getScheCount() {
        return scheCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scheType);
        dest.writeString(this.scheCount);
    }

    /**
     * Reads type then count, matching writeToParcel; both sides must change together.
     */
    protected HoldFundScheduleState(Parcel in) {
        this.scheType = in.readString();
        this.scheCount = in.readString();
    }

    public static final Creator<HoldFundScheduleState> CREATOR = new Creator<HoldFundScheduleState>() {
        @Override
        public HoldFundScheduleState createFromParcel(Parcel source) {
            return new HoldFundScheduleState(source);
        }

        @Override
        public HoldFundScheduleState[] newArray(int size) {
            return new HoldFundScheduleState[size];
        }
    };
}
