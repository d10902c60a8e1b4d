package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's level record that UserLevelInfo carries (written from it: a Parcelable read back with this
 * class's loader; no field of it is read anywhere).
 */
public class UserLevelBean implements Parcelable {

    public static final Creator<UserLevelBean> CREATOR = new Creator<UserLevelBean>() {
        public UserLevelBean createFromParcel(Parcel source) {
            return new UserLevelBean();
        }

        public UserLevelBean[] newArray(int size) {
            return new UserLevelBean[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
