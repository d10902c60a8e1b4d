/*
 * Holds one headline tab as three strings and parcels them. writeToParcel writes name, type and
 * order, the Parcel constructor reads the same three in the same sequence, and CREATOR calls that
 * constructor.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tab of the private fund headlines: its name, its type (the channel it loads) and its order (a number as text).
 */
public class SmHeadTitleItem implements Parcelable {
    private String name;
    private String type;
    /**
     * Because order is kept as text, sorting tabs by it as strings would put "10" before "2";
     * parse it first.
     */
    private String order;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getOrder() {
        return order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.order);
    }

    /**
     * Leaves all three fields null; there are no setters.
     */
    public SmHeadTitleItem() {
    }

    protected SmHeadTitleItem(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        this.order = in.readString();
    }

    public static final Parcelable.Creator<SmHeadTitleItem> CREATOR = new Parcelable.Creator<SmHeadTitleItem>() {
        @Override
        public SmHeadTitleItem createFromParcel(Parcel source) {
            return new SmHeadTitleItem(source);
        }

        @Override
        public SmHeadTitleItem[] newArray(int size) {
            return new SmHeadTitleItem[size];
        }
    };
}
