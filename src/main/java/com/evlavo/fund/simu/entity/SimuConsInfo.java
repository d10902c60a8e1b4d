/*
 * Carries two strings, conscode and consname, on top of BaseResponse, and makes the whole object
 * Parcelable. The parent's state is written and read first, then the two strings, and both sides
 * must keep this order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

public class SimuConsInfo extends BaseResponse implements Parcelable {

    private String conscode;
    private String consname;

    public String getConscode() {
        return conscode;
    }

    public void setConscode(String conscode) {
        this.conscode = conscode;
    }

    public String getConsname() {
        return consname;
    }

    public void setConsname(String consname) {
        this.consname = consname;
    }


    public SimuConsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super goes first because the Parcel constructor calls super(in) before reading the
        // strings; reordering either side misreads every value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.conscode);
        dest.writeString(this.consname);
    }

    protected SimuConsInfo(Parcel in) {
        super(in);
        this.conscode = in.readString();
        this.consname = in.readString();
    }

    public static final Creator<SimuConsInfo> CREATOR = new Creator<SimuConsInfo>() {
        @Override
        public SimuConsInfo createFromParcel(Parcel source) {
            return new SimuConsInfo(source);
        }

        @Override
        public SimuConsInfo[] newArray(int size) {
            return new SimuConsInfo[size];
        }
    };
}
