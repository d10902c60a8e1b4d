/*
 * Response body with a report date, a total sum and the list of per-fund holdings, made Parcelable
 * so it can pass between Android components. It writes its two strings first and the list after,
 * and the `Parcel` constructor reads them back in that order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class UserLatestAccInfo extends AbsBody implements Parcelable {

    /**
     * Package-private and may be null; a null list round-trips through the parcel as null.
     */
    List<UserFundAssetBean> assetList;
    private String toDate;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the reads at the top of the `Parcel` constructor.
        dest.writeString(this.toDate);
        dest.writeString(this.totalSum);
        dest.writeTypedList(this.assetList);
    }

    /**
     * Only a parcel constructor is declared, so instances come from unparceling or from any
     * subclass.
     */
    protected UserLatestAccInfo(Parcel in) {
        this.toDate = in.readString();
        this.totalSum = in.readString();
        // Rebuilds each item through `UserFundAssetBean.CREATOR`, so that type's field order
        // governs each entry.
        this.assetList = in.createTypedArrayList(UserFundAssetBean.CREATOR);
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

}
