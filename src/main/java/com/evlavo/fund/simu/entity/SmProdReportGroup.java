/*
 * Carries one group of SmProdReportItem entries with three String fields, and is the element type
 * that the SmProdReportBody list parcels. Fields go into the Parcel as fundCode, fundName,
 * fundType and then reportArray, and the Parcel constructor reads them back in that order. Adding
 * a field therefore means changing both methods at the same position.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SmProdReportGroup implements Parcelable {
    private String fundCode;
    private String fundName;
    private String fundType;
    private List<SmProdReportItem> reportArray;

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public String getFundType() {
        return fundType;
    }

    public List<SmProdReportItem> getReportArray() {
        return reportArray;
    }

    public SmProdReportGroup() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.fundType);
        dest.writeTypedList(this.reportArray);
    }

    protected SmProdReportGroup(Parcel in) {
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.fundType = in.readString();
        // Uses SmProdReportItem.CREATOR to rebuild each element, and yields null when the written
        // list was null.
        this.reportArray = in.createTypedArrayList(SmProdReportItem.CREATOR);
    }

    public static final Creator<SmProdReportGroup> CREATOR = new Creator<SmProdReportGroup>() {
        @Override
        public SmProdReportGroup createFromParcel(Parcel source) {
            return new SmProdReportGroup(source);
        }

        @Override
        public SmProdReportGroup[] newArray(int size) {
            return new SmProdReportGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
