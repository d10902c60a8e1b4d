/*
 * Wraps a BaseResponse and a list of SmMaterialsItem so the pair can be carried in a Parcel. Each
 * item carries its own nested list, so writing this object walks the whole tree. Reading must
 * follow the write order: common first, then the list.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class SmMaterials implements Parcelable {

    private BaseResponse common;
    private List<SmMaterialsItem> dataList;

    public BaseResponse getCommon() {
        return common;
    }

    public void setCommon(BaseResponse common) {
        this.common = common;
    }

    public List<SmMaterialsItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<SmMaterialsItem> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.common, flags);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; a null list is written as a marker and comes back as null.
        dest.writeTypedList(this.dataList);
    }

    public SmMaterials() {
    }

    protected SmMaterials(Parcel in) {
        // The BaseResponse class loader lets the framework resolve the class whose name
        // writeParcelable stored ahead of the contents.
        this.common = in.readParcelable(BaseResponse.class.getClassLoader());
        this.dataList = in.createTypedArrayList(SmMaterialsItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmMaterials> CREATOR = new Creator<SmMaterials>() {
        @Override
        public SmMaterials createFromParcel(Parcel source) {
            return new SmMaterials(source);
        }

        @Override
        public SmMaterials[] newArray(int size) {
            return new SmMaterials[size];
        }
    };
}
