/*
 * Groups two lists of FundTradeBean records, one for buys and one for sells, on top of the
 * response body base class, and parcels them. Only the two lists travel through the parcel. The
 * buy list is written and read first, then the sell list.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class FundTradeDateInfo extends AbsBody implements Parcelable {

    public List<FundTradeBean> getBuyTradeRecordDtlList() {
        return buyTradeRecordDtlList;
    }

    public List<FundTradeBean> getSellTradeRecordDtlList() {
        return sellTradeRecordDtlList;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null, so a null list stays null after the round trip.
        dest.writeTypedList(this.buyTradeRecordDtlList);
        dest.writeTypedList(this.sellTradeRecordDtlList);
    }

    public FundTradeDateInfo() {
    }

    protected FundTradeDateInfo(Parcel in) {
        this.buyTradeRecordDtlList = in.createTypedArrayList(FundTradeBean.CREATOR);
        this.sellTradeRecordDtlList = in.createTypedArrayList(FundTradeBean.CREATOR);
    }

    public static final Parcelable.Creator<FundTradeDateInfo> CREATOR = new Parcelable.Creator<FundTradeDateInfo>() {
        @Override
        public FundTradeDateInfo createFromParcel(Parcel source) {
            return new FundTradeDateInfo(source);
        }

        @Override
        public FundTradeDateInfo[] newArray(int size) {
            return new FundTradeDateInfo[size];
        }
    };
    List<FundTradeBean> buyTradeRecordDtlList;
    List<FundTradeBean> sellTradeRecordDtlList;


}
