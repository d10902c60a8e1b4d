package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * Wraps a list of Coupon objects in a response body (it extends AbsBody) and passes the list
 * through a Parcel as a typed list. Each element is handled by Coupon.CREATOR, and the field data
 * is reached through getList and setList.
 */
public class CouponList extends AbsBody implements Parcelable {

    List<Coupon> data;

    @Override
    public String toString() {
        return "CouponList{" +
                "data=" + data +
                '}';
    }

    public List<Coupon> getList() {
        return data;
    }

    public void setList(List<Coupon> data) {
        this.data = data;
    }


    public CouponList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the list is written, and nothing held by the AbsBody superclass goes into the
        // parcel. A null list is written as a -1 length and reads back as null.
        dest.writeTypedList(this.data);
    }

    protected CouponList(Parcel in) {
        this.data = in.createTypedArrayList(Coupon.CREATOR);
    }

    public static final Parcelable.Creator<CouponList> CREATOR = new Parcelable.Creator<CouponList>() {
        @Override
        public CouponList createFromParcel(Parcel source) {
            return new CouponList(source);
        }

        @Override
        public CouponList[] newArray(int size) {
            return new CouponList[size];
        }
    };
}
