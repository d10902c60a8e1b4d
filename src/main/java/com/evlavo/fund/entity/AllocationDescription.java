/*
 * Describes one allocation plan as five strings (code, name, suggestion, description text and a
 * URL) and parcels them. It has no public no-argument constructor, so code must create it with all
 * five values at once; the Parcel constructor is the other way in.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 组合计划描述语列表
 */
public class AllocationDescription implements Parcelable {
    private String allocationCode;
    private String allocationName;
    private String allocationSuggestion;
    private String allocationDec;
    private String allocationUrl;

    /**
     * The argument order differs from the assignment order below and from the Parcel order, but
     * each argument goes to its own field, so only the argument order at call sites matters.
     */
    public AllocationDescription(String allocationCode, String allocationName, String allocationSuggestion,
                                 String allocationDec, String allocationUrl) {
        this.allocationDec = allocationDec;
        this.allocationUrl = allocationUrl;
        this.allocationCode = allocationCode;
        this.allocationName = allocationName;
        this.allocationSuggestion = allocationSuggestion;
    }

    public String getAllocationCode() {
        return allocationCode;
    }

    public void setAllocationCode(String allocationCode) {
        this.allocationCode = allocationCode;
    }

    public String getAllocationDec() {
        return allocationDec;
    }

    public void setAllocationDec(String allocationDec) {
        this.allocationDec = allocationDec;
    }

    public String getAllocationName() {
        return allocationName;
    }

    public void setAllocationName(String allocationName) {
        this.allocationName = allocationName;
    }

    public String getAllocationSuggestion() {
        return allocationSuggestion;
    }

    public void setAllocationSuggestion(String allocationSuggestion) {
        this.allocationSuggestion = allocationSuggestion;
    }

    public String getAllocationUrl() {
        return allocationUrl;
    }

    public void setAllocationUrl(String allocationUrl) {
        this.allocationUrl = allocationUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings are written as code, name, suggestion, description, URL. The Parcel
        // constructor must read them back in the same sequence, or values land in the wrong
        // fields.
        dest.writeString(this.allocationCode);
        dest.writeString(this.allocationName);
        dest.writeString(this.allocationSuggestion);
        dest.writeString(this.allocationDec);
        dest.writeString(this.allocationUrl);
    }

    protected AllocationDescription(Parcel in) {
        this.allocationCode = in.readString();
        this.allocationName = in.readString();
        this.allocationSuggestion = in.readString();
        this.allocationDec = in.readString();
        this.allocationUrl = in.readString();
    }

    /**
     * The Parcelable contract requires this public static final field named CREATOR so the
     * framework can find it when rebuilding instances from a Parcel or Bundle.
     */
    public static final Parcelable.Creator<AllocationDescription> CREATOR = new Parcelable.Creator<AllocationDescription>() {
        @Override
        public AllocationDescription createFromParcel(Parcel source) {
            return new AllocationDescription(source);
        }

        @Override
        public AllocationDescription[] newArray(int size) {
            return new AllocationDescription[size];
        }
    };
}
