/*
 * Parcelable sector entry: eight strings describing the sector plus a list of SectorFund items,
 * each with a getter and setter. writeToParcel writes the strings and then the list. The Parcel
 * constructor reads them back in the same order and rebuilds each fund through SectorFund.CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SectorItemArray implements Parcelable {


    private String sectorcode;

    private String sectorms;

    private String subtitle;

    /**
     * The field is isHot, but its accessors are named setIshot and getIshot, so search for those
     * names when tracing it.
     */
    private String isHot;

    private String sectorname;

    private String sectorhb;

    private String sectoricon;

    /**
     * setcorId keeps this spelling in the field, the accessors and the parcel code.
     */
    private String setcorId;

    /**
     * Returns the list itself, so callers that change it change this object.
     */
    public List<SectorFund> getFundArray() {
        return fundArray;
    }

    public void setFundArray(List<SectorFund> fundArray) {
        this.fundArray = fundArray;
    }

    /**
     * Declared below its accessors, but still written last, after all eight strings.
     */
    private List<SectorFund> fundArray;

    public void setSectorcode(String sectorcode) {
        this.sectorcode = sectorcode;
    }

    public String getSectorcode() {
        return sectorcode;
    }

    public void setSectorms(String sectorms) {
        this.sectorms = sectorms;
    }

    public String getSectorms() {
        return sectorms;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setIshot(String ishot) {
        this.isHot = ishot;
    }

    public String getIshot() {
        return isHot;
    }

    public void setSectorname(String sectorname) {
        this.sectorname = sectorname;
    }

    public String getSectorname() {
        return sectorname;
    }

    public void setSectorhb(String sectorhb) {
        this.sectorhb = sectorhb;
    }

    public String getSectorhb() {
        return sectorhb;
    }

    public void setSectoricon(String sectoricon) {
        this.sectoricon = sectoricon;
    }

    public String getSectoricon() {
        return sectoricon;
    }

    public String getSetcorId() {
        return setcorId;
    }

    public void setSetcorId(String setcorId) {
        this.setcorId = setcorId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sectorcode);
        dest.writeString(this.sectorms);
        dest.writeString(this.subtitle);
        dest.writeString(this.isHot);
        dest.writeString(this.sectorname);
        dest.writeString(this.sectorhb);
        dest.writeString(this.sectoricon);
        dest.writeString(this.setcorId);
        // writeTypedList writes -1 for a null list, and otherwise a count followed by each
        // SectorFund's own fields.
        dest.writeTypedList(this.fundArray);
    }

    /**
     * All fields start null until set.
     */
    public SectorItemArray() {
    }

    protected SectorItemArray(Parcel in) {
        this.sectorcode = in.readString();
        this.sectorms = in.readString();
        this.subtitle = in.readString();
        this.isHot = in.readString();
        this.sectorname = in.readString();
        this.sectorhb = in.readString();
        this.sectoricon = in.readString();
        this.setcorId = in.readString();
        // Reads the list last, as it was written. A stored -1 gives back null rather than an empty
        // list.
        this.fundArray = in.createTypedArrayList(SectorFund.CREATOR);
    }

    public static final Parcelable.Creator<SectorItemArray> CREATOR = new Parcelable.Creator<SectorItemArray>() {
        @Override
        public SectorItemArray createFromParcel(Parcel source) {
            return new SectorItemArray(source);
        }

        @Override
        public SectorItemArray[] newArray(int size) {
            return new SectorItemArray[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

}
