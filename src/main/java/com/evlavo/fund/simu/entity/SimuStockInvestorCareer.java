/*
 * Holds one past-institution entry for a person as six strings that move between Android
 * components through a Parcel. writeToParcel and the Parcel constructor form a pair, so they must
 * write and read the fields in the same order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuStockInvestorCareer implements Parcelable {
    private String rzrq;
    private String lrrq;
    private String jgdm;
    private String jgjc;
    private String zhiwu;
    private String rydm;

    public String getRzrq() {
        return rzrq;
    }

    public String getLrrq() {
        return lrrq;
    }

    public String getJgdm() {
        return jgdm;
    }

    public String getJgjc() {
        return jgjc;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public String getRydm() {
        return rydm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and reads back as null.
        dest.writeString(this.rzrq);
        dest.writeString(this.lrrq);
        dest.writeString(this.jgdm);
        dest.writeString(this.jgjc);
        dest.writeString(this.zhiwu);
        dest.writeString(this.rydm);
    }

    public static final Parcelable.Creator<SimuStockInvestorCareer> CREATOR = new Parcelable.Creator<SimuStockInvestorCareer>() {
        @Override
        public SimuStockInvestorCareer createFromParcel(Parcel source) {
            return new SimuStockInvestorCareer(source);
        }

        @Override
        public SimuStockInvestorCareer[] newArray(int size) {
            return new SimuStockInvestorCareer[size];
        }
    };

    /**
     * This is the only declared constructor and there are no setters, so this is the one place the
     * shown code assigns the fields.
     */
    protected SimuStockInvestorCareer(Parcel in) {
        this.rzrq = in.readString();
        this.lrrq = in.readString();
        this.jgdm = in.readString();
        this.jgjc = in.readString();
        this.zhiwu = in.readString();
        this.rydm = in.readString();
    }
}
