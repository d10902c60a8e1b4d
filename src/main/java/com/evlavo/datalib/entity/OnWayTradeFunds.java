/*
 * Groups pending trades into two lists of OnWayTradeFund and parcels both, unConfirmReocrds first
 * and comTradeList second, reading them back in the same order through OnWayTradeFund.CREATOR.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class OnWayTradeFunds extends AbsBody implements Parcelable {
    private List<OnWayTradeFund> unConfirmReocrds;
    private List<OnWayTradeFund> comTradeList;
    /**
     * Returns the unConfirmReocrds list under a different name.
     */
    public List<OnWayTradeFund> getWayTradeList() {
        return unConfirmReocrds;
    }

    public List<OnWayTradeFund> getComTradeList() {
        return comTradeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through its own writeToParcel.
        dest.writeTypedList(this.unConfirmReocrds);
        dest.writeTypedList(this.comTradeList);
    }

    /**
     * createTypedArrayList builds a new ArrayList for each list, and a list written as null reads
     * back as null.
     */
    protected OnWayTradeFunds(Parcel in) {
        this.unConfirmReocrds = in.createTypedArrayList(OnWayTradeFund.CREATOR);
        this.comTradeList = in.createTypedArrayList(OnWayTradeFund.CREATOR);
    }

    public static final Creator<OnWayTradeFunds> CREATOR = new Creator<OnWayTradeFunds>() {
        public OnWayTradeFunds createFromParcel(Parcel source) {
            return new OnWayTradeFunds(source);
        }

        public OnWayTradeFunds[] newArray(int size) {
            return new OnWayTradeFunds[size];
        }
    };
}
