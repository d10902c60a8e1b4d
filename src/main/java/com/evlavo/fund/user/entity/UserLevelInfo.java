/*
 * A Parcelable wrapper around one UserLevelBean. Its constructor reads from a Parcel, and getData
 * is its one accessor.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLevelInfo implements Parcelable {

    UserLevelBean data;

    protected UserLevelInfo(Parcel in) {
        data = in.readParcelable(UserLevelBean.class.getClassLoader());
    }

    public static final Creator<UserLevelInfo> CREATOR = new Creator<UserLevelInfo>() {
        public UserLevelInfo createFromParcel(Parcel source) {return new UserLevelInfo(source);}

        public UserLevelInfo[] newArray(int size) {return new UserLevelInfo[size];}
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the nested bean. The constructor reads it back with
        // UserLevelBean's class loader.
        dest.writeParcelable(data, flags);
    }

    public UserLevelBean getData() {
        return data;
    }
}
