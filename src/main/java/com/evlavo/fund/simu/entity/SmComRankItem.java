/*
 * One ranking row of twelve strings, exposed through getters and parcelled. writeToParcel and the
 * Parcel constructor move the fields in declaration order, and SmComRankResult rebuilds its list
 * of rows through this class's CREATOR. There are no setters, so inside this class only the Parcel
 * constructor assigns the fields.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmComRankItem implements Parcelable {
    /**
     * Every field is a String, so no conversion or validation of any value happens in this class.
     */
    private String ryxm;
    private String rydm;
    private String jgdm;
    private String jgmc;
    private String jgjc;
    private String jgpy;
    private String clrq;
    private String dqdm;
    private String jjdmscclzyjj;
    private String hb1nscclzyjj;
    private String jjjcscclzyjj;
    private String jqpyscclzyjj;

    public String getRyxm() {
        return ryxm;
    }

    public String getRydm() {
        return rydm;
    }

    public String getJgdm() {
        return jgdm;
    }

    public String getJgmc() {
        return jgmc;
    }

    public String getJgjc() {
        return jgjc;
    }

    public String getJgpy() {
        return jgpy;
    }

    public String getClrq() {
        return clrq;
    }

    public String getDqdm() {
        return dqdm;
    }

    public String getJjdmscclzyjj() {
        return jjdmscclzyjj;
    }

    public String getHb1nscclzyjj() {
        return hb1nscclzyjj;
    }

    public String getJjjcscclzyjj() {
        return jjjcscclzyjj;
    }

    public String getJqpyscclzyjj() {
        return jqpyscclzyjj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ryxm);
        dest.writeString(this.rydm);
        dest.writeString(this.jgdm);
        dest.writeString(this.jgmc);
        dest.writeString(this.jgjc);
        dest.writeString(this.jgpy);
        dest.writeString(this.clrq);
        dest.writeString(this.dqdm);
        dest.writeString(this.jjdmscclzyjj);
        dest.writeString(this.hb1nscclzyjj);
        dest.writeString(this.jjjcscclzyjj);
        dest.writeString(this.jqpyscclzyjj);
    }

    public SmComRankItem() {
    }

    /**
     * Reads back in declaration order, the same sequence writeToParcel uses.
     */
    protected SmComRankItem(Parcel in) {
        this.ryxm = in.readString();
        this.rydm = in.readString();
        this.jgdm = in.readString();
        this.jgmc = in.readString();
        this.jgjc = in.readString();
        this.jgpy = in.readString();
        this.clrq = in.readString();
        this.dqdm = in.readString();
        this.jjdmscclzyjj = in.readString();
        this.hb1nscclzyjj = in.readString();
        this.jjjcscclzyjj = in.readString();
        this.jqpyscclzyjj = in.readString();
    }

    /**
     * SmComRankResult passes this CREATOR to createTypedArrayList to rebuild its rows.
     */
    public static final Creator<SmComRankItem> CREATOR = new Creator<SmComRankItem>() {
        @Override
        public SmComRankItem createFromParcel(Parcel source) {
            return new SmComRankItem(source);
        }

        @Override
        public SmComRankItem[] newArray(int size) {
            return new SmComRankItem[size];
        }
    };
}
