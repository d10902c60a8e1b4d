/*
 * Wraps the list of portfolio member funds so the whole list can cross a Parcel in one object.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BuyPortionFunds implements Parcelable {

    /** 组合基金列表 */
    private List<BuyPortionFundInf> purchasePortfolioList;

    public List<BuyPortionFundInf> getPurchasePortfolioList() {
        return purchasePortfolioList;
    }

    public BuyPortionFunds() {
    }

    public static final Creator<BuyPortionFunds> CREATOR = new Creator<BuyPortionFunds>() {
        @Override
        public BuyPortionFunds createFromParcel(Parcel source) {
            return new BuyPortionFunds(source);
        }

        @Override
        public BuyPortionFunds[] newArray(int size) {
            return new BuyPortionFunds[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written by BuyPortionFundInf.writeToParcel, so that class decides the
        // per-item layout.
        dest.writeTypedList(this.purchasePortfolioList);
    }

    protected BuyPortionFunds(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so
        // getPurchasePortfolioList can still return null after a round trip.
        this.purchasePortfolioList = in.createTypedArrayList(BuyPortionFundInf.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
