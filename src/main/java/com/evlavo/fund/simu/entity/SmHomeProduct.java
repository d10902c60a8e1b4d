/*
 * Groups a named list of SmHomeProductDetail entries with a type memo and an event string, all
 * editable through setters. The three strings and then the list are parcelled in that order. The
 * Parcel constructor rebuilds each list element through SmHomeProductDetail.CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SmHomeProduct implements Parcelable {
    private String tjcpListName;
    private String tjcpListTypeMemo;
    private String tjcplistEvent;
    /**
     * May be null; writeTypedList keeps a null list as null and an empty list as empty across the
     * Parcel.
     */
    private List<SmHomeProductDetail> tjcpproList;

    public String getTjcpListName() {
        return tjcpListName;
    }

    public void setTjcpListName(final String tjcpListName) {
        this.tjcpListName = tjcpListName;
    }

    public String getTjcpListTypeMemo() {
        return tjcpListTypeMemo;
    }

    public void setTjcpListTypeMemo(final String tjcpListTypeMemo) {
        this.tjcpListTypeMemo = tjcpListTypeMemo;
    }

    public String getTjcplistEvent() {
        return tjcplistEvent;
    }

    public void setTjcplistEvent(final String tjcplistEvent) {
        this.tjcplistEvent = tjcplistEvent;
    }

    public List<SmHomeProductDetail> getTjcpproList() {
        return tjcpproList;
    }

    public void setTjcpproList(final List<SmHomeProductDetail> tjcpproList) {
        this.tjcpproList = tjcpproList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tjcpListName);
        dest.writeString(this.tjcpListTypeMemo);
        dest.writeString(this.tjcplistEvent);
        // The list goes last, after the three strings, which matches the read order; each element
        // is written by SmHomeProductDetail.writeToParcel.
        dest.writeTypedList(this.tjcpproList);
    }

    /**
     * Creates an empty instance with every field null, to be filled through the setters.
     */
    public SmHomeProduct() {
    }

    protected SmHomeProduct(Parcel in) {
        this.tjcpListName = in.readString();
        this.tjcpListTypeMemo = in.readString();
        this.tjcplistEvent = in.readString();
        this.tjcpproList = in.createTypedArrayList(SmHomeProductDetail.CREATOR);
    }

    public static final Parcelable.Creator<SmHomeProduct> CREATOR = new Parcelable.Creator<SmHomeProduct>() {
        @Override
        public SmHomeProduct createFromParcel(Parcel source) {
            return new SmHomeProduct(source);
        }

        @Override
        public SmHomeProduct[] newArray(int size) {
            return new SmHomeProduct[size];
        }
    };
}
