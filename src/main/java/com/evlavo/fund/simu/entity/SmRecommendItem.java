/*
 * Holds one recommended item as seven String fields and an int selectFlag. It can be built empty,
 * from jjdm and jjjc alone, or from a Parcel. writeToParcel emits the eight fields in declaration
 * order and the Parcel constructor reads them back in that same order, so the two must stay
 * aligned.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmRecommendItem implements Parcelable{
    private String jjdm;
    private String jjjc;
    private String jjfl;
    private String jjjz;//单位净值
    private String syzd;//产品收益涨跌
    private String syzdTitle;
    private String jzrq;//净值日期
    /**
     * Plain int with no range enforced here. It is parcelled with writeInt and stays 0 when the
     * item is built by either public constructor.
     */
    private int selectFlag;
    public String getJzrq() {
        return jzrq;
    }

    /**
     * Leaves every other String field null and selectFlag at 0.
     */
    public SmRecommendItem(String jjdm, String jjjc) {
        this.jjdm = jjdm;
        this.jjjc = jjjc;
    }

    public String getJjdm() {
        return jjdm;
    }

    public String getJjfl() {
        return jjfl;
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
    public String getJjjz() {
        return jjjz;
    }
    public String getSyzd() {
        return syzd;
    }
    /**
     * Despite its name, this setter stores into syzd, and no setter is named after syzd itself.
     */
    public void setHb1y(String hb1y) {
        this.syzd = hb1y;
    }

    public void setJjfl(String jjfl) {
        this.jjfl = jjfl;
    }

    public String getSyzdTitle() {
        return syzdTitle;
    }

    public int getSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(int selectFlag) {
        this.selectFlag = selectFlag;
    }

    public SmRecommendItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jjdm);
        dest.writeString(this.jjjc);
        dest.writeString(this.jjfl);
        dest.writeString(this.jjjz);
        dest.writeString(this.syzd);
        dest.writeString(this.syzdTitle);
        dest.writeString(this.jzrq);
        // selectFlag is written last, so the constructor reads it with readInt after all seven
        // strings.
        dest.writeInt(this.selectFlag);
    }

    protected SmRecommendItem(Parcel in) {
        this.jjdm = in.readString();
        this.jjjc = in.readString();
        this.jjfl = in.readString();
        this.jjjz = in.readString();
        this.syzd = in.readString();
        this.syzdTitle = in.readString();
        this.jzrq = in.readString();
        this.selectFlag = in.readInt();
    }

    public static final Creator<SmRecommendItem> CREATOR = new Creator<SmRecommendItem>() {
        @Override
        public SmRecommendItem createFromParcel(Parcel source) {
            return new SmRecommendItem(source);
        }

        @Override
        public SmRecommendItem[] newArray(int size) {
            return new SmRecommendItem[size];
        }
    };
}
