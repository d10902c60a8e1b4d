/*
 * A single list of SmRecommendItem, extending AbsNormalBody and made Parcelable. The parcel holds
 * only that list, written with writeTypedList and rebuilt element by element through
 * SmRecommendItem.CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmOptoinalHotRecomData extends AbsNormalBody implements Parcelable {

    private List<SmRecommendItem> dataArray;

    public List<SmRecommendItem> getDataArray() {
        return dataArray;
    }

    /**
     * The list stays null here, so getDataArray returns null rather than an empty list.
     */
    public SmOptoinalHotRecomData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dataArray);
    }

    protected SmOptoinalHotRecomData(Parcel in) {
        // A null list written as a marker comes back null, so callers of getDataArray must allow
        // for null after a round trip too.
        this.dataArray = in.createTypedArrayList(SmRecommendItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmOptoinalHotRecomData> CREATOR = new Creator<SmOptoinalHotRecomData>() {
        @Override
        public SmOptoinalHotRecomData createFromParcel(Parcel source) {
            return new SmOptoinalHotRecomData(source);
        }

        @Override
        public SmOptoinalHotRecomData[] newArray(int size) {
            return new SmOptoinalHotRecomData[size];
        }
    };
}
