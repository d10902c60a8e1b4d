/*
 * Holds one news entry's text fields, image links, ids and author as a Parcelable, so it can be
 * passed between Android components. Every field is a string except authorInfo, which is itself
 * parceled. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel is read back by position. CREATOR is what the platform uses to rebuild single
 * instances and arrays.
 */
package com.evlavo.fund.common.information;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsItem2 implements Parcelable {

    /**
     * Every value, counts and times included, is kept as the string received; no parsing happens
     * in this class.
     */
    private String bigTypeName;
    private String summary;
    private String sourceType;
    private String bigPic;
    private String miniPic;
    private String title;
    private String visitCount;
    private String label;
    private String bigType;
    private String basicType;
    private String itemId;
    private String itemUrl;
    private String postTime;
    private AuthorInfo authorInfo;

    public String getBigTypeName() {
        return bigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        this.bigTypeName = bigTypeName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public String getMiniPic() {
        return miniPic;
    }

    public void setMiniPic(String miniPic) {
        this.miniPic = miniPic;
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

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bigTypeName);
        dest.writeString(this.summary);
        dest.writeString(this.sourceType);
        dest.writeString(this.bigPic);
        dest.writeString(this.miniPic);
        dest.writeString(this.title);
        dest.writeString(this.visitCount);
        dest.writeString(this.label);
        dest.writeString(this.bigType);
        dest.writeString(this.basicType);
        dest.writeString(this.itemId);
        dest.writeString(this.itemUrl);
        dest.writeString(this.postTime);
        // authorInfo goes last as a nested Parcelable; a null author is written as null and read
        // back as null.
        dest.writeParcelable(this.authorInfo, flags);
    }

    /**
     * No-argument constructor for building instances field by field through the setters.
     */
    public NewsItem2() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected NewsItem2(Parcel in) {
        this.bigTypeName = in.readString();
        this.summary = in.readString();
        this.sourceType = in.readString();
        this.bigPic = in.readString();
        this.miniPic = in.readString();
        this.title = in.readString();
        this.visitCount = in.readString();
        this.label = in.readString();
        this.bigType = in.readString();
        this.basicType = in.readString();
        this.itemId = in.readString();
        this.itemUrl = in.readString();
        this.postTime = in.readString();
        // The AuthorInfo class loader lets readParcelable find that class's CREATOR.
        this.authorInfo = in.readParcelable(AuthorInfo.class.getClassLoader());
    }

    /**
     * Platform hook for unmarshalling: createFromParcel delegates to the Parcel constructor, and
     * newArray allocates an empty typed array for typed-list reads.
     */
    public static final Creator<NewsItem2> CREATOR = new Creator<NewsItem2>() {
        @Override
        public NewsItem2 createFromParcel(Parcel source) {
            return new NewsItem2(source);
        }

        @Override
        public NewsItem2[] newArray(int size) {
            return new NewsItem2[size];
        }
    };
}
