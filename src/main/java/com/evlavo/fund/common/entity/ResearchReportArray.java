/*
 * Describes one research-report entry with nine string fields and parcels them. ResearchReport
 * writes a list of these with writeTypedList and reads it back through this class's CREATOR, so
 * the write and read methods here must keep the same field order, since the Parcel holds only
 * values in sequence.
 */
package com.evlavo.fund.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ResearchReportArray implements Parcelable {
    private String sourceType;
    private String title;
    /**
     * Kept as text; any caller that needs a number has to parse it.
     */
    private String visitCount;
    private String label;
    private String bigType;
    private String basicType;
    private String itemId;
    private String itemUrl;
    /**
     * Also a plain string; no time format is enforced here.
     */
    private String postTime;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getBasicType() {
        return basicType;
    }

    public void setBasicType(String basicType) {
        this.basicType = basicType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings in a fixed order; a new field must be added at the same position in the
        // Parcel constructor, or every later field reads the wrong value.
        dest.writeString(this.sourceType);
        dest.writeString(this.title);
        dest.writeString(this.visitCount);
        dest.writeString(this.label);
        dest.writeString(this.bigType);
        dest.writeString(this.basicType);
        dest.writeString(this.itemId);
        dest.writeString(this.itemUrl);
        dest.writeString(this.postTime);
    }

    public ResearchReportArray() {
    }

    protected ResearchReportArray(Parcel in) {
        // Mirrors writeToParcel field by field.
        this.sourceType = in.readString();
        this.title = in.readString();
        this.visitCount = in.readString();
        this.label = in.readString();
        this.bigType = in.readString();
        this.basicType = in.readString();
        this.itemId = in.readString();
        this.itemUrl = in.readString();
        this.postTime = in.readString();
    }

    /**
     * ResearchReport passes this to createTypedArrayList, so removing or renaming it breaks list
     * unparceling there.
     */
    public static final Parcelable.Creator<ResearchReportArray> CREATOR = new Parcelable.Creator<ResearchReportArray>() {
        @Override
        public ResearchReportArray createFromParcel(Parcel source) {
            return new ResearchReportArray(source);
        }

        @Override
        public ResearchReportArray[] newArray(int size) {
            return new ResearchReportArray[size];
        }
    };
}
