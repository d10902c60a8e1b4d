/*
 * Holds the fund details the fund calculator shows, as five strings jjdm, jjjc, clrq, yfl and
 * zkfl, with a getter and setter for each, and carries them through a Parcel. Fields inherited
 * from AbsNormalBody are not parcelled.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * 基金计算器基金信息
 */

public class CalculatorFundInfo extends AbsNormalBody implements Parcelable {
    private String jjdm;

    private String jjjc;
    private String clrq;
    private String yfl;
    private String zkfl;


    public String getClrq() {
        return clrq;
    }

    public String getJjdm() {
        return jjdm;
    }

    public String getJjjc() {
        return jjjc;
    }

    public String getYfl() {
        return yfl;
    }

    public String getZkfl() {
        return zkfl;
    }

    public void setClrq(String clrq) {
        this.clrq = clrq;
    }

    public void setJjdm(String jjdm) {
        this.jjdm = jjdm;
    }

    public void setJjjc(String jjjc) {
        this.jjjc = jjjc;
    }

    public void setYfl(String yfl) {
        this.yfl = yfl;
    }

    public void setZkfl(String zkfl) {
        this.zkfl = zkfl;
    }


    /**
     * Leaves all five fields null until the setters fill them.
     */
    public CalculatorFundInfo() {
    }


    public static final Parcelable.Creator<CalculatorFundInfo> CREATOR = new Parcelable.Creator<CalculatorFundInfo>() {
        @Override
        public CalculatorFundInfo createFromParcel(Parcel source) {
            return new CalculatorFundInfo(source);
        }

        @Override
        public CalculatorFundInfo[] newArray(int size) {
            return new CalculatorFundInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order jjdm, jjjc, clrq, yfl, zkfl must equal the read order in the Parcel
        // constructor. All five are Strings, so a reordering compiles and runs but hands each
        // value to the wrong field.
        dest.writeString(this.jjdm);
        dest.writeString(this.jjjc);
        dest.writeString(this.clrq);
        dest.writeString(this.yfl);
        dest.writeString(this.zkfl);
    }

    protected CalculatorFundInfo(Parcel in) {
        this.jjdm = in.readString();
        this.jjjc = in.readString();
        this.clrq = in.readString();
        this.yfl = in.readString();
        this.zkfl = in.readString();
    }
}
