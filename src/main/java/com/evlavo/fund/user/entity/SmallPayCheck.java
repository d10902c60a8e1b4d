/*
 * Holds the result of a small-amount password-free check as strings: a status code, its
 * description, a failure count and the remaining tries. It also carries the inherited header and
 * moves all of them through a Parcel.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

public class SmallPayCheck extends AbsBody implements Parcelable {
    /**
     * createFromParcel builds the object with the implicit no-argument constructor and sets the
     * private fields directly. It reads four strings and then the header, in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<SmallPayCheck> CREATOR = new Parcelable.Creator<SmallPayCheck>() {
        public SmallPayCheck[] newArray(int size) {
            return new SmallPayCheck[size];
        }

        public SmallPayCheck createFromParcel(Parcel source) {
            SmallPayCheck mUser = new SmallPayCheck();
            mUser.identifyStat = source.readString();
            mUser.identifyDesc = source.readString();
            // failTime and cantryTime are kept as strings, so any arithmetic on them needs parsing
            // by the caller.
            mUser.failTime = source.readString();
            mUser.cantryTime = source.readString();
            mUser.mHeadInfo = source.readParcelable(SmallPayCheck.class.getClassLoader());
            return mUser;
        }
    };
    /** 小额免密状态，0-不需要输入验证码，1-需要输入验证码  */
    private String identifyStat;
    /** 小额免密状态描述 */
    private String identifyDesc;
    /** 失败次数 */
    private String failTime;
    /** 剩余尝试次数 */
    private String cantryTime;

    public String getIdentifyStat() {
        return identifyStat;
    }

    public void setIdentifyStat(String identifyStat) {
        this.identifyStat = identifyStat;
    }

    public String getIdentifyDesc() {
        return identifyDesc;
    }

    public void setIdentifyDesc(String identifyDesc) {
        this.identifyDesc = identifyDesc;
    }

    public String getFailTime() {
        return failTime;
    }

    public void setFailTime(String failTime) {
        this.failTime = failTime;
    }

    public String getCantryTime() {
        return cantryTime;
    }

    public void setCantryTime(String cantryTime) {
        this.cantryTime = cantryTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifyStat);
        dest.writeString(identifyDesc);
        dest.writeString(failTime);
        dest.writeString(cantryTime);
        // The header comes last and is written with flags 0. Moving it would misalign the reads in
        // createFromParcel.
        dest.writeParcelable(mHeadInfo, 0);
    }
}
