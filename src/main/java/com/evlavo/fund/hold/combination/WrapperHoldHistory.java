/*
 * Parcelable pair of a fund's past holdings list and its total accumulated income string, so both
 * travel through fragment arguments or intents as one value.
 */
package com.evlavo.fund.hold.combination;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.entity.HoldZhDetailModel;

import java.util.List;

public class WrapperHoldHistory implements Parcelable {

    public List<HoldZhDetailModel.HisFundHold> hisFundHoldList;
    public String totalAccumIncome;

    @Override
    public String toString() {
        return "WrapperHoldHistory{" +
                "hisFundHoldList=" + hisFundHoldList +
                ", totalAccumIncome='" + totalAccumIncome + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: list first, then the string; changing one
        // side without the other corrupts the read.
        dest.writeTypedList(this.hisFundHoldList);
        dest.writeString(this.totalAccumIncome);
    }

    public WrapperHoldHistory() {
    }

    protected WrapperHoldHistory(Parcel in) {
        // Rebuilds each element with HisFundHold.CREATOR; a list written as null is read back as
        // null.
        this.hisFundHoldList = in.createTypedArrayList(HoldZhDetailModel.HisFundHold.CREATOR);
        this.totalAccumIncome = in.readString();
    }

    public static final Parcelable.Creator<WrapperHoldHistory> CREATOR = new Parcelable.Creator<WrapperHoldHistory>() {
        @Override
        public WrapperHoldHistory createFromParcel(Parcel source) {
            return new WrapperHoldHistory(source);
        }

        @Override
        public WrapperHoldHistory[] newArray(int size) {
            return new WrapperHoldHistory[size];
        }
    };
}
