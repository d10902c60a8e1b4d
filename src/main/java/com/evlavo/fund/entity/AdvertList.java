/*
 * Wraps a list of AdvertInfo on top of BaseResponse and parcels only that list, using
 * AdvertInfo.CREATOR to rebuild each element.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class AdvertList extends BaseResponse implements Parcelable {
    private List<AdvertInfo> icAdverts;

    public List<AdvertInfo> getIcAdverts() {
        return icAdverts;
    }

    public void setIcAdverts(List<AdvertInfo> icAdverts) {
        this.icAdverts = icAdverts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records the size first, or -1 for a null list, and createTypedArrayList
        // below reads that back, so a null list returns as null rather than empty.
        dest.writeTypedList(this.icAdverts);
    }

    public AdvertList() {
    }

    protected AdvertList(Parcel in) {
        this.icAdverts = in.createTypedArrayList(AdvertInfo.CREATOR);
    }

    public static final Parcelable.Creator<AdvertList> CREATOR = new Parcelable.Creator<AdvertList>() {
        @Override
        public AdvertList createFromParcel(Parcel source) {
            return new AdvertList(source);
        }

        @Override
        public AdvertList[] newArray(int size) {
            return new AdvertList[size];
        }
    };
}
