/*
 * Holds a lighter product record of six strings, each with a getter and none with a setter. They
 * pass through a Parcel in the order url, jjjc, jjdm, bq, ljztzje, xqy on both write and read.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuStockSelectProduct implements Parcelable {
    private String url;
    private String jjjc;
    private String jjdm;
    /**
     * Here bq is a single string, unlike the array in SimuStockProduct, and it is written with
     * writeString.
     */
    private String bq;
    private String ljztzje;  // 累计总投资金
    private String xqy;

    public String getUrl() {
        return url;
    }

    public String getJjjc() {
        return jjjc;
    }

    public String getBq() {
        return bq;
    }

    public String getLjztzje() {
        return ljztzje;
    }

    public String getJjdm() {
        return jjdm;
    }

    public String getXqy() {
        return xqy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.jjjc);
        dest.writeString(this.jjdm);
        dest.writeString(this.bq);
        dest.writeString(this.ljztzje);
        dest.writeString(this.xqy);
    }

    public static final Parcelable.Creator<SimuStockSelectProduct> CREATOR = new Parcelable.Creator<SimuStockSelectProduct>() {
        @Override
        public SimuStockSelectProduct createFromParcel(Parcel source) {
            return new SimuStockSelectProduct(source);
        }

        @Override
        public SimuStockSelectProduct[] newArray(int size) {
            return new SimuStockSelectProduct[size];
        }
    };

    /**
     * The empty constructor leaves every field null; the Parcel constructor below is the only
     * shown code that fills them.
     */
    public SimuStockSelectProduct() {
    }

    protected SimuStockSelectProduct(Parcel in) {
        this.url = in.readString();
        this.jjjc = in.readString();
        this.jjdm = in.readString();
        this.bq = in.readString();
        this.ljztzje = in.readString();
        this.xqy = in.readString();
    }
}
