/*
 * Holds one featured product as thirty string fields, each with a getter and none with a setter,
 * so nothing in this class assigns them outside the Parcel constructor. The javadoc sample shows
 * the shape of the source data, where dates, net values and percentages all arrive as text.
 * Parcelable support writes the thirty fields in a fixed order and reads them back in that same
 * order through the protected constructor, which CREATOR calls.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 玩家精选项
 */

public class SimuBestItem implements Parcelable {
    /**
     * "jzrq":"2016-05-13",净值日期
     "isqsjh":"1",
     "syzslx":"1",1:净值型 2:收益型 3:收益分配型
     "hmdp":"48.1%",预期年化收益率
     "yjbjjz1":"",
     "tzfx":"公司在充分分析市场景气和流动性的前提下，通过安排和管理补偿基金的大额赎回，利用灵活多样的基金操作策略，结合市场趋势，采用量化投资、事件驱动等方法，采取稳健投资策略，以获得超越业绩比较基准的稳定收益，实现投资目标。",
     "label":"股权基金",
     "isqj":"0",
     "zfqjms":"",

     "yjbjjz":"上证国债指数",
     "jjjz":"1.1098",
     "jjdm":"S33367"
     "bjjzwa":"上证国债指数",
     "yjbjjz2":"",
     "lgstitle":"持有天数",
     "lgsvalue":"5"
     */
    private String jjdm;
    /**
     * Every field, including flag-like ones such as isNew, isqj and isqsjh, is a String, so an
     * absent value is null rather than false or 0, and callers compare text.
     */
    private String jjjc;
    private String jzrq;
    private String cxqx;
    private String tzqx;
    private String qysr;
    private String cplx;
    private String qyzr;
    private String tzcl;
    private String tzfx;
    private String jgmc;
    private String yjbjjz;
    private String jjjz;
    private String bjjzwa;
    private String jjzf;//近一个月涨幅
    private String zfqjms;
    private String isNew;
    private String cpfl;
    private String isqj;
    private String hmdp;
    private String jjjl;
    private String label;
    private String yjbjjz1;
    private String yjbjjz2;
    private String syzslx;
    private String isqsjh;
    private String tagType;
    private String depthReport;
    private String lgstitle;
    private String lgsvalue;

    public String getTagType() {
        return tagType;
    }

    public String getLabel() {
        return label;
    }

    public String getJjdm() {
        return jjdm;
    }

    public String getJjjc() {
        return jjjc;
    }

    public String getJjjl() {
        return jjjl;
    }

    public String getQysr() {
        return qysr;
    }

    public String getCplx() {
        return cplx;
    }

    public String getQyzr() {
        return qyzr;
    }

    public String getTzcl() {
        return tzcl;
    }

    public String getTzfx() {
        return tzfx;
    }



    public String getCxqx() {
        return cxqx;
    }

    public String getTzqx() {
        return tzqx;
    }

    /**
     * Per the sample, lgstitle and lgsvalue form a title/value pair ("持有天数" with "5"). They are
     * the last two values in the parcel.
     */
    public String getLgstitle() {
        return lgstitle;
    }

    public String getLgsvalue() {
        return lgsvalue;
    }

    public String getJgmc() {
        return jgmc;
    }

    public String getYjbjjz() {
        return yjbjjz;
    }

    public String getJjjz() {
        return jjjz;
    }

    public String getBjjzwa() {
        return bjjzwa;
    }

    public String getJzrq() {
        return jzrq;
    }

    public String getJjzf() {
        return jjzf;
    }

    public String getZfqjms() {
        return zfqjms;
    }

    public String getCpfl() {
        return cpfl;
    }

    public String getIsqj() {
        return isqj;
    }

    public String getHmdp() {
        return hmdp;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getYjbjjz1() {
        return yjbjjz1;
    }

    public String getYjbjjz2() {
        return yjbjjz2;
    }

    public String getSyzslx() {
        return syzslx;
    }

    public String getIsqsjh() {
        return isqsjh;
    }

    public String getDepthReport() {
        return depthReport;
    }

    /**
     * Leaves all thirty fields null.
     */
    public SimuBestItem() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are part of the written data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order differs from declaration order: qysr and qyzr come right after jjjc, jzrq
        // is written after jjjz, and cplx follows jjjl. The Parcel constructor mirrors this exact
        // sequence. Every field is a string, so a misordered read raises no error and just swaps
        // values between fields; edits must change both methods at the same position.
        dest.writeString(this.jjdm);
        dest.writeString(this.jjjc);
        dest.writeString(this.qysr);
        dest.writeString(this.qyzr);
        dest.writeString(this.tzcl);
        dest.writeString(this.tzfx);
        dest.writeString(this.cxqx);
        dest.writeString(this.tzqx);
        dest.writeString(this.jgmc);
        dest.writeString(this.yjbjjz);
        dest.writeString(this.jjjz);
        dest.writeString(this.jzrq);
        dest.writeString(this.jjzf);
        dest.writeString(this.zfqjms);
        dest.writeString(this.cpfl);
        dest.writeString(this.isqj);
        dest.writeString(this.hmdp);
        dest.writeString(this.jjjl);
        dest.writeString(this.cplx);
        dest.writeString(this.isNew);
        dest.writeString(this.bjjzwa);
        dest.writeString(this.label);
        dest.writeString(this.yjbjjz1);
        dest.writeString(this.yjbjjz2);
        dest.writeString(this.syzslx);
        dest.writeString(this.isqsjh);
        dest.writeString(this.tagType);
        dest.writeString(this.depthReport);
        dest.writeString(this.lgstitle);
        dest.writeString(this.lgsvalue);
    }

    /**
     * Reads the thirty strings back one for one in writeToParcel's order; a field written as null
     * is read back as null.
     */
    protected SimuBestItem(Parcel in) {
        this.jjdm = in.readString();
        this.jjjc = in.readString();
        this.qysr = in.readString();
        this.qyzr = in.readString();
        this.tzcl = in.readString();
        this.tzfx = in.readString();
        this.cxqx = in.readString();
        this.tzqx = in.readString();
        this.jgmc = in.readString();
        this.yjbjjz = in.readString();
        this.jjjz = in.readString();
        this.jzrq = in.readString();
        this.jjzf = in.readString();
        this.zfqjms = in.readString();
        this.cpfl = in.readString();
        this.isqj = in.readString();
        this.hmdp = in.readString();
        this.jjjl = in.readString();
        this.cplx = in.readString();
        this.isNew = in.readString();
        this.bjjzwa = in.readString();
        this.label = in.readString();
        this.yjbjjz1 = in.readString();
        this.yjbjjz2 = in.readString();
        this.syzslx = in.readString();
        this.isqsjh = in.readString();
        this.tagType = in.readString();
        this.depthReport = in.readString();
        this.lgstitle = in.readString();
        this.lgsvalue = in.readString();
    }

    /**
     * Android uses createFromParcel to rebuild items, as SimuBestBody does when restoring
     * resultList, and newArray to allocate arrays whose slots start null.
     */
    public static final Creator<SimuBestItem> CREATOR = new Creator<SimuBestItem>() {
        @Override
        public SimuBestItem createFromParcel(Parcel source) {
            return new SimuBestItem(source);
        }

        @Override
        public SimuBestItem[] newArray(int size) {
            return new SimuBestItem[size];
        }
    };
}
