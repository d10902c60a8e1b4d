/*
 * Carries one view's author, time, text and vote counts, and moves it between Android components
 * as a Parcel: writeToParcel writes the seven strings in one order and the Parcel constructor,
 * called by CREATOR, reads them back in that same order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One point of view on a recommended group: who wrote it, when, and its up and down votes. */
public class CrewPoint implements Parcelable {
    private String pointId;
    private String name;
    private String imageUrl;
    private String createTime;
    private String content;
    /**
     * Vote counts are kept as strings, as received; nothing here parses them.
     */
    private String upCount;
    private String downCount;

    /**
     * Needed besides the Parcel constructor so code can build an empty point and fill it through
     * setters.
     */
    public CrewPoint() {
    }

    /**
     * Fields are read by position, not name: a field added or moved here must be added or moved
     * the same way in writeToParcel, or every later field gets the wrong value.
     */
    protected CrewPoint(Parcel in) {
        this.pointId = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.createTime = in.readString();
        this.content = in.readString();
        this.upCount = in.readString();
        this.downCount = in.readString();
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpCount() {
        return upCount;
    }

    public void setUpCount(String upCount) {
        this.upCount = upCount;
    }

    public String getDownCount() {
        return downCount;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pointId);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.createTime);
        dest.writeString(this.content);
        dest.writeString(this.upCount);
        dest.writeString(this.downCount);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild a CrewPoint, and newArray
     * sizes arrays of them.
     */
    public static final Creator<CrewPoint> CREATOR = new Creator<CrewPoint>() {
        @Override
        public CrewPoint createFromParcel(Parcel source) {
            return new CrewPoint(source);
        }

        @Override
        public CrewPoint[] newArray(int size) {
            return new CrewPoint[size];
        }
    };
}
