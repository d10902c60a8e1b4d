/*
 * Wraps a list of PlanScheduleItem on top of AbsBody and parcels that list alone, rebuilding each
 * element through PlanScheduleItem.CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class PlanScheduleInfo  extends AbsBody implements Parcelable {

    private List<PlanScheduleItem> scheduleStat;

    public List<PlanScheduleItem> getScheduleStat() {
        return scheduleStat;
    }

    public void setScheduleStat(List<PlanScheduleItem> scheduleStat) {
        this.scheduleStat = scheduleStat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags){
        // writeTypedList stores the count before the items, and createTypedArrayList in the Parcel
        // constructor reads it back. Any field added to one side must be added at the same
        // position on the other.
        dest.writeTypedList(scheduleStat);
    }

    protected PlanScheduleInfo(Parcel in){
        scheduleStat = in.createTypedArrayList(PlanScheduleItem.CREATOR);
    }

    /**
     * The public no-argument constructor serves code and deserializers; the Parcel constructor is
     * reached through CREATOR.
     */
    public PlanScheduleInfo(){

    }

    public static final Parcelable.Creator<PlanScheduleInfo> CREATOR = new Parcelable.Creator<PlanScheduleInfo>(){

        @Override
        public PlanScheduleInfo createFromParcel(Parcel source) {
            return new PlanScheduleInfo(source);
        }

        @Override
        public PlanScheduleInfo[] newArray(int size) {
            return new PlanScheduleInfo[size];
        }
    };
}
