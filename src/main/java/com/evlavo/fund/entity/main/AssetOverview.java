/*
 * Groups an asset summary of three nested Parcelable parts and a list of FundAmountEntity values,
 * and flattens them into a Parcel in a fixed order. writeToParcel stores each nested object with
 * its class name and then writes the list. The Parcel constructor reads them back in that same
 * order, so adding or moving a field means changing both methods together.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class AssetOverview extends AbsBody implements Parcelable {


    CurrentAssets huoqi;
    CurrentPlusAssets huoqiPlus;
    TotalAmtEntity dingqi;
    List<FundAmountEntity> fundAllocationList;

    public CurrentAssets getHuoqi() {
        return huoqi;
    }

    public CurrentPlusAssets getHuoqiPlus() {
        return huoqiPlus;
    }

    public TotalAmtEntity getDingqi() {
        return dingqi;
    }

    public List<FundAmountEntity> getFundAllocationList() {
        return fundAllocationList;
    }

    /**
     * Each readParcelable uses the expected type's class loader to resolve the class name that
     * writeParcelable stored. A nested part written as null is read back as null, and a list
     * written as null comes back null from createTypedArrayList.
     */
    protected AssetOverview(Parcel in) {
        huoqi = in.readParcelable(CurrentAssets.class.getClassLoader());
        huoqiPlus = in.readParcelable(CurrentPlusAssets.class.getClassLoader());
        dingqi = in.readParcelable(TotalAmtEntity.class.getClassLoader());
        fundAllocationList = in.createTypedArrayList(FundAmountEntity.CREATOR);
    }

    public static final Creator<AssetOverview> CREATOR = new Creator<AssetOverview>() {
        @Override
        public AssetOverview createFromParcel(Parcel in) {
            return new AssetOverview(in);
        }

        @Override
        public AssetOverview[] newArray(int size) {
            return new AssetOverview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(huoqi, flags);
        dest.writeParcelable(huoqiPlus, flags);
        dest.writeParcelable(dingqi, flags);
        dest.writeTypedList(fundAllocationList);
    }
}
