/*
 * Bundles six label and link strings and flattens them to a Parcel so the object can cross Android
 * component boundaries. The Parcel constructor reads the strings in exactly the order
 * writeToParcel writes them, CREATOR wraps that constructor for the framework, and null strings
 * round-trip as null.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmTabHomeCustom implements Parcelable {

    /**
     * Within this class only the Parcel constructor assigns these fields; the getters return them
     * as stored.
     */
    private String moudlename;
    private  String moudlelink;
    private  String contentname;
    private  String contentlink;
    private  String expandname;             //（扩展字段名称）
    private  String expandlink;       //（扩展字段链接）

    public String getMoudlename() {
        return moudlename;
    }

    public String getMoudlelink() {
        return moudlelink;
    }

    public String getContentname() {
        return contentname;
    }

    public String getContentlink() {
        return contentlink;
    }

    public String getExpandname() {
        return expandname;
    }

    public String getExpandlink() {
        return expandlink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six writes pair each name with its link, group by group; the constructor's reads
        // must keep this sequence, or values shift into the wrong fields.
        dest.writeString(this.moudlename);
        dest.writeString(this.moudlelink);
        dest.writeString(this.contentname);
        dest.writeString(this.contentlink);
        dest.writeString(this.expandname);
        dest.writeString(this.expandlink);
    }

    public SmTabHomeCustom() {
    }

    protected SmTabHomeCustom(Parcel in) {
        this.moudlename = in.readString();
        this.moudlelink = in.readString();
        this.contentname = in.readString();
        this.contentlink = in.readString();
        this.expandname = in.readString();
        this.expandlink = in.readString();
    }

    public static final Creator<SmTabHomeCustom> CREATOR = new Creator<SmTabHomeCustom>() {
        @Override
        public SmTabHomeCustom createFromParcel(Parcel source) {
            return new SmTabHomeCustom(source);
        }

        @Override
        public SmTabHomeCustom[] newArray(int size) {
            return new SmTabHomeCustom[size];
        }
    };
}
