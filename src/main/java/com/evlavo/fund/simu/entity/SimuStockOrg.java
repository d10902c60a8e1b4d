/*
 * Describes one institution as eight strings that travel through an Android Parcel and are read
 * back in the order writeToParcel writes them. The public no-arg constructor lets an instance
 * exist empty, and since there are no setters, the Parcel constructor is the only shown code that
 * fills the fields.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

public class SimuStockOrg implements Parcelable{

    private String code;
    private String jgdm;
    private String name;
    private String logo;
    private String people;
    private String type;
    private String detail;
    private String hmdp;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getJgdm() {
        // Falls back to the code field when StringUtils.isEmpty(jgdm) is true, so with jgdm empty
        // and code "A1" this returns "A1". writeToParcel stores the raw jgdm, not this fallback.
        return StringUtils.isEmpty(jgdm) ? getCode() : jgdm;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.jgdm);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.people);
        dest.writeString(this.type);
        dest.writeString(this.detail);
        dest.writeString(this.hmdp);
    }

    public SimuStockOrg() {
    }

    public static final Parcelable.Creator<SimuStockOrg> CREATOR = new Parcelable.Creator<SimuStockOrg>() {
        @Override
        public SimuStockOrg createFromParcel(Parcel source) {
            return new SimuStockOrg(source);
        }

        @Override
        public SimuStockOrg[] newArray(int size) {
            return new SimuStockOrg[size];
        }
    };

    /**
     * Fields come back in exactly the order writeToParcel wrote them, so adding a field to one
     * method but not the other shifts every later value.
     */
    protected SimuStockOrg(Parcel in) {
        this.code = in.readString();
        this.jgdm = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.people = in.readString();
        this.type = in.readString();
        this.detail = in.readString();
        this.hmdp = in.readString();
    }
}
