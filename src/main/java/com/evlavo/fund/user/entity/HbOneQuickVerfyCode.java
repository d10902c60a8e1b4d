/*
 * Extends AbsBody with one string, applyDealNo, and makes it Parcelable. writeToParcel writes the
 * string and the protected Parcel constructor reads it back, so the value is kept when the object
 * passes between Android components until it is needed again.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 获取快速认证绑卡的验证码的实体
 */

public class HbOneQuickVerfyCode extends AbsBody implements Parcelable {

    // 用于快捷绑卡(验证码)确认时的唯一识别
    private String applyDealNo;

    public String getApplyDealNo() {
        return applyDealNo;
    }

    public void setApplyDealNo(String applyDealNo) {
        this.applyDealNo = applyDealNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only applyDealNo is written to the parcel, and its contents are neither checked nor
        // changed here. A null is read back as null.
        dest.writeString(this.applyDealNo);
    }

    public HbOneQuickVerfyCode() {

    }

    protected HbOneQuickVerfyCode(Parcel in) {
        this.applyDealNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HbOneQuickVerfyCode> CREATOR = new Parcelable.Creator<HbOneQuickVerfyCode>() {
        @Override
        public HbOneQuickVerfyCode createFromParcel(Parcel source) {
            return new HbOneQuickVerfyCode(source);
        }

        @Override
        public HbOneQuickVerfyCode[] newArray(int size) {
            return new HbOneQuickVerfyCode[size];
        }
    };
}
