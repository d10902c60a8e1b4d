/*
 * Wraps the list of BuyPortionFundInf entries for a purchase portfolio and parcels it as a typed
 * list. Each element is handled by BuyPortionFundInf's own writeToParcel and CREATOR.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户基金投资组合
 */
public class BuyPortionFunds implements Parcelable {


    private List<BuyPortionFundInf> purchasePortfolioList;


    public List<BuyPortionFundInf> getPurchasePortfolioList() {
        return purchasePortfolioList;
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

        // writeTypedList writes a count of -1 for a null list, so a null field is recorded as
        // null.
        dest.writeTypedList(this.purchasePortfolioList);
    }

    public BuyPortionFunds() {
    }

    protected BuyPortionFunds(Parcel in) {

        // createTypedArrayList returns null when the stored count is negative. Otherwise it
        // returns a new ArrayList built element by element with BuyPortionFundInf.CREATOR.
        this.purchasePortfolioList = in.createTypedArrayList(BuyPortionFundInf.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
