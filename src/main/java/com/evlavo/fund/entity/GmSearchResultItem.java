/*
 * Holds one search result row: thirteen string fields and one int field, xuan, parcelled as a
 * unit. Most fields are private with getters, and the three ending in gl, plus xuan, also have
 * setters. wzflmc, text1 and text2 are public with no accessors. CREATOR rebuilds a row through
 * the Parcel constructor, which reads every field in the order writeToParcel writes them.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GmSearchResultItem  implements Parcelable {

    private String jjdm;
    private String jjjc;
    private String jjmc;
    private String jjpy;
    private String jjpyjp;
    private String wzfl;

    public String wzflmc;
    private String hmtj;

    /**
     * These three fields, unlike the ones above them, have setters, so their values can be
     * replaced after the row is built.
     */
    private String  jjdmgl;
    private String  jjjcgl;
    private String  jjpyjpgl;
    private int     xuan;//0,否   1,是

    public String text1;
    public String text2;


    public String getJjdm() {
        return jjdm;
    }


    public String getJjjc() {
        return jjjc;
    }


    public String getJjmc() {
        return jjmc;
    }


    public String getJjpy() {
        return jjpy;
    }


    public String getJjpyjp() {
        return jjpyjp;
    }


    public String getWzfl() {
        return wzfl;
    }


    public String getHmtj() {
        return hmtj;
    }


    public int getXuan() {
        return xuan;
    }

    public void setXuan(int xuan) {
        this.xuan = xuan;
    }

    public String getJjdmgl() {
        return jjdmgl;
    }

    public void setJjdmgl(String jjdmgl) {
        this.jjdmgl = jjdmgl;
    }

    public String getJjjcgl() {
        return jjjcgl;
    }

    public void setJjjcgl(String jjjcgl) {
        this.jjjcgl = jjjcgl;
    }

    public String getJjpyjpgl() {
        return jjpyjpgl;
    }

    public void setJjpyjpgl(String jjpyjpgl) {
        this.jjpyjpgl = jjpyjpgl;
    }

    public GmSearchResultItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jjdm);
        dest.writeString(this.jjjc);
        dest.writeString(this.jjmc);
        dest.writeString(this.jjpy);
        dest.writeString(this.jjpyjp);
        dest.writeString(this.wzfl);
        dest.writeString(this.wzflmc);
        dest.writeString(this.hmtj);
        dest.writeString(this.jjdmgl);
        dest.writeString(this.jjjcgl);
        dest.writeString(this.jjpyjpgl);
        // xuan goes in as an int between the strings, so the reader must call readInt at this same
        // position. Reading it as a string would shift every later field.
        dest.writeInt(this.xuan);
        dest.writeString(this.text1);
        dest.writeString(this.text2);
    }

    protected GmSearchResultItem(Parcel in) {
        this.jjdm = in.readString();
        this.jjjc = in.readString();
        this.jjmc = in.readString();
        this.jjpy = in.readString();
        this.jjpyjp = in.readString();
        this.wzfl = in.readString();
        // wzflmc is parcelled even though it is public with no getter, so changes made to it
        // directly survive the round trip.
        this.wzflmc = in.readString();
        this.hmtj = in.readString();
        this.jjdmgl = in.readString();
        this.jjjcgl = in.readString();
        this.jjpyjpgl = in.readString();
        this.xuan = in.readInt();
        this.text1 = in.readString();
        this.text2 = in.readString();
    }

    public static final Creator<GmSearchResultItem> CREATOR = new Creator<GmSearchResultItem>() {
        @Override
        public GmSearchResultItem createFromParcel(Parcel source) {
            return new GmSearchResultItem(source);
        }

        @Override
        public GmSearchResultItem[] newArray(int size) {
            return new GmSearchResultItem[size];
        }
    };
}
