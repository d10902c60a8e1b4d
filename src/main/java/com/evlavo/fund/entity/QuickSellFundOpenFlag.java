/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a parcel round trip yields a new empty instance. A field added here must be written
 * in writeToParcel and read in the same order in the Parcel constructor.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** The fund's quick-sell opening flags; the code reads none of them yet, only carries the object. */
public class QuickSellFundOpenFlag implements Parcelable {

    public QuickSellFundOpenFlag() {
    }

    protected QuickSellFundOpenFlag(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuickSellFundOpenFlag> CREATOR = new Creator<QuickSellFundOpenFlag>() {
        @Override
        public QuickSellFundOpenFlag createFromParcel(Parcel source) {
            return new QuickSellFundOpenFlag(source);
        }

        @Override
        public QuickSellFundOpenFlag[] newArray(int size) {
            return new QuickSellFundOpenFlag[size];
        }
    };
}
