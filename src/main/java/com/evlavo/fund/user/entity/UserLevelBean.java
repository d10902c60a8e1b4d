package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's level record that UserLevelInfo carries, as the older user centre (fund.level.UpgradeMgr) reads it:
 * the level code ("10" trainee, "20" upgrading, "30" upgraded with a reward to claim, "40" done), the reward's
 * beans, and whether the level row shows whatever the level.
 */
public class UserLevelBean implements Parcelable {
    private String levelCode;
    private String beanNum;
    private String alwaysShow;

    public UserLevelBean() {
    }

    protected UserLevelBean(Parcel in) {
        levelCode = in.readString();
        beanNum = in.readString();
        alwaysShow = in.readString();
    }

    public static final Creator<UserLevelBean> CREATOR = new Creator<UserLevelBean>() {
        public UserLevelBean createFromParcel(Parcel source) {
            return new UserLevelBean(source);
        }

        public UserLevelBean[] newArray(int size) {
            return new UserLevelBean[size];
        }
    };

    public String getLevelCode() {
        return levelCode;
    }

    public String getBeanNum() {
        return beanNum;
    }

    public boolean isAlwaysShow() {
        return "1".equals(alwaysShow);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(levelCode);
        dest.writeString(beanNum);
        dest.writeString(alwaysShow);
    }
}
