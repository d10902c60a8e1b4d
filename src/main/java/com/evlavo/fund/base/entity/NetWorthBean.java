/*
 * Holds one fund's row as plain strings with getters and setters, plus an int, a checked flag and
 * a second grade field. Only a few values are interpreted here: isHasBuy, isHmtj and isDthj test
 * for the string "1", and isFenge tests the type code against "4" and "7". Parceling writes the
 * whole object as one Serializable, so parcels and Java serialization carry the same fields.
 */
package com.evlavo.fund.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One fund's latest net worth row (lists, watchlist, detail headers): code, names, type (jjfl), the
 * net value of a date, the day's estimate, the money-fund yields (wfsy, qrsy) and the period returns
 * (hb*). Passed between pages both as Serializable and as Parcelable.
 */
public class NetWorthBean implements Serializable, Parcelable {
    /**
     * Each String field is null until set, and none of them is parsed in this class.
     */
    private String jjdm;
    private String jjmc;
    /**
     * isFenge reads this field; the two-argument constructor leaves it null, which isFenge treats
     * as neither code.
     */
    private String jjfl;
    private String jzrq;
    private String jjjz;
    private String gzzf;
    private String gzjz;
    private String gzrq;
    private String wfsy;
    private String qrsy;
    private String hbtjyl;
    private String hbjn;
    private String hbdr;
    private String hb1y;
    private String hb3y;
    private String hb6y;
    private String hb1n;
    private String hb3n;
    private String hb5n;
    private String hbsince_day;
    /**
     * isHasBuy is true only for exactly "1"; null, "0" or " 1" give false.
     */
    private String hasbuy;
    private String xuanTime;
    /**
     * Read by isHmtj with the same exact-"1" rule.
     */
    private String hmtj;
    private String jzplfs;
    /**
     * Read by isDthj with the same exact-"1" rule.
     */
    private String dthj;
    private String dqrq;
    private String danWei;
    /**
     * The one numeric field; 0 when never set.
     */
    private int xunan;
    /** Ticked in an edit list. */
    public boolean isCheck;

    /**
     * Leaves every field at its default, for code that fills the bean through setters.
     */
    public NetWorthBean() {
    }

    /** A fund known only by name and code (a holding added to the watchlist), with its type. */
    public NetWorthBean(String jjmc, String jjdm, String jjfl) {
        this.jjmc = jjmc;
        this.jjdm = jjdm;
        this.jjfl = jjfl;
    }

    public String getJjdm() {
        return jjdm;
    }

    public void setJjdm(String jjdm) {
        this.jjdm = jjdm;
    }

    public String getJjmc() {
        return jjmc;
    }

    public void setJjmc(String jjmc) {
        this.jjmc = jjmc;
    }

    public String getJjfl() {
        return jjfl;
    }

    public void setJjfl(String jjfl) {
        this.jjfl = jjfl;
    }

    public String getJzrq() {
        return jzrq;
    }

    public void setJzrq(String jzrq) {
        this.jzrq = jzrq;
    }

    public String getJjjz() {
        return jjjz;
    }

    public void setJjjz(String jjjz) {
        this.jjjz = jjjz;
    }

    public String getGzzf() {
        return gzzf;
    }

    public void setGzzf(String gzzf) {
        this.gzzf = gzzf;
    }

    public String getGzjz() {
        return gzjz;
    }

    public void setGzjz(String gzjz) {
        this.gzjz = gzjz;
    }

    public String getGzrq() {
        return gzrq;
    }

    public void setGzrq(String gzrq) {
        this.gzrq = gzrq;
    }

    public String getWfsy() {
        return wfsy;
    }

    public void setWfsy(String wfsy) {
        this.wfsy = wfsy;
    }

    public String getQrsy() {
        return qrsy;
    }

    public void setQrsy(String qrsy) {
        this.qrsy = qrsy;
    }

    public String getHbtjyl() {
        return hbtjyl;
    }

    public void setHbtjyl(String hbtjyl) {
        this.hbtjyl = hbtjyl;
    }

    public String getHbjn() {
        return hbjn;
    }

    public void setHbjn(String hbjn) {
        this.hbjn = hbjn;
    }

    public String getHbdr() {
        return hbdr;
    }

    public void setHbdr(String hbdr) {
        this.hbdr = hbdr;
    }

    public String getHb1y() {
        return hb1y;
    }

    public void setHb1y(String hb1y) {
        this.hb1y = hb1y;
    }

    public String getHb3y() {
        return hb3y;
    }

    public void setHb3y(String hb3y) {
        this.hb3y = hb3y;
    }

    public String getHb6y() {
        return hb6y;
    }

    public void setHb6y(String hb6y) {
        this.hb6y = hb6y;
    }

    public String getHb1n() {
        return hb1n;
    }

    public void setHb1n(String hb1n) {
        this.hb1n = hb1n;
    }

    public String getHb3n() {
        return hb3n;
    }

    public void setHb3n(String hb3n) {
        this.hb3n = hb3n;
    }

    public String getHb5n() {
        return hb5n;
    }

    public void setHb5n(String hb5n) {
        this.hb5n = hb5n;
    }

    public String getHbsince_day() {
        return hbsince_day;
    }

    public void setHbsince_day(String hbsince_day) {
        this.hbsince_day = hbsince_day;
    }

    public String getHasbuy() {
        return hasbuy;
    }

    public void setHasbuy(String hasbuy) {
        this.hasbuy = hasbuy;
    }

    public String getXuanTime() {
        return xuanTime;
    }

    public void setXuanTime(String xuanTime) {
        this.xuanTime = xuanTime;
    }

    public String getHmtj() {
        return hmtj;
    }

    public void setHmtj(String hmtj) {
        this.hmtj = hmtj;
    }

    public String getJzplfs() {
        return jzplfs;
    }

    public void setJzplfs(String jzplfs) {
        this.jzplfs = jzplfs;
    }

    public String getDthj() {
        return dthj;
    }

    public void setDthj(String dthj) {
        this.dthj = dthj;
    }

    public String getDqrq() {
        return dqrq;
    }

    public void setDqrq(String dqrq) {
        this.dqrq = dqrq;
    }

    public String getDanWei() {
        return danWei;
    }

    public void setDanWei(String danWei) {
        this.danWei = danWei;
    }

    public int getXunan() {
        return xunan;
    }

    public void setXunan(int xunan) {
        this.xunan = xunan;
    }

    public boolean isHasBuy() {
        // The constant comes first so that a null hasbuy gives false instead of throwing.
        return "1".equals(hasbuy);
    }

    public boolean isHmtj() {
        return "1".equals(hmtj);
    }

    public boolean isDthj() {
        return "1".equals(dthj);
    }

    /** A money or wealth-management fund, shown with its ten-thousand-unit and seven-day yields. */
    public boolean isFenge() {
        // For example, jjfl "4" or "7" gives true; "04", "" or null give false.
        return "4".equals(jjfl) || "7".equals(jjfl);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object, isCheck and jjfl2 included, goes in as one Serializable, so a new
        // field needs no parcel code but must itself be serializable.
        dest.writeSerializable(this);
    }

    /**
     * CREATOR is the static entry Android looks up to rebuild a NetWorthBean from a parcel.
     */
    public static final Creator<NetWorthBean> CREATOR = new Creator<NetWorthBean>() {
        @Override
        public NetWorthBean createFromParcel(Parcel in) {
            // The reader gets a deserialized copy, not the sender's instance; the cast holds
            // because writeToParcel writes this object.
            return (NetWorthBean) in.readSerializable();
        }

        @Override
        public NetWorthBean[] newArray(int size) {
            return new NetWorthBean[size];
        }
    };

    /** A fund known only by name and code (a PK history or recommended fund). */
    public NetWorthBean(String jjmc, String jjdm) {
        // Passes a null type, so isFenge is false for such a fund.
        this(jjmc, jjdm, null);
    }

    /** A second grade of the fund (the PK page keeps the product's star rating here). */
    private String jjfl2;

    /**
     * Kept apart from jjfl, so isFenge does not look at it.
     */
    public String getJjfl2() {
        return jjfl2;
    }

    public void setJjfl2(String jjfl2) {
        this.jjfl2 = jjfl2;
    }
}
