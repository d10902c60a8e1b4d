/*
 * Holds the basic-facts reply as seventeen text fields read through plain getters, and lets the
 * whole object travel between Android components as a Parcelable. writeToParcel writes the fields
 * in declaration order and the Parcel constructor reads them back in that same order, so the two
 * lists have to change together. CREATOR is how Android rebuilds the object, and it simply calls
 * that constructor.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * A private fund's basic facts (SIMU_V646_DETAIL): name, type, state, record number, set-up date, closed period, custodian bank, manager company, risk level and the units its values are given in.
 */
public class SimuBasicInfoBody extends AbsNormalBody implements Parcelable {
    /**
     * Every field is text as received, dates and units included; nothing in this class parses or
     * checks them, so null or empty values reach the getters unchanged.
     */
    private String jjmc;
    private String fundType;
    private String jjzt;
    private String babh;
    private String clrq;
    private String fbqx;
    private String zfbq;
    private String qxsm;
    private String tgyh;
    private String jgdm;
    private String jgjc;
    private String jgxs;
    private String fxrm;
    private String hmfx;
    private String hbdw;
    private String jzdw;
    private String zzxc;

    public String getJjmc() {
        return jjmc;
    }

    public String getFundType() {
        return fundType;
    }

    public String getJjzt() {
        return jjzt;
    }

    public String getBabh() {
        return babh;
    }

    public String getClrq() {
        return clrq;
    }

    public String getFbqx() {
        return fbqx;
    }

    public String getZfbq() {
        return zfbq;
    }

    public String getQxsm() {
        return qxsm;
    }

    public String getTgyh() {
        return tgyh;
    }

    public String getJgdm() {
        return jgdm;
    }

    public String getJgjc() {
        return jgjc;
    }

    public String getJgxs() {
        return jgxs;
    }

    public String getFxrm() {
        return fxrm;
    }

    public String getHmfx() {
        return hmfx;
    }

    public String getHbdw() {
        return hbdw;
    }

    public String getJzdw() {
        return jzdw;
    }

    public String getZzxc() {
        return zzxc;
    }

    /**
     * Leaves every field null; there are no setters, so within this class only the Parcel
     * constructor assigns them.
     */
    public SimuBasicInfoBody() {
    }

    /** The page hands the basic facts to FragSMFundBasicInfo in its arguments (IT_ENTITY). */
    protected SimuBasicInfoBody(Parcel in) {
        // Reads seventeen strings in exactly the order writeToParcel wrote them. If zfbq were
        // dropped from this list alone, qxsm would receive the zfbq text and each later field
        // would be shifted by one.
        jjmc = in.readString();
        fundType = in.readString();
        jjzt = in.readString();
        babh = in.readString();
        clrq = in.readString();
        fbqx = in.readString();
        zfbq = in.readString();
        qxsm = in.readString();
        tgyh = in.readString();
        jgdm = in.readString();
        jgjc = in.readString();
        jgxs = in.readString();
        fxrm = in.readString();
        hmfx = in.readString();
        hbdw = in.readString();
        jzdw = in.readString();
        zzxc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor expects; a null field is written as a
        // null string and read back as null.
        dest.writeString(jjmc);
        dest.writeString(fundType);
        dest.writeString(jjzt);
        dest.writeString(babh);
        dest.writeString(clrq);
        dest.writeString(fbqx);
        dest.writeString(zfbq);
        dest.writeString(qxsm);
        dest.writeString(tgyh);
        dest.writeString(jgdm);
        dest.writeString(jgjc);
        dest.writeString(jgxs);
        dest.writeString(fxrm);
        dest.writeString(hmfx);
        dest.writeString(hbdw);
        dest.writeString(jzdw);
        dest.writeString(zzxc);
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written and no file descriptors are carried.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<SimuBasicInfoBody> CREATOR = new Creator<SimuBasicInfoBody>() {
        @Override
        public SimuBasicInfoBody createFromParcel(Parcel in) {
            return new SimuBasicInfoBody(in);
        }

        @Override
        public SimuBasicInfoBody[] newArray(int size) {
            return new SimuBasicInfoBody[size];
        }
    };
}
