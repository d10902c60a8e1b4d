/*
 * Response body that holds a date, a total sum and a list of UserFundAssetBean holdings. It is
 * Parcelable so the whole snapshot can travel between screens.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class UserLatestAccInfo extends AbsBody implements Parcelable {
    private String toDate;
    List<UserFundAssetBean> assetList;
    private String totalSum;

    public String getToDate() {
        return toDate;
    }

    public String getTotalSum() {
        return totalSum;
    }

    public List<UserFundAssetBean> getAssetList() {
        return assetList;
    }

    public static final Parcelable.Creator<UserLatestAccInfo> CREATOR = new Parcelable.Creator<UserLatestAccInfo>() {
        @Override
        public UserLatestAccInfo createFromParcel(Parcel source) {
            return new UserLatestAccInfo(source);
        }

        @Override
        public UserLatestAccInfo[] newArray(int size) {
            return new UserLatestAccInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toDate);
        dest.writeString(this.totalSum);
        // The list goes last and is written with writeTypedList, so the constructor can rebuild it
        // with UserFundAssetBean.CREATOR. A null list is recorded so that it reads back as null.
        dest.writeTypedList(assetList);
    }

    /**
     * Reads the two strings before the list, mirroring writeToParcel; changing the order in only
     * one of the two methods corrupts the restored object.
     */
    protected UserLatestAccInfo(Parcel in) {
        this.toDate = in.readString();
        this.totalSum = in.readString();
        this.assetList = in.createTypedArrayList(UserFundAssetBean.CREATOR);
    }
}
