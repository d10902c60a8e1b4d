/*
 * Holds one rank entry as twelve strings and parcels them so a list of entries can travel inside
 * SmTopRankHome. writeToParcel and the Parcel constructor handle the fields in the same fixed
 * order, with hmdp last even though its getter comes first, so new fields must be added at
 * matching positions on both sides. Most fields have setters for in-place edits, while hmdp,
 * syzdColor and isqj have getters only.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 总榜数据项
 */
public class SmTopRank implements Parcelable {

    /**
     * None of these values is parsed here; each is stored and parcelled as the raw string it was
     * given.
     */
    private String jjdm;     //基金代码
    private String jjjc;
    private String ryxm;
    private String jjjlTitle;
    private String jzzd;
    private String jzzdTitle;
    private String jzrq;
    private String syzd;
    private String syzdTitle;
    private String syzdColor;
    private String isqj;
    private String hmdp;

    public String getHmdp() {
        return hmdp;
    }

    public String getJjdm() {
        return jjdm;
    }

    public void setJjdm(String jjdm) {
        this.jjdm = jjdm;
    }

    public String getJjjc() {
        return jjjc;
    }

    public void setJjjc(String jjjc) {
        this.jjjc = jjjc;
    }

    public String getRyxm() {
        return ryxm;
    }

    public void setRyxm(String ryxm) {
        this.ryxm = ryxm;
    }

    public String getJjjlTitle() {
        return jjjlTitle;
    }

    /**
     * The parameter name differs from the field, but the value lands in jjjlTitle.
     */
    public void setJjjlTitle(String jgjjjlTitle) {
        this.jjjlTitle = jgjjjlTitle;
    }

    public String getJzzd() {
        return jzzd;
    }

    public void setJzzd(String jzzd) {
        this.jzzd = jzzd;
    }

    public String getJzzdTitle() {
        return jzzdTitle;
    }

    public void setJzzdTitle(String jzzdTitle) {
        this.jzzdTitle = jzzdTitle;
    }

    public String getJzrq() {
        return jzrq;
    }

    public void setJzrq(String jzrq) {
        this.jzrq = jzrq;
    }

    public String getSyzd() {
        return syzd;
    }

    public void setSyzd(String syzd) {
        this.syzd = syzd;
    }

    public String getSyzdTitle() {
        return syzdTitle;
    }

    public void setSyzdTitle(String syzdTitle) {
        this.syzdTitle = syzdTitle;
    }

    public String getSyzdColor() {
        return syzdColor;
    }

    public String getIsqj() {
        return isqj;
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public SmTopRank() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jjdm);
        dest.writeString(this.jjjc);
        dest.writeString(this.ryxm);
        dest.writeString(this.jjjlTitle);
        dest.writeString(this.jzzd);
        dest.writeString(this.jzzdTitle);
        dest.writeString(this.jzrq);
        dest.writeString(this.syzd);
        dest.writeString(this.syzdTitle);
        dest.writeString(this.syzdColor);
        dest.writeString(this.isqj);
        // Written last, so the constructor must read it last; moving it up to sit beside its
        // getter on only one side would shift every field after it.
        dest.writeString(this.hmdp);
    }

    protected SmTopRank(Parcel in) {
        this.jjdm = in.readString();
        this.jjjc = in.readString();
        this.ryxm = in.readString();
        this.jjjlTitle = in.readString();
        this.jzzd = in.readString();
        this.jzzdTitle = in.readString();
        this.jzrq = in.readString();
        this.syzd = in.readString();
        this.syzdTitle = in.readString();
        this.syzdColor = in.readString();
        this.isqj = in.readString();
        this.hmdp = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmTopRank> CREATOR = new Creator<SmTopRank>() {
        @Override
        public SmTopRank createFromParcel(Parcel source) {
            return new SmTopRank(source);
        }

        @Override
        public SmTopRank[] newArray(int size) {
            return new SmTopRank[size];
        }
    };
}
