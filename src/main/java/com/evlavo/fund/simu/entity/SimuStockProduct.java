/*
 * Holds one fund product's display data, mostly strings plus a string array and two booleans, and
 * moves it between Android components through a Parcel. url and the three *Title fields have
 * setters and can change after creation; every other field is assigned only by the Parcel
 * constructor. writeToParcel and that constructor must agree field by field on both order and
 * type.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

public class SimuStockProduct implements Parcelable {
    private String jjdm;
    private String jjmc;
    private String jjjc;
    private String cxqx; //存续期限
    private String ljztzje; // 累计总投资金
    private String jgjc; // 机构简称
    private String hmdp;
    private String tjqsrq;
    private String xqy;
    private String[] bq; //标签
    private String jjjj; // 基金简介
    private String url;
    private String cxqxTitle;
    private String ljztzjeTitle;
    private String jgjcTitle;
    private String qysr;
    private String qyzr;
    /**
     * ishw and smjyzt each travel through the Parcel as one byte: 1 for true, 0 for false.
     */
    private boolean ishw;
    private String mjzt;
    private String tzfx;
    private boolean smjyzt;

    public String getQysr() {
        return qysr;
    }

    public String getQyzr() {
        return qyzr;
    }

    public boolean isIshw() {
        return ishw;
    }

    public String getMjzt() {
        return mjzt;
    }

    public String getTzfx() {
        return tzfx;
    }

    public boolean isSmjyzt() {
        return smjyzt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCxqxTitle() {
        return cxqxTitle;
    }

    public void setCxqxTitle(String cxqxTitle) {
        this.cxqxTitle = cxqxTitle;
    }

    public String getLjztzjeTitle() {
        return ljztzjeTitle;
    }

    public void setLjztzjeTitle(String ljztzjeTitle) {
        this.ljztzjeTitle = ljztzjeTitle;
    }

    public String getJgjcTitle() {
        return jgjcTitle;
    }

    public void setJgjcTitle(String jgjcTitle) {
        this.jgjcTitle = jgjcTitle;
    }

    /**
     * 基金代码
     */
    public String getJjdm() {
        return jjdm;
    }

    /**
     * 基金名称，为空时取基金简称
     */
    public String getJjmc() {
        // Falls back to getJjjc when StringUtils.isEmpty(jjmc) is true, so an empty jjmc with jjjc
        // "ABC" yields "ABC". writeToParcel still stores the raw jjmc, not this fallback.
        return StringUtils.isEmpty(jjmc) ? getJjjc() : jjmc;
    }

    /**
     * 基金简称
     */
    public String getJjjc() {
        return jjjc;
    }

    /**
     * 存续期限
     */
    public String getCxqx() {
        return cxqx;
    }

    /**
     * 累积总投资金
     */
    public String getLjztzje() {
        return ljztzje;
    }

    /**
     * 机构简称
     */
    public String getJgjc() {
        return jgjc;
    }

    public String getHmdp() {
        return hmdp;
    }

    public String getTjqsrq() {
        return tjqsrq;
    }

    public String getXqy() {
        return xqy;
    }

    /**
     * 基金标签
     */
    public String[] getBq() {
        // Returns the stored array itself, so a caller that edits an element changes this object's
        // state.
        return bq;
    }

    /**
     * 基金简介
     */
    public String getJjjj() {
        return jjjj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jjdm);
        dest.writeString(this.jjmc);
        dest.writeString(this.jjjc);
        dest.writeString(this.cxqx);
        dest.writeString(this.ljztzje);
        dest.writeString(this.jgjc);
        dest.writeString(this.hmdp);
        dest.writeString(this.tjqsrq);
        dest.writeString(this.xqy);
        // writeStringArray records the length before the elements, and a null array round-trips as
        // null.
        dest.writeStringArray(this.bq);
        dest.writeString(this.jjjj);
        dest.writeString(this.url);
        dest.writeString(this.cxqxTitle);
        dest.writeString(this.ljztzjeTitle);
        dest.writeString(this.jgjcTitle);
        // smjyzt is written here, between jgjcTitle and qysr, not at its place in the field list.
        // The constructor reads it at this same position, and moving either side would shift every
        // later field.
        dest.writeByte(this.smjyzt ? (byte) 1 : (byte) 0);
        dest.writeString(this.qysr);
        dest.writeString(this.qyzr);
        dest.writeByte(this.ishw ? (byte) 1 : (byte) 0);
        dest.writeString(this.mjzt);
        dest.writeString(this.tzfx);
    }

    public SimuStockProduct() {
    }

    public static final Parcelable.Creator<SimuStockProduct> CREATOR = new Parcelable.Creator<SimuStockProduct>() {
        @Override
        public SimuStockProduct createFromParcel(Parcel source) {
            return new SimuStockProduct(source);
        }

        @Override
        public SimuStockProduct[] newArray(int size) {
            return new SimuStockProduct[size];
        }
    };

    protected SimuStockProduct(Parcel in) {
        this.jjdm = in.readString();
        this.jjmc = in.readString();
        this.jjjc = in.readString();
        this.cxqx = in.readString();
        this.ljztzje = in.readString();
        this.jgjc = in.readString();
        this.hmdp = in.readString();
        this.tjqsrq = in.readString();
        this.xqy = in.readString();
        // createStringArray allocates a new array from the stored length, matching
        // writeStringArray above.
        this.bq = in.createStringArray();
        this.jjjj = in.readString();
        this.url = in.readString();
        this.cxqxTitle = in.readString();
        this.ljztzjeTitle = in.readString();
        this.jgjcTitle = in.readString();
        // Any non-zero byte reads as true, which undoes the 1 or 0 written above.
        this.smjyzt = in.readByte() != 0;
        this.qysr = in.readString();
        this.qyzr = in.readString();
        this.ishw = in.readByte() != 0;
        this.mjzt = in.readString();
        this.tzfx = in.readString();
    }
}
