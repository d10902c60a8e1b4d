/*
 * Wraps a list of Coupon objects in an AbsBody and parcels that list as one typed list. Each
 * element is written by Coupon's own writeToParcel and rebuilt with Coupon.CREATOR.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 卡券列表
 */

public class CouponList extends AbsBody implements Parcelable {


    @Override
    public String toString() {
        return "CouponList{" +
                "data=" + data +
                '}';
    }

    /**
     * Stored as data but reached through getList and setList. A null value is written as a null
     * marker and read back as null, not as an empty list.
     */
    List<Coupon> data;

    public List<Coupon> getList() {
        return data;
    }

    public void setList(List<Coupon> data) {
        this.data = data;
    }

     public CouponList() {
    }

    protected CouponList(Parcel in) {
        this.data = in.createTypedArrayList(Coupon.CREATOR);
    }

    public static final Creator<CouponList> CREATOR = new Creator<CouponList>() {
        @Override
        public CouponList createFromParcel(Parcel in) {
            return new CouponList(in);
        }

        @Override
        public CouponList[] newArray(int size) {
            return new CouponList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

}
