/*
 * One titled group with a count string and a list of SmMaterialsDetailItem, made Parcelable so it
 * can sit inside SmMaterials. The title, the count and the report list travel in that order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SmMaterialsItem implements Parcelable {

    private String title;
    /**
     * count is a separate string and is not derived from reportList, so nothing in this class
     * keeps the two in agreement.
     */
    private String count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SmMaterialsDetailItem> getReportList() {
        return reportList;
    }

    public String getCount() {
        return count;
    }

    public void setReportList(List<SmMaterialsDetailItem> reportList) {
        this.reportList = reportList;
    }

    /**
     * Declared below the accessors, but it is still written and read last in the parcel;
     * declaration order has no bearing on parcel order.
     */
    private List<SmMaterialsDetailItem> reportList;

    public SmMaterialsItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.count);
        dest.writeTypedList(this.reportList);
    }

    protected SmMaterialsItem(Parcel in) {
        this.title = in.readString();
        this.count = in.readString();
        // Each element is built by SmMaterialsDetailItem.CREATOR, so that class's own write order
        // and read order must also match.
        this.reportList = in.createTypedArrayList(SmMaterialsDetailItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmMaterialsItem> CREATOR = new Creator<SmMaterialsItem>() {
        @Override
        public SmMaterialsItem createFromParcel(Parcel source) {
            return new SmMaterialsItem(source);
        }

        @Override
        public SmMaterialsItem[] newArray(int size) {
            return new SmMaterialsItem[size];
        }
    };
}
