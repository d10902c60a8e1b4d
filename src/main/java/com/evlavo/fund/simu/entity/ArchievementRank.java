/*
 * Holds one performance rank row as four strings (date, income return, rank, average) and carries
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor handle
 * the fields in the same order, and CREATOR relies on that order to rebuild the object.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArchievementRank implements Parcelable {

    private String date;
    private String incomeReturn;
    private String rank;
    private String average;

    public ArchievementRank(String date, String incomeReturn, String rank, String average) {
        this.date = date;
        this.incomeReturn = incomeReturn;
        this.rank = rank;
        this.average = average;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIncomeReturn() {
        return incomeReturn;
    }

    public void setIncomeReturn(String incomeReturn) {
        this.incomeReturn = incomeReturn;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /* parcelable */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly; changing one side alone shifts
        // every later field.
        dest.writeString(date);
        dest.writeString(incomeReturn);
        dest.writeString(rank);
        dest.writeString(average);
    }

    /**
     * Called only by CREATOR; reads the fields back in the order writeToParcel wrote them.
     */
    protected ArchievementRank(Parcel in) {
        date = in.readString();
        incomeReturn = in.readString();
        rank = in.readString();
        average = in.readString();
    }

    /**
     * Required by the Parcelable contract; newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<ArchievementRank> CREATOR = new Creator<ArchievementRank>() {
        @Override
        public ArchievementRank createFromParcel(Parcel in) {
            return new ArchievementRank(in);
        }

        @Override
        public ArchievementRank[] newArray(int size) {
            return new ArchievementRank[size];
        }
    };
}
