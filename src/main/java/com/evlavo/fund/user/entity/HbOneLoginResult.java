package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 登录请求之后返回的活期宝实体类
 */
public class HbOneLoginResult extends AbsBody implements Parcelable {

    private String nowdate;
    private String hboneNo;
    private String isActive;
    private String mobile;//手机号,用于找回密码的时候回显
    /** The password tries left after a wrong one (the older security page reads it). */
    private String leftTimes;

    public String getNowdate() {
        return nowdate;
    }

    public void setNowdate(String nowdate) {
        this.nowdate = nowdate;
    }

    public String getHboneNo() {
        return hboneNo;
    }

    public void setHboneNo(String hboneNo) {
        this.hboneNo = hboneNo;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getLeftTimes() {
        return leftTimes;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public HbOneLoginResult() {
    }

    /**
     * Five strings in a fixed order; the Parcel constructor must read nowdate, hboneNo, isActive,
     * mobile and leftTimes in that same order. isActive is kept as the raw string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nowdate);
        dest.writeString(this.hboneNo);
        dest.writeString(this.isActive);
        dest.writeString(this.mobile);
        dest.writeString(this.leftTimes);
    }

    /**
     * Mirrors writeToParcel exactly; a mismatch shifts every value after it.
     */
    protected HbOneLoginResult(Parcel in) {
        this.nowdate = in.readString();
        this.hboneNo = in.readString();
        this.isActive = in.readString();
        this.mobile = in.readString();
        this.leftTimes = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HbOneLoginResult> CREATOR = new Parcelable.Creator<HbOneLoginResult>() {
        @Override
        public HbOneLoginResult createFromParcel(Parcel source) {
            return new HbOneLoginResult(source);
        }

        @Override
        public HbOneLoginResult[] newArray(int size) {
            return new HbOneLoginResult[size];
        }
    };
}
