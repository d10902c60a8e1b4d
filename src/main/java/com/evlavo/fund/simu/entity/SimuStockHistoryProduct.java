/*
 * Holds one historical product row: fund code, name, short name, duration, founding date and
 * fundraising status name, all as strings. The six fields are written in declaration order and
 * read back in the same order. Its only declared constructor takes a Parcel, and it has getters
 * only.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuStockHistoryProduct implements Parcelable {
    public static final Creator<SimuStockHistoryProduct> CREATOR = new Creator<SimuStockHistoryProduct>() {
        @Override
        public SimuStockHistoryProduct createFromParcel(Parcel source) {
            return new SimuStockHistoryProduct(source);
        }

        @Override
        public SimuStockHistoryProduct[] newArray(int size) {
            return new SimuStockHistoryProduct[size];
        }
    };
    private String jjdm;//基金代码
    private String jjmc;//产品名称
    private String jjjc;//产品简称
    private String cxqx;//存续期限
    private String clrq;//成立日期
    private String mjztname;//募集状态

    public String getJjdm() {
        return jjdm;
    }

    public String getJjmc() {
        return jjmc;
    }

    public String getJjjc() {
        return jjjc;
    }

    public String getCxqx() {
        return cxqx;
    }

    public String getClrq() {
        return clrq;
    }

    public String getMjztname() {
        return mjztname;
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
        dest.writeString(this.clrq);
        dest.writeString(this.mjztname);
    }

    /**
     * Must read in the same order writeToParcel writes, jjdm first and mjztname last; otherwise
     * later values land in the wrong fields.
     */
    protected SimuStockHistoryProduct(Parcel in) {
        this.jjdm = in.readString();
        this.jjmc = in.readString();
        this.jjjc = in.readString();
        this.cxqx = in.readString();
        this.clrq = in.readString();
        this.mjztname = in.readString();
    }
}
