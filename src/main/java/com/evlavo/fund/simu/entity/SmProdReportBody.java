/*
 * Holds a report response body made of a String flag, a String time value and a list of
 * SmProdReportGroup entries, and moves it across Android Parcels. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: isUpdated, nowTime, then the list.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmProdReportBody extends AbsNormalBody implements Parcelable {

    private String isUpdated;
    private List<SmProdReportGroup> dataArray;

    public List<SmProdReportGroup> getDataArray() {
        return dataArray;
    }

    public SmProdReportBody() {
        super();
    }

    public String getIsUpdated() {
        return isUpdated;
    }

    public String getNowTime() {
        return nowTime;
    }

    /**
     * Declared below its getter but parcelled second, between isUpdated and dataArray.
     */
    private String nowTime;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isUpdated);
        dest.writeString(this.nowTime);
        // Each group goes through its own writeToParcel. A null list is written as a marker and
        // comes back as null, not as an empty list.
        dest.writeTypedList(this.dataArray);
    }

    protected SmProdReportBody(Parcel in) {
        this.isUpdated = in.readString();
        this.nowTime = in.readString();
        this.dataArray = in.createTypedArrayList(SmProdReportGroup.CREATOR);
    }

    public static final Creator<SmProdReportBody> CREATOR = new Creator<SmProdReportBody>() {
        @Override
        public SmProdReportBody createFromParcel(Parcel source) {
            return new SmProdReportBody(source);
        }

        @Override
        public SmProdReportBody[] newArray(int size) {
            return new SmProdReportBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
