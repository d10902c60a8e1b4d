/*
 * Holds four strings about a plan's run time, amount, status and status text and makes them
 * parcelable; unlike the other bodies in this package, it does not extend AbsBody. The setters and
 * getters pass values through untouched, and the four parcel writes and reads must keep the same
 * order.
 */
package com.evlavo.fund.plan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanStatusInfo implements Parcelable {
    private String runTime;
    private String planAmount;
    private String planStatus;
    private String planStatusDesc;

    public String getPlanStatusDesc() {
        return planStatusDesc;
    }

    public void setPlanStatusDesc(String planStatusDesc) {
        this.planStatusDesc = planStatusDesc;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public String getPlanAmount() {
        return planAmount;
    }

    public void setPlanAmount(String planAmount) {
        this.planAmount = planAmount;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public PlanStatusInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is runTime, planAmount, planStatus, planStatusDesc; the Parcel constructor
     * reads in that order, so reordering either side swaps values between fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.runTime);
        dest.writeString(this.planAmount);
        dest.writeString(this.planStatus);
        dest.writeString(this.planStatusDesc);
    }

    protected PlanStatusInfo(Parcel in) {
        this.runTime = in.readString();
        this.planAmount = in.readString();
        this.planStatus = in.readString();
        this.planStatusDesc = in.readString();
    }

    /**
     * The Parcelable contract requires this public static CREATOR to rebuild instances.
     */
    public static final Creator<PlanStatusInfo> CREATOR = new Creator<PlanStatusInfo>() {
        @Override
        public PlanStatusInfo createFromParcel(Parcel in) {
            return new PlanStatusInfo(in);
        }

        @Override
        public PlanStatusInfo[] newArray(int size) {
            return new PlanStatusInfo[size];
        }
    };
}
