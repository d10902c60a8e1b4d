/*
 * Read-only fund summary of eleven string fields, moved between components as a Parcelable. Within
 * the shown code only the Parcel constructor assigns the fields, so an instance from the no-arg
 * constructor is all nulls. writeToParcel and the Parcel constructor follow the declaration order,
 * and both must change together.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyFunds implements Parcelable {
    /**
     * jjdm : 基金代码
     * jjmc : 基金名称
     * jjjc : 基金简称
     * qgje : 起购金额
     * cxqx : 产品期限
     * jgjc : 基金机构简称
     */

    private String jjdm;
    private String jjmc;
    private String jjjc;
    private String qysj;
    private String qgje;
    private String cxqx;
    private String jgjc;
    private String mjztname;
    private String hmdp;
    private String qysr;
    private String qyzr;

    public String getJjdm() {
        return jjdm;
    }

    public String getJjmc() {
        return jjmc;
    }

    public String getJjjc() {
        return jjjc;
    }

    public String getQysj() {
        return qysj;
    }

    public String getQysr() {
        return qysr;
    }

    public String getQyzr() {
        return qyzr;
    }

    public String getQgje() {
        return qgje;
    }

    public String getCxqx() {
        return cxqx;
    }

    public String getJgjc() {
        return jgjc;
    }

    public String getMjztname() {
        return mjztname;
    }

    public String getHmdp() {
        return hmdp;
    }

    public KeyFunds() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Follows the declaration order field by field, so qysr and qyzr come last even though
        // their getters sit earlier in the class.
        dest.writeString(this.jjdm);
        dest.writeString(this.jjmc);
        dest.writeString(this.jjjc);
        dest.writeString(this.qysj);
        dest.writeString(this.qgje);
        dest.writeString(this.cxqx);
        dest.writeString(this.jgjc);
        dest.writeString(this.mjztname);
        dest.writeString(this.hmdp);
        dest.writeString(this.qysr);
        dest.writeString(this.qyzr);
    }

    /**
     * A new field must be read here at the same position it is written.
     */
    protected KeyFunds(Parcel in) {
        this.jjdm = in.readString();
        this.jjmc = in.readString();
        this.jjjc = in.readString();
        this.qysj = in.readString();
        this.qgje = in.readString();
        this.cxqx = in.readString();
        this.jgjc = in.readString();
        this.mjztname = in.readString();
        this.hmdp = in.readString();
        this.qysr = in.readString();
        this.qyzr = in.readString();
    }

    public static final Creator<KeyFunds> CREATOR = new Creator<KeyFunds>() {
        @Override
        public KeyFunds createFromParcel(Parcel source) {
            return new KeyFunds(source);
        }

        @Override
        public KeyFunds[] newArray(int size) {
            return new KeyFunds[size];
        }
    };
}
