/*
 * Describes one row of a fund ranking: codes, names and a set of figures kept as strings, plus the
 * integer xunan and the isqj text. Every field has a getter, but only xunan has a setter, so
 * within this class all other values are assigned only by the Parcel constructor. writeToParcel
 * and that constructor share one layout: 15 strings, then xunan as an int, then isqj as the last
 * string. SmFundRankData relies on this layout through CREATOR when it parcels a list of rows.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmFundRankItem implements Parcelable {
    private String fundCode;
    private String fundName;
    private String managerCode;
    private String managerName;
    private String netValue;
    private String jjjzStr;
    private String convert;
    private String netValueDate;
    private String hb1y;
    private String hb3y;
    private String hb6y;
    private String hb1n;
    private String hb3n;
    private String hbcl;
    private String hbjn;
    private int xunan;
    private String isqj;

    public String getManagerCode() {
        return managerCode;
    }

    /**
     * Returns the isqj field despite the different getter name; search for isqj to trace where the
     * value is written and read.
     */
    public String getSfqj() {
        return isqj;
    }

    public String getManagerName() {
        return managerName;
    }


    public String getHbcl() {
        return hbcl;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public String getNetValue() {
        return netValue;
    }

    public String getJjjzStr() {
        return jjjzStr;
    }

    public String getConvert() {
        return convert;
    }

    public String getNetValueDate() {
        return netValueDate;
    }

    public String getHb1y() {
        return hb1y;
    }

    public String getHb3y() {
        return hb3y;
    }

    public String getHb6y() {
        return hb6y;
    }

    public String getHb1n() {
        return hb1n;
    }

    public String getHb3n() {
        return hb3n;
    }

    public String getHbjn() {
        return hbjn;
    }

    public int getXunan() {
        return xunan;
    }

    /**
     * The only mutator in this class, so xunan is the one value callers can change after an item
     * is built.
     */
    public void setXunan(int xunan) {
        this.xunan = xunan;
    }

    public SmFundRankItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.managerCode);
        dest.writeString(this.managerName);
        dest.writeString(this.netValue);
        dest.writeString(this.jjjzStr);
        dest.writeString(this.convert);
        dest.writeString(this.netValueDate);
        dest.writeString(this.hb1y);
        dest.writeString(this.hb3y);
        dest.writeString(this.hb6y);
        dest.writeString(this.hb1n);
        dest.writeString(this.hb3n);
        dest.writeString(this.hbcl);
        dest.writeString(this.hbjn);
        // The int must stay between hbjn and isqj on both sides. If the reader took isqj before
        // xunan, it would read the int's bytes as part of a string, garbling both isqj and xunan.
        dest.writeInt(this.xunan);
        dest.writeString(this.isqj);
    }

    protected SmFundRankItem(Parcel in) {
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.managerCode = in.readString();
        this.managerName = in.readString();
        this.netValue = in.readString();
        this.jjjzStr = in.readString();
        this.convert = in.readString();
        this.netValueDate = in.readString();
        this.hb1y = in.readString();
        this.hb3y = in.readString();
        this.hb6y = in.readString();
        this.hb1n = in.readString();
        this.hb3n = in.readString();
        this.hbcl = in.readString();
        this.hbjn = in.readString();
        // Mirrors the write side: xunan is read as the 16th value, after the 15 strings and before
        // isqj.
        this.xunan = in.readInt();
        this.isqj = in.readString();
    }

    public static final Creator<SmFundRankItem> CREATOR = new Creator<SmFundRankItem>() {
        @Override
        public SmFundRankItem createFromParcel(Parcel source) {
            return new SmFundRankItem(source);
        }

        @Override
        public SmFundRankItem[] newArray(int size) {
            return new SmFundRankItem[size];
        }
    };
}
