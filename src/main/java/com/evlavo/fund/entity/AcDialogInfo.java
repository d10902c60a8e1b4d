/*
 * Holds the data for an activity popup on the main screen: fund names for a comparison popup, a
 * fund type and another fund code. It carries them across a Parcel.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 主界面活动弹窗
 */

public class AcDialogInfo extends AbsBody implements Parcelable {
    public List<String> compareList;//对比弹窗的基金名称
    public String fundType;
    public String otherFundCode;//基金详情


    public static final Creator<AcDialogInfo> CREATOR = new Creator<AcDialogInfo>() {
        @Override
        public AcDialogInfo createFromParcel(Parcel in) {
            return new AcDialogInfo(in);
        }

        @Override
        public AcDialogInfo[] newArray(int size) {
            return new AcDialogInfo[size];
        }
    };

    public AcDialogInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: the list first,
        // then fundType, then otherFundCode. A mismatch shifts every later field.
        dest.writeStringList(compareList);
        dest.writeString(fundType);
        dest.writeString(otherFundCode);
    }

    protected AcDialogInfo(Parcel in) {
        this.compareList = in.createStringArrayList();
        this.fundType = in.readString();
        this.otherFundCode = in.readString();
    }
}
