/*
 * One entry in a research report list: source, title, view count, label, column type, third-level
 * column type, item ID, content URL and post time. All nine are unparsed strings. They are
 * parcelled and read back in one fixed order, and SmReport builds its list of these through the
 * CREATOR below.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 投研 报告列表.
 */
public class SmReportArray implements Parcelable {

    /** 来源 	*/
    private String sourceType;
    /** 标题  */
    private String title;
    /** 浏览量 	*/
    private String visitCount;
    /** 标签  */
    private String label;
    /** 栏目类型    */
    private String bigType;
    /** 三级栏目类型 	*/
    private String basicType;
    /** 资讯ID    */
    private String itemId;
    /** 资讯内容URL 	*/
    private String itemUrl;
    /** 发布时间    */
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
        // The nine strings are written in declaration order; a new field must be added at the same
        // position here and in the Parcel constructor.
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

    /**
     * Leaves all nine fields null for the setters to fill.
     */
    public SmReportArray() {
    }

    /**
     * Reads the nine strings in exactly the write order; reading one more or one fewer than was
     * written would shift every later string into the wrong field.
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
    }

    /**
     * SmReport passes this CREATOR to createTypedArrayList, which calls createFromParcel once for
     * each non-null element it finds.
     */
    public static final Creator<SmReportArray> CREATOR = new Creator<SmReportArray>() {
        @Override
        public SmReportArray createFromParcel(Parcel source) {
            return new SmReportArray(source);
        }

        @Override
        public SmReportArray[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new SmReportArray[size];
        }
    };
}
