/*
 * One row of the list held by SmMgrRankResult, with eleven string fields, getters only, and
 * Parcelable support. The eleven values are written and read back in declaration order. A new
 * field has to go at the same position in both writeToParcel and the Parcel constructor, or every
 * value after it lands in the wrong field.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmMgrRankItem implements Parcelable {

    private String ryxm;
    private String rydm;
    private String cynx;
    private String cypjhb;
    private String jjjlly;
    private String ryxb;
    private String zpdz;
    private String jjjcscclzyjj;
    private String jjdmscclzyjj;
    private String hb1nscclzyjj;
    private String showvalue;

    public String getRyxm() {
        return ryxm;
    }

    public String getRydm() {
        return rydm;
    }

    public String getCynx() {
        return cynx;
    }

    public String getCypjhb() {
        return cypjhb;
    }

    public String getJjjlly() {
        return jjjlly;
    }

    public String getRyxb() {
        return ryxb;
    }

    public String getZpdz() {
        return zpdz;
    }

    public String getJjjcscclzyjj() {
        return jjjcscclzyjj;
    }

    public String getJjdmscclzyjj() {
        return jjdmscclzyjj;
    }

    public String getHb1nscclzyjj() {
        return hb1nscclzyjj;
    }


    public String getShowvalue() {
        return showvalue;
    }

    /**
     * No setters exist, so an object from this constructor keeps all eleven fields null; values
     * come in only through the Parcel constructor in this class.
     */
    public SmMgrRankItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All entries are strings, so a null field is written as a null string and reads back as
        // null rather than as empty text.
        dest.writeString(this.ryxm);
        dest.writeString(this.rydm);
        dest.writeString(this.cynx);
        dest.writeString(this.cypjhb);
        dest.writeString(this.jjjlly);
        dest.writeString(this.ryxb);
        dest.writeString(this.zpdz);
        dest.writeString(this.jjjcscclzyjj);
        dest.writeString(this.jjdmscclzyjj);
        dest.writeString(this.hb1nscclzyjj);
        dest.writeString(this.showvalue);
    }

    protected SmMgrRankItem(Parcel in) {
        this.ryxm = in.readString();
        this.rydm = in.readString();
        this.cynx = in.readString();
        this.cypjhb = in.readString();
        this.jjjlly = in.readString();
        this.ryxb = in.readString();
        this.zpdz = in.readString();
        this.jjjcscclzyjj = in.readString();
        this.jjdmscclzyjj = in.readString();
        this.hb1nscclzyjj = in.readString();
        // showvalue is read last because it was written last; reading out of step would shift the
        // values into the wrong fields.
        this.showvalue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmMgrRankItem> CREATOR = new Creator<SmMgrRankItem>() {
        @Override
        public SmMgrRankItem createFromParcel(Parcel source) {
            return new SmMgrRankItem(source);
        }

        @Override
        public SmMgrRankItem[] newArray(int size) {
            return new SmMgrRankItem[size];
        }
    };
}
