/*
 * Holds a person's profile: logo, name, code, organisation code and name, title, project, sex,
 * education, area and detail text, eleven strings in all. It is plain data with getters only.
 * writeToParcel writes the eleven strings in declaration order, and the parcel constructor reads
 * them back in the same order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 明星基金经理
 */
public class SimuStockInvestor implements Parcelable {
    /**
     * Android looks up this CREATOR by name when unparcelling; newArray builds typed arrays of the
     * given size.
     */
    public static final Creator<SimuStockInvestor> CREATOR = new Creator<SimuStockInvestor>() {
        @Override
        public SimuStockInvestor createFromParcel(Parcel source) {
            return new SimuStockInvestor(source);
        }

        @Override
        public SimuStockInvestor[] newArray(int size) {
            return new SimuStockInvestor[size];
        }
    };
    private String logo;//logo
    private String name;
    private String code;
    private String organizationCode;//机构代码
    private String organization;//所属机构
    private String title;//职位
    private String project;//项目经理
    private String sex;
    private String education;//学历
    private String area;//区域
    private String detail;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getOrganization() {
        return organization;
    }

    public String getTitle() {
        return title;
    }

    public String getProject() {
        return project;
    }

    public String getSex() {
        return sex;
    }

    public String getEducation() {
        return education;
    }

    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps nulls, so a field that was never set comes back as null rather than as
        // an empty string.
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.organizationCode);
        dest.writeString(this.organization);
        dest.writeString(this.title);
        dest.writeString(this.project);
        dest.writeString(this.sex);
        dest.writeString(this.education);
        dest.writeString(this.area);
        dest.writeString(this.detail);
    }

    public SimuStockInvestor() {
    }

    /**
     * A mismatch with writeToParcel's order would not fail; it would silently shift strings, for
     * example reading name into logo and every later field one place off.
     */
    protected SimuStockInvestor(Parcel in) {
        this.logo = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.organizationCode = in.readString();
        this.organization = in.readString();
        this.title = in.readString();
        this.project = in.readString();
        this.sex = in.readString();
        this.education = in.readString();
        this.area = in.readString();
        this.detail = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
