/*
 * Describes one asset allocation entry and moves it through a Parcel: a code, a name, a BigDecimal
 * weight, an overseas flag, the AssetsHoldDetail products under it and an expanded flag.
 * writeToParcel and the Parcel constructor must keep the same order. The nested list is rebuilt
 * with AssetsHoldDetail.CREATOR, so any change to that class's parcel layout also changes this
 * one.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class AssetsAnalysisDetail implements Parcelable{
    private String allocationCode;
    private String allocationName;
    private BigDecimal allocationWeight;
    private boolean isOversea;
    private List<AssetsHoldDetail> recProductlist;
    private boolean expandable;

    public String getAllocationCode() {
        return allocationCode;
    }

    public String getAllocationName() {
        return allocationName;
    }

    public BigDecimal getAllocationWeight() {
        return allocationWeight;
    }

    public List<AssetsHoldDetail> getRecProductlist() {
        return recProductlist;
    }

    public void setAllocationCode(String allocationCode) {
        this.allocationCode = allocationCode;
    }

    public void setAllocationName(String allocationName) {
        this.allocationName = allocationName;
    }

    /**
     * Takes the weight as text and stores whatever NumberUtils.parseBigDecimal returns, while the
     * four-argument constructor takes a ready BigDecimal.
     */
    public void setAllocationWeight(String allocationWeight) {
        this.allocationWeight = NumberUtils.parseBigDecimal(allocationWeight);
    }

    public void setRecProductlist(List<AssetsHoldDetail> recProductlist) {
        this.recProductlist = recProductlist;
    }

    public boolean isOversea() {
        return isOversea;
    }

    public void setOversea(boolean oversea) {
        isOversea = oversea;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }


    public AssetsAnalysisDetail() {
    }


    public static final Creator<AssetsAnalysisDetail> CREATOR = new Creator<AssetsAnalysisDetail>() {
        @Override
        public AssetsAnalysisDetail createFromParcel(Parcel in) {
            return new AssetsAnalysisDetail(in);
        }

        @Override
        public AssetsAnalysisDetail[] newArray(int size) {
            return new AssetsAnalysisDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allocationCode);
        dest.writeString(allocationName);
        // BigDecimal is not Parcelable, so it is written as a Serializable and cast back on read.
        dest.writeSerializable(allocationWeight);
        dest.writeTypedList(recProductlist);
        // Booleans are written as one byte each, 1 or 0, and read back as byte != 0; for example,
        // isOversea true writes 1 and reads back as true.
        dest.writeByte((byte) (isOversea?1:0));
        dest.writeByte((byte) (expandable?1:0));
    }

    /**
     * Leaves recProductlist null and expandable false, so callers of this constructor must set the
     * product list before anything reads it.
     */
    public AssetsAnalysisDetail(String allocationCode, String allocationName, BigDecimal allocationWeight, boolean isOversea) {
        this.allocationCode = allocationCode;
        this.allocationName = allocationName;
        this.allocationWeight = allocationWeight;
        this.isOversea = isOversea;
    }

    protected AssetsAnalysisDetail(Parcel in) {
        this.allocationCode = in.readString();
        this.allocationName = in.readString();
        this.allocationWeight =(BigDecimal) in.readSerializable();
        this.recProductlist = in.createTypedArrayList(AssetsHoldDetail.CREATOR);
        this.isOversea = in.readByte() != 0;
        this.expandable = in.readByte() != 0;
    }
}
