/*
 * Holds a historical fund holding as public fields: fund code, fund name and realized profit as a
 * BigDecimal. writeToParcel writes the code and name as strings and the profit through
 * writeSerializable. The Parcel constructor reads them back in that order and casts the profit to
 * BigDecimal.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 标签： <p>=("/body/ret", HisFundHoldModel::class)
 * <p>
 * fundCode String [基金代码] <p>
 * fundName String [基金名称] <p>
 * totalProfit bigdecimal [已实现收益] <p>
 */
public class HisFundHoldModel implements Parcelable {

    /** 基金代码**/
    public String fundCode;
    /**基金名称**/
    public String fundName;
    /**已实现收益**/
    public BigDecimal totalProfit;
    /**
     * Skipped by writeToParcel, and its initializer runs in every constructor, so an unparceled
     * copy always gets true again, whatever the sender held.
     */
    public transient boolean showIncome = true;

    public HisFundHoldModel() {
    }

    @Override
    public String toString() {
        return "HisFundHoldModel{" +
                "fundCode='" + fundCode + '\'' +
                ", fundName='" + fundName + '\'' +
                ", totalProfit=" + totalProfit +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fundCode);
        dest.writeString(fundName);
        // writeSerializable accepts null and readSerializable then returns null, so a null profit
        // survives the cast as null.
        dest.writeSerializable( totalProfit);
    }

    protected HisFundHoldModel(Parcel in) {
        fundCode = in.readString();
        fundName = in.readString();
        totalProfit = (BigDecimal) in.readSerializable();
    }

    public static final Creator<HisFundHoldModel> CREATOR = new Creator<HisFundHoldModel>() {
        @Override
        public HisFundHoldModel createFromParcel(Parcel source) {
            return new HisFundHoldModel(source);
        }

        @Override
        public HisFundHoldModel[] newArray(int size) {
            return new HisFundHoldModel[size];
        }
    };
}
