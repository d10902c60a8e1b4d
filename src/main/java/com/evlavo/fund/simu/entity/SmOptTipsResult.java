/*
 * Wraps the list of purchase tips and notes so it can be written to and read from a Parcel as one
 * Parcelable.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SmOptTipsResult implements Parcelable {
    private List<SmOptTips> tips; // 买入提示、注意事项

    public List<SmOptTips> getTips() {
        return tips;
    }

    public void setTips(List<SmOptTips> tips) {
        this.tips = tips;
    }

    public SmOptTipsResult() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and read back as null by the Parcel constructor, not
        // as an empty list.
        dest.writeTypedList(this.tips);
    }

    protected SmOptTipsResult(Parcel in) {
        this.tips = in.createTypedArrayList(SmOptTips.CREATOR);
    }

    public static final Parcelable.Creator<SmOptTipsResult> CREATOR = new Parcelable.Creator<SmOptTipsResult>() {
        @Override
        public SmOptTipsResult createFromParcel(Parcel source) {
            return new SmOptTipsResult(source);
        }

        @Override
        public SmOptTipsResult[] newArray(int size) {
            return new SmOptTipsResult[size];
        }
    };
}
