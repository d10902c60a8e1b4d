/*
 * Carries a customer-check response body (a user status, a list of mobile numbers and a verify
 * code), plus the header inherited from AbsBody, and moves it between Android components as a
 * Parcel. writeToParcel and the private Parcel constructor must keep the same field order, because
 * Parcel values are read back by position.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;

public class CheckCust extends AbsBody implements Parcelable {

    private String userStatus;
    /**
     * 手机列表
     */
    private ArrayList<String> mobiles;
    private String verifyCode; //验证码

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public ArrayList<String> getMobiles() {
        return mobiles;
    }

    public void setMobiles(ArrayList<String> mobiles) {
        this.mobiles = mobiles;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Gives the framework access to the private Parcel constructor. Callers outside this class
     * recreate instances from a Parcel through here.
     */
    public static final Creator<CheckCust> CREATOR = new Creator<CheckCust>() {
        public CheckCust createFromParcel(Parcel source) {
            return new CheckCust(source);
        }

        public CheckCust[] newArray(int size) {
            return new CheckCust[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userStatus);
        // The list is written with Java serialization rather than writeStringList, so the
        // constructor reads it back with readSerializable and a cast. A null list round-trips as
        // null.
        dest.writeSerializable(this.mobiles);
        dest.writeString(this.verifyCode);
        // The inherited header is written last, so the constructor must also read it last, using
        // the HeaderInfo class loader.
        dest.writeParcelable(this.mHeadInfo, 0);
    }

    public CheckCust() {
    }

    private CheckCust(Parcel in) {
        this.userStatus = in.readString();
        this.mobiles = (ArrayList<String>) in.readSerializable();
        this.verifyCode = in.readString();
        this.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
    }
}
