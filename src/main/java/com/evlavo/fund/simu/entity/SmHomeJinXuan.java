/*
 * Groups a titled, typed list of SmHomeHeadPersonDetail entries with a selection flag, all
 * editable through setters. Parcelling writes the title, the type, the typed list and the flag, in
 * that order. The Parcel constructor reads them in the same order and uses
 * SmHomeHeadPersonDetail.CREATOR for the list elements.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SmHomeJinXuan implements Parcelable {
    private String jxlrContentTitle;
    private String jxlrContentType;
    private List<SmHomeHeadPersonDetail> jxlrContentList;
    /**
     * Selection state; unlike the title and type, it is changed through setSelect and is included
     * in the Parcel as a single byte.
     */
    private boolean isSelect;

    public String getJxlrContentTitle() {
        return jxlrContentTitle;
    }

    public void setJxlrContentTitle(final String jxlrContentTitle) {
        this.jxlrContentTitle = jxlrContentTitle;
    }

    public String getJxlrContentType() {
        return jxlrContentType;
    }

    public void setJxlrContentType(final String jxlrContentType) {
        this.jxlrContentType = jxlrContentType;
    }

    public List<SmHomeHeadPersonDetail> getJxlrContentList() {
        return jxlrContentList;
    }

    public void setJxlrContentList(final List<SmHomeHeadPersonDetail> jxlrContentList) {
        this.jxlrContentList = jxlrContentList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(final boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jxlrContentTitle);
        dest.writeString(this.jxlrContentType);
        dest.writeTypedList(this.jxlrContentList);
        // Stored as 1 for true and 0 for false, and the reader maps any non-zero byte back to
        // true. The flag is written after the list, so it must also be read after it.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public SmHomeJinXuan() {
    }

    protected SmHomeJinXuan(Parcel in) {
        this.jxlrContentTitle = in.readString();
        this.jxlrContentType = in.readString();
        // A null list is written as a null marker and read back as null; an empty list comes back
        // empty.
        this.jxlrContentList = in.createTypedArrayList(SmHomeHeadPersonDetail.CREATOR);
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SmHomeJinXuan> CREATOR = new Parcelable.Creator<SmHomeJinXuan>() {
        @Override
        public SmHomeJinXuan createFromParcel(Parcel source) {
            return new SmHomeJinXuan(source);
        }

        @Override
        public SmHomeJinXuan[] newArray(int size) {
            return new SmHomeJinXuan[size];
        }
    };
}
