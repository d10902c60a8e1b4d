/*
 * Holds four personal-profile strings of a user on top of the AbsBody base and makes them
 * Parcelable, so an instance can be passed between Android components and rebuilt through CREATOR
 * and the protected Parcel constructor.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 用户个人信息.<br/>
 * 
 */
public class UserPsInfo extends AbsBody implements Parcelable {

    private String vocation;
    private String gender;
    private String eduLevel;
    private String secuInvestExp;

    public String getEduLevel() {
        return eduLevel;
    }

    public void setEduLevel(String eduLevel) {
        this.eduLevel = eduLevel;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSecuInvestExp() {
        return secuInvestExp;
    }

    public void setSecuInvestExp(String secuInvestExp) {
        this.secuInvestExp = secuInvestExp;
    }

    public String getVocation() {
        return vocation;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes set the parcel layout. The Parcel constructor must read vocation, gender,
        // eduLevel and secuInvestExp at the same positions. All four slots are strings, so a field
        // added or moved on only one side fails silently: each later value lands in the wrong
        // field.
        dest.writeString(this.vocation);
        dest.writeString(this.gender);
        dest.writeString(this.eduLevel);
        dest.writeString(this.secuInvestExp);
    }

    /**
     * Leaves all four fields null until the setters run.
     */
    public UserPsInfo() {
    }

    protected UserPsInfo(Parcel in) {
        this.vocation = in.readString();
        this.gender = in.readString();
        this.eduLevel = in.readString();
        this.secuInvestExp = in.readString();
    }

    public static final Parcelable.Creator<UserPsInfo> CREATOR = new Parcelable.Creator<UserPsInfo>() {
        @Override
        public UserPsInfo createFromParcel(Parcel source) {
            return new UserPsInfo(source);
        }

        @Override
        public UserPsInfo[] newArray(int size) {
            // Only allocates an array of the requested length with every element null; nothing is
            // read from a parcel here.
            return new UserPsInfo[size];
        }
    };
}
