/*
 * Extends AbsBody with the userState string and makes it Parcelable. writeToParcel writes
 * userState and the Parcel constructor, reached through CREATOR, reads it back. The class itself
 * does not interpret the value.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 根据身份证号，姓名，查询用户状态的接口
 */
public class HbOneCerResult extends AbsBody implements Parcelable {

    // 用户是否存在，1：存在，0：不存在。
    private String userState;

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as the raw string, not turned into a boolean, so whoever reads userState must
        // compare it with the documented codes. A null is read back as null.
        dest.writeString(this.userState);
    }

    public HbOneCerResult() {
    }

    protected HbOneCerResult(Parcel in) {
        this.userState = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HbOneCerResult> CREATOR = new Parcelable.Creator<HbOneCerResult>() {
        @Override
        public HbOneCerResult createFromParcel(Parcel source) {
            return new HbOneCerResult(source);
        }

        @Override
        public HbOneCerResult[] newArray(int size) {
            return new HbOneCerResult[size];
        }
    };
}
