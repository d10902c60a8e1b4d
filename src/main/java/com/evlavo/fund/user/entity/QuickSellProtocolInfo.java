/*
 * Holds a single signFlag string plus the inherited header and parcels them in that order.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * @description 查询快速赎回签约信息
 */

public class QuickSellProtocolInfo extends AbsBody implements Parcelable {
    //签约状态
    private String signFlag;

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    /**
     * The class declares no other constructor, so instances come from CREATOR or a direct call
     * with a parcel. It reads signFlag and then the header, matching writeToParcel.
     */
    public QuickSellProtocolInfo(Parcel in) {
        this.signFlag = in.readString();
        this.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signFlag);
        // Written after signFlag, so the constructor must read the string before the header; the
        // flags argument is not forwarded.
        dest.writeParcelable(this.mHeadInfo, 0);
    }

    public static final Creator<QuickSellProtocolInfo> CREATOR = new Creator<QuickSellProtocolInfo>() {
        @Override
        public QuickSellProtocolInfo createFromParcel(Parcel source) {
            return new QuickSellProtocolInfo(source);
        }

        @Override
        public QuickSellProtocolInfo[] newArray(int size) {
            return new QuickSellProtocolInfo[size];
        }
    };
}
