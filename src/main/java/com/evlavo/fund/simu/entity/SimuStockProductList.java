/*
 * Wraps a list of SimuStockProduct entries and a totalNum string for transfer through a Parcel,
 * writing the list first and the count second and reading them back in that order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SimuStockProductList implements Parcelable {

    private List<SimuStockProduct> infoList;
    private String totalNum;

    public List<SimuStockProduct> getInfoList() {
        return infoList;
    }

    public String getTotalNum() {
        return totalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls each SimuStockProduct's writeToParcel in turn, so the element
        // layout is the one defined in that class.
        dest.writeTypedList(this.infoList);
        dest.writeString(this.totalNum);
    }

    public SimuStockProductList() {
    }

    public static final Parcelable.Creator<SimuStockProductList> CREATOR = new Parcelable.Creator<SimuStockProductList>() {
        @Override
        public SimuStockProductList createFromParcel(Parcel source) {
            return new SimuStockProductList(source);
        }

        @Override
        public SimuStockProductList[] newArray(int size) {
            return new SimuStockProductList[size];
        }
    };

    protected SimuStockProductList(Parcel in) {
        this.infoList = in.createTypedArrayList(SimuStockProduct.CREATOR);
        this.totalNum = in.readString();
    }
}
