/*
 * Holds one fund row as plain strings plus a boolean flag, and lets Android pass it between
 * components as a Parcelable. The no-argument constructor leaves every field null except
 * isHaveLocation, which starts at "1". writeToParcel and the Parcel constructor must move the same
 * ten values in the same order, or the CREATOR will not rebuild an equal object.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmManagerDetailsFundItem implements Parcelable {

    private String fundCode;
    private String fundName;
    private String jjjz;
    private String jzrq;
    private String hb1n;
    private String sfzs;
    private String nhsyl;
    private String nhbdl;
    private String isHaveLocation = "1";//是否有历史净值的标识
    private boolean isqj;

    public String getSfzs() {
        return sfzs;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }


    public String getJjjz() {
        return jjjz;
    }

    public String getJzrq() {
        return jzrq;
    }

    public String getHb1n() {
        return hb1n;
    }

    public boolean isIsqj() {
        return isqj;
    }

    public String getNhsyl() {
        return nhsyl;
    }

    public String getNhbdl() {
        return nhbdl;
    }

    public String getIsHaveLocation() {
        return isHaveLocation;
    }

    /**
     * The class has no setters, so an object built here keeps every field except isHaveLocation
     * null; the only other path in this class that fills the fields is the Parcel constructor.
     */
    public SmManagerDetailsFundItem() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.jjjz);
        dest.writeString(this.jzrq);
        dest.writeString(this.hb1n);
        // The boolean goes in as one byte, 1 for true and 0 for false. It sits between hb1n and
        // sfzs rather than at the end of the field list, and the reader must take it at that same
        // position.
        dest.writeByte(this.isqj ? (byte) 1 : (byte) 0);
        dest.writeString(this.sfzs);
        dest.writeString(this.nhsyl);
        dest.writeString(this.nhbdl);
        dest.writeString(this.isHaveLocation);
    }

    protected SmManagerDetailsFundItem(Parcel in) {
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.jjjz = in.readString();
        this.jzrq = in.readString();
        this.hb1n = in.readString();
        // Any non-zero byte reads back as true, so the 1 that writeToParcel writes for true gives
        // isqj true again.
        this.isqj = in.readByte() != 0;
        this.sfzs = in.readString();
        this.nhsyl = in.readString();
        this.nhbdl = in.readString();
        // Restores whatever was written, so a null isHaveLocation stays null and the "1" starting
        // value does not come back.
        this.isHaveLocation = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmManagerDetailsFundItem> CREATOR = new Creator<SmManagerDetailsFundItem>() {
        @Override
        public SmManagerDetailsFundItem createFromParcel(Parcel source) {
            return new SmManagerDetailsFundItem(source);
        }

        @Override
        public SmManagerDetailsFundItem[] newArray(int size) {
            return new SmManagerDetailsFundItem[size];
        }
    };
}
