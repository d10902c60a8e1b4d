/*
 * Wraps a String totalCount and a list of SmHeadNewestItem so they can pass between Android
 * components through a Parcel. Only these two fields are written, totalCount first and the list
 * second, and the Parcel constructor reads them in the same order. Nothing is passed to
 * AbsNormalBody in either direction.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmRelativeReportBody extends AbsNormalBody implements Parcelable {
    /**
     * totalCount
     */
    private String totalCount;
    /**
     * contentArray
     */
    private List<SmHeadNewestItem> contentArray;

    public SmRelativeReportBody() {
        super();
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<SmHeadNewestItem> getContentArray() {
        return contentArray;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalCount);
        dest.writeTypedList(this.contentArray);
    }

    protected SmRelativeReportBody(Parcel in) {
        this.totalCount = in.readString();
        // A list written as null comes back as null here, so callers of getContentArray must
        // handle null.
        this.contentArray = in.createTypedArrayList(SmHeadNewestItem.CREATOR);
    }

    public static final Creator<SmRelativeReportBody> CREATOR = new Creator<SmRelativeReportBody>() {
        @Override
        public SmRelativeReportBody createFromParcel(Parcel source) {
            return new SmRelativeReportBody(source);
        }

        @Override
        public SmRelativeReportBody[] newArray(int size) {
            return new SmRelativeReportBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
