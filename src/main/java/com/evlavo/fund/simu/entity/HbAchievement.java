/*
 * Holds one performance figure made of a name, up to three value strings and a needRiseDown flag,
 * usable as a Parcelable and through Java serialization. The three- and four-argument constructors
 * chain down to the five-argument one and fill in defaults for the values they omit. writeToParcel
 * and the Parcel constructor handle the five fields in one order, with the flag as a single byte.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HbAchievement implements Parcelable, Serializable {
    private String achievementName;
    private String achievementValue;
    private String achievementValue2;
    private String achievementValue300;
    /**
     * Fixed at construction; there is no setter.
     */
    private boolean needRiseDown;

    public HbAchievement(String achievementName, String achievementValue, String achievementValue300) {
        // The three-argument form sets needRiseDown to false.
        this(achievementName, achievementValue, achievementValue300, false);
    }

    public HbAchievement(String achievementName, String achievementValue, String achievementValue300, boolean needRiseDown) {
        // The four-argument form leaves achievementValue2 null; for example new HbAchievement("n",
        // "5", "3") ends up as ("n", "5", null, "3", false).
        this(achievementName, achievementValue, null, achievementValue300, needRiseDown);
    }

    public HbAchievement(String achievementName, String achievementValue, String achievementValue2,
                         String achievementValue300, boolean needRiseDown) {
        this.achievementName = achievementName;
        this.achievementValue = achievementValue;
        this.achievementValue2 = achievementValue2;
        this.achievementValue300 = achievementValue300;
        this.needRiseDown = needRiseDown;
    }


    public String getAchievementValue2() {
        return achievementValue2;
    }

    public void setAchievementValue2(String achievementValue2) {
        this.achievementValue2 = achievementValue2;
    }

    public boolean isNeedRiseDown() {
        return needRiseDown;
    }

    public String getAchievementName() {
        return achievementName;
    }

    public void setAchievementName(String achievementName) {
        this.achievementName = achievementName;
    }

    public String getAchievementValue300() {
        return achievementValue300;
    }

    public void setAchievementValue300(String achievementValue300) {
        this.achievementValue300 = achievementValue300;
    }

    public String getAchievementValue() {
        return achievementValue;
    }

    public void setAchievementValue(String achievementValue) {
        this.achievementValue = achievementValue;
    }

    /* parcelable */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(achievementName);
        dest.writeString(achievementValue);
        dest.writeString(achievementValue2);
        dest.writeString(achievementValue300);
        // Written as 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(needRiseDown ? (byte) 1 : 0);
    }

    /**
     * Reads in writeToParcel's order, with the flag byte last.
     */
    protected HbAchievement(Parcel in) {
        achievementName = in.readString();
        achievementValue = in.readString();
        achievementValue2 = in.readString();
        achievementValue300 = in.readString();
        needRiseDown = in.readByte() != 0;
    }

    public static final Creator<HbAchievement> CREATOR = new Creator<HbAchievement>() {
        @Override
        public HbAchievement createFromParcel(Parcel in) {
            return new HbAchievement(in);
        }

        @Override
        public HbAchievement[] newArray(int size) {
            return new HbAchievement[size];
        }
    };
}
