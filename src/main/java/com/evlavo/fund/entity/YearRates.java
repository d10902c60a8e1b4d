/*
 * Wraps a list of YearRate together with the HeaderInfo held by the AbsBody base. writeToParcel
 * writes the typed list first and then the header. CREATOR reads them back in the same order,
 * rebuilding the list with YearRate.CREATOR and the header with HeaderInfo's class loader.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;

public class YearRates extends AbsBody implements Parcelable {

    private ArrayList<YearRate> yearRateList;

    /**
     * Passes the header up to AbsBody. CREATOR calls this with null and assigns mHeadInfo
     * afterwards from the parcel.
     */
    public YearRates(HeaderInfo headInfo) {
        super(headInfo);
    }

    public ArrayList<YearRate> getYearRateList() {
        return yearRateList;
    }

    public void setYearRateList(ArrayList<YearRate> yearRateList) {
        this.yearRateList = yearRateList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(yearRateList);
        dest.writeParcelable(this.mHeadInfo, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }
    public static final Parcelable.Creator<YearRates> CREATOR = new Parcelable.Creator<YearRates>() {
        @Override
        public YearRates[] newArray(int size) {
            return new YearRates[size];
        }

        @Override
        public YearRates createFromParcel(Parcel source) {
            YearRates infoEntity = new YearRates(null);
            // readTypedList fills a list it is given rather than creating one, so an empty list
            // must exist before the call.
            infoEntity.yearRateList = new ArrayList<>();
            source.readTypedList(infoEntity.yearRateList, YearRate.CREATOR);
            infoEntity.mHeadInfo = source.readParcelable(HeaderInfo.class.getClassLoader());
            return infoEntity;
        }
    };
}
