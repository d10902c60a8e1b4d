/*
 * Describes one report entry through eleven String fields and copies them to and from a Parcel.
 * Most fields have a getter and a setter, but dzNum and hasAudio have only getters, so inside this
 * class they get values only from the Parcel constructor. The write and read orders must match
 * field for field.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmReportArray implements Parcelable {

    private String sourceType;
    private String title;
    private String visitCount;
    private String label;
    private String bigType;
    private String basicType;
    private String itemId;
    private String itemUrl;
    private String postTime;
    private String dzNum;

    public String getHasAudio() {
        return hasAudio;
    }

    /**
     * Although declared between methods, it is the last value written and read, after dzNum.
     */
    private String hasAudio;
    /**
     * 点赞数
     */
    public String getDzNum() {
        return dzNum;
    }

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

    /**
     * Leaves all eleven fields null, and the setters then fill them one at a time.
     */
    public SmReportArray() {
    }

    /**
     * Writes the eleven strings in a fixed order, from sourceType through hasAudio. writeString
     * accepts null, and readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceType);
        dest.writeString(this.title);
        dest.writeString(this.visitCount);
        dest.writeString(this.label);
        dest.writeString(this.bigType);
        dest.writeString(this.basicType);
        dest.writeString(this.itemId);
        dest.writeString(this.itemUrl);
        dest.writeString(this.postTime);
        dest.writeString(this.dzNum);
        dest.writeString(this.hasAudio);
    }

    /**
     * Reads in exactly the writeToParcel order. Swapping two lines here would silently put one
     * field's value into another, because all are Strings and no type check catches it.
     */
    protected SmReportArray(Parcel in) {
        this.sourceType = in.readString();
        this.title = in.readString();
        this.visitCount = in.readString();
        this.label = in.readString();
        this.bigType = in.readString();
        this.basicType = in.readString();
        this.itemId = in.readString();
        this.itemUrl = in.readString();
        this.postTime = in.readString();
        this.dzNum = in.readString();
        this.hasAudio = in.readString();
    }

    public static final Creator<SmReportArray> CREATOR = new Creator<SmReportArray>() {
        @Override
        public SmReportArray createFromParcel(Parcel source) {
            return new SmReportArray(source);
        }

        @Override
        public SmReportArray[] newArray(int size) {
            return new SmReportArray[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
