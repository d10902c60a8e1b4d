/*
 * Holds an immutable pair of a condition code and its display name. It is Parcelable so that lists
 * of conditions, such as the industry list in SimuStockInvestorList, can be written to and read
 * from a Parcel.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuStockCondition implements Parcelable {
    /**
     * 条件编号
     */
    private String condition;
    /**
     * 条件名称
     */
    private String conditionName;

    public SimuStockCondition(String condition, String conditionName) {
        this.condition = condition;
        this.conditionName = conditionName;
    }

    public String getCondition() {
        return this.condition;
    }

    public String getConditionName() {
        return this.conditionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written before the name; the Parcel constructor below must read them back in
        // the same order.
        dest.writeString(this.condition);
        dest.writeString(this.conditionName);
    }

    protected SimuStockCondition(Parcel in) {
        this.condition = in.readString();
        this.conditionName = in.readString();
    }

    /**
     * The Creator rebuilds instances through the protected Parcel constructor; newArray only
     * allocates an empty array.
     */
    public static final Creator<SimuStockCondition> CREATOR = new Creator<SimuStockCondition>() {
        @Override
        public SimuStockCondition createFromParcel(Parcel source) {
            return new SimuStockCondition(source);
        }

        @Override
        public SimuStockCondition[] newArray(int size) {
            return new SimuStockCondition[size];
        }
    };
}
