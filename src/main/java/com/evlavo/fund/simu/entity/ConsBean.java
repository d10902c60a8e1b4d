/*
 * Read-only record of seven string fields passed between components as a Parcelable. No shown
 * method except the Parcel constructor assigns the fields, so a bean from the no-arg constructor
 * holds only nulls. writeToParcel and the Parcel constructor must list the fields in the same
 * order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsBean implements Parcelable {

    private String conscode;
    private String consname;
    private String picaddr;
    private String position;
    private String character;
    private String bitimg;
    private String showPosition;

    public String getConscode() {
        return conscode;
    }

    public String getConsname() {
        return consname;
    }

    public String getPicaddr() {
        return picaddr;
    }

    public String getPosition() {
        return position;
    }

    public String getCharacter() {
        return character;
    }

    public String getBitimg() {
        return bitimg;
    }

    public String getShowPosition() {
        return showPosition;
    }

    public ConsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same sequence the Parcel constructor reads; a new field has to go in the same position
        // in both.
        dest.writeString(this.conscode);
        dest.writeString(this.consname);
        dest.writeString(this.picaddr);
        dest.writeString(this.position);
        dest.writeString(this.character);
        dest.writeString(this.bitimg);
        dest.writeString(this.showPosition);
    }

    protected ConsBean(Parcel in) {
        this.conscode = in.readString();
        this.consname = in.readString();
        this.picaddr = in.readString();
        this.position = in.readString();
        this.character = in.readString();
        this.bitimg = in.readString();
        this.showPosition = in.readString();
    }

    public static final Creator<ConsBean> CREATOR = new Creator<ConsBean>() {
        @Override
        public ConsBean createFromParcel(Parcel source) {
            return new ConsBean(source);
        }

        @Override
        public ConsBean[] newArray(int size) {
            return new ConsBean[size];
        }
    };
}
