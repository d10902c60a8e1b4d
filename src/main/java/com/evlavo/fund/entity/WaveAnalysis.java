/*
 * Parcelable holder of six read-only strings for one node: code, name, expected largest drop,
 * expected largest drawdown, expected break-even period and volatility. Values come only from the
 * Parcel constructor. With the empty constructor they stay null, since no setters exist.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WaveAnalysis implements Parcelable{

    private String zhdm;//节点代码
    private String zhdmmc;//节点名称
    private String zdhb1n;//预期最大跌幅
    private String zxhb1n;//预期最大回撤
    private String ysypj1n;//预计盈亏平衡周期
    private String bdl1n;//波动率(近1年数据)



    public String getZhdm() {
        return zhdm;
    }

    public String getZhdmmc() {
        return zhdmmc;
    }

    public String getZdhb1n() {
        return zdhb1n;
    }

    public String getZxhb1n() {
        return zxhb1n;
    }

    public String getYsypj1n() {
        return ysypj1n;
    }

    public String getBdl1n() {
        return bdl1n;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these six writes must equal the read order in the Parcel constructor. Every
        // slot is a string, so a mismatch moves values into other fields without raising any
        // error.
        dest.writeString(this.zhdm);
        dest.writeString(this.zhdmmc);
        dest.writeString(this.zdhb1n);
        dest.writeString(this.zxhb1n);
        dest.writeString(this.ysypj1n);
        dest.writeString(this.bdl1n);
    }

    public WaveAnalysis() {
    }

    protected WaveAnalysis(Parcel in) {
        this.zhdm = in.readString();
        this.zhdmmc = in.readString();
        this.zdhb1n = in.readString();
        this.zxhb1n = in.readString();
        this.ysypj1n = in.readString();
        this.bdl1n = in.readString();
    }

    public static final Creator<WaveAnalysis> CREATOR = new Creator<WaveAnalysis>() {
        @Override
        public WaveAnalysis createFromParcel(Parcel source) {
            return new WaveAnalysis(source);
        }

        @Override
        public WaveAnalysis[] newArray(int size) {
            return new WaveAnalysis[size];
        }
    };
}
