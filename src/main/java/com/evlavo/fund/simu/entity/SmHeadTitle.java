/*
 * Pairs a BaseResponse with a list of SmHeadTitleItem and parcels both so they can be passed
 * between Android components. The Parcel constructor reads them in the order writeToParcel writes
 * them: the response first, then the list.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class SmHeadTitle implements Parcelable {
    private BaseResponse common;
    private List<SmHeadTitleItem> headList;


    public BaseResponse getCommon() {
        return common;
    }

    public void setCommon(final BaseResponse common) {
        this.common = common;
    }

    public List<SmHeadTitleItem> getHeadList() {
        return headList;
    }

    public void setHeadList(final List<SmHeadTitleItem> headList) {
        this.headList = headList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object, so readParcelable can find
        // BaseResponse through its class loader; a null common is written as null and read back as
        // null.
        dest.writeParcelable(this.common, flags);
        dest.writeTypedList(this.headList);
    }

    public SmHeadTitle() {
    }

    protected SmHeadTitle(Parcel in) {
        this.common = in.readParcelable(BaseResponse.class.getClassLoader());
        this.headList = in.createTypedArrayList(SmHeadTitleItem.CREATOR);
    }

    public static final Creator<SmHeadTitle> CREATOR = new Creator<SmHeadTitle>() {
        @Override
        public SmHeadTitle createFromParcel(Parcel source) {
            return new SmHeadTitle(source);
        }

        @Override
        public SmHeadTitle[] newArray(int size) {
            return new SmHeadTitle[size];
        }
    };
}
