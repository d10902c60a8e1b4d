/*
 * Extends BaseResponse with three SmOptListHead header sets, a count string and a list of
 * SmFavoriteItem. Parcelling runs through the parent first: the base fields, then the three
 * headers, the count and the list. The Parcel constructor reads them back in the same sequence.
 * The class offers only getters, so within it the fields are filled only by reading a parcel.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

/**
 *自选列表的结果结构体
 */
public class SmOptResponseBody extends BaseResponse {

    private SmOptListHead equityPrivateFundHand;
    private SmOptListHead sunshinePrivateFundHand;
    private SmOptListHead fixedIncomeFundHand;
    private String smFundCount;
    private List<SmFavoriteItem> fundList;

    public SmOptListHead getEquityPrivateFundHand() {
        return equityPrivateFundHand;
    }

    public SmOptListHead getSunshinePrivateFundHand() {
        return sunshinePrivateFundHand;
    }

    public SmOptListHead getFixedIncomeFundHand() {
        return fixedIncomeFundHand;
    }

    public String getSmFundCount() {
        return smFundCount;
    }

    public List<SmFavoriteItem> getFundList() {
        return fundList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its own fields first. If this call moved after the child fields,
        // super(in) in the Parcel constructor would read the wrong bytes.
        super.writeToParcel(dest, flags);
        // writeParcelable stores each header's class name before its contents, and a null header
        // reads back as null.
        dest.writeParcelable(this.equityPrivateFundHand, flags);
        dest.writeParcelable(this.sunshinePrivateFundHand, flags);
        dest.writeParcelable(this.fixedIncomeFundHand, flags);
        dest.writeString(this.smFundCount);
        dest.writeTypedList(this.fundList);
    }

    public SmOptResponseBody() {
    }

    protected SmOptResponseBody(Parcel in) {
        // This call must stay first, both because Java requires it and because the parent's fields
        // sit at the front of the parcel.
        super(in);
        // The three headers are read in the order equity, sunshine, fixed income, matching
        // writeToParcel, each with the SmOptListHead class loader.
        this.equityPrivateFundHand = in.readParcelable(SmOptListHead.class.getClassLoader());
        this.sunshinePrivateFundHand = in.readParcelable(SmOptListHead.class.getClassLoader());
        this.fixedIncomeFundHand = in.readParcelable(SmOptListHead.class.getClassLoader());
        this.smFundCount = in.readString();
        this.fundList = in.createTypedArrayList(SmFavoriteItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SmOptResponseBody> CREATOR = new Parcelable.Creator<SmOptResponseBody>() {
        @Override
        public SmOptResponseBody createFromParcel(Parcel source) {
            return new SmOptResponseBody(source);
        }

        @Override
        public SmOptResponseBody[] newArray(int size) {
            return new SmOptResponseBody[size];
        }
    };
}
