/*
 * Holds seven text fields describing an organisation and carries them across Android Parcels. Only
 * getters are exposed, so after construction the values are read-only. writeToParcel and the
 * Parcel constructor must list the fields in the same order, and the framework rebuilds instances
 * through CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊一聊 未加V机构的基本信息
 */
public class OrgBasicInfo implements Parcelable {
    private String name;// 机构名称
    private String code;// 机构号
    private String logo;// 机构logo
    private String people;// 员工人数
    private String type;// 机构类型
    private String detail;// 简介
    private String hmdp;// 点评

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getLogo() {
        return logo;
    }

    public String getPeople() {
        return people;
    }

    public String getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public String getHmdp() {
        return hmdp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format. The Parcel constructor reads back in exactly this
        // sequence, so adding or moving a field means changing both places together.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.logo);
        dest.writeString(this.people);
        dest.writeString(this.type);
        dest.writeString(this.detail);
        dest.writeString(this.hmdp);
    }

    /**
     * Leaves every field null. This class has no setters, so the Parcel constructor is the only
     * code here that assigns them.
     */
    public OrgBasicInfo() {
    }

    protected OrgBasicInfo(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.logo = in.readString();
        this.people = in.readString();
        this.type = in.readString();
        this.detail = in.readString();
        this.hmdp = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrgBasicInfo> CREATOR = new Creator<OrgBasicInfo>() {
        @Override
        public OrgBasicInfo createFromParcel(Parcel source) {
            return new OrgBasicInfo(source);
        }

        @Override
        public OrgBasicInfo[] newArray(int size) {
            return new OrgBasicInfo[size];
        }
    };
}
