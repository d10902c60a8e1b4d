/*
 * Bundles a timeDesc string with a GroupBuyAmountLimit and a GroupBuyNameRisk, and parcels the
 * three together. The string goes first. The two nested objects follow: they are written with
 * writeParcelable and read back with their own class loaders, in the same order on both sides.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupBuyAmountRisk implements Parcelable {

    public GroupBuyAmountLimit getPortfolioProductJaneModel() {
        return portfolioProductJaneModel;
    }

    public GroupBuyNameRisk getUserCompositeDto() {
        return userCompositeDto;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    private String timeDesc;
    private GroupBuyAmountLimit portfolioProductJaneModel;
    private GroupBuyNameRisk userCompositeDto;

    public GroupBuyAmountRisk() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timeDesc);
        // writeParcelable also records the class name of each nested object. A null object is
        // written as a marker that readParcelable turns back into null.
        dest.writeParcelable(this.portfolioProductJaneModel, flags);
        dest.writeParcelable(this.userCompositeDto, flags);
    }

    protected GroupBuyAmountRisk(Parcel in) {
        this.timeDesc = in.readString();
        this.portfolioProductJaneModel = in.readParcelable(GroupBuyAmountLimit.class.getClassLoader());
        this.userCompositeDto = in.readParcelable(GroupBuyNameRisk.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupBuyAmountRisk> CREATOR = new Parcelable.Creator<GroupBuyAmountRisk>() {
        @Override
        public GroupBuyAmountRisk createFromParcel(Parcel source) {
            return new GroupBuyAmountRisk(source);
        }

        @Override
        public GroupBuyAmountRisk[] newArray(int size) {
            return new GroupBuyAmountRisk[size];
        }
    };
}
