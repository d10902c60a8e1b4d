/*
 * Holds one content item: its identifiers, type codes, title and summary, image and link
 * addresses, post time, visit count and author fields, plus three local flags and an optional
 * nested author object. Values go in through the setters and out through the getters, and nothing
 * is computed from them; even visitCount stays a string. The item is Parcelable, so it can be
 * passed between Android components. writeToParcel flattens the fields in a fixed order and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two field lists must always be changed together.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FundInfoItem implements Parcelable {

    private String itemId;
    private String basicType;
    private String bigType;
    private String bigTypeName;
    private String title;
    private String summary;
    private String label;
    private String postTime;
    private String visitCount;
    private String miniPic;
    private String bigPic;
    private String itemUrl;

    private String sourceType;
    private String authorCode;
    private String authorName;
    private String authorPic;
    private String authorInfoIntro;

    // add some extra params
    private boolean isCheck = false;
    /**
     * Starts false and is carried through the parcel, so its value survives when the item is
     * handed to another component.
     */
    private boolean hasCollection = false;
    /**
     * Also starts false and is parceled as one byte, just after hasCollection.
     */
    private boolean fromBack = false;

    /**
     * Nothing in this class reads the string's contents. In the parcel it sits after the three
     * flag bytes, not with the other strings.
     */
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isFromBack() {
        return fromBack;
    }

    public void setFromBack(boolean fromBack) {
        this.fromBack = fromBack;
    }

    /**
     * May be null, and a null value comes back as null after parceling because writeParcelable and
     * readParcelable carry it as a null entry.
     */
    private FundNewsAuthorInfo authorInfo;// 基金大咖

    /**
     * Written to the parcel last, after authorInfo.
     */
    private String actionType; // 定义几种样式，

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAuthorCode() {
        return authorCode;
    }

    public void setAuthorCode(String authorCode) {
        this.authorCode = authorCode;
    }

    public String getAuthorInfoIntro() {
        return authorInfoIntro;
    }

    public void setAuthorInfoIntro(String authorInfoIntro) {
        this.authorInfoIntro = authorInfoIntro;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorPic() {
        return authorPic;
    }

    public void setAuthorPic(String authorPic) {
        this.authorPic = authorPic;
    }

    public String getBasicType() {
        return basicType;
    }

    public void setBasicType(String basicType) {
        this.basicType = basicType;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getBigTypeName() {
        return bigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        this.bigTypeName = bigTypeName;
    }

    public boolean isHasCollection() {
        return hasCollection;
    }

    public void setHasCollection(boolean hasCollection) {
        this.hasCollection = hasCollection;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The setter is named setCheck but writes the field isCheck, which writeToParcel stores as a
     * byte.
     */
    public void setCheck(boolean check) {
        isCheck = check;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMiniPic() {
        return miniPic;
    }

    public void setMiniPic(String miniPic) {
        this.miniPic = miniPic;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public FundNewsAuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(FundNewsAuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    /**
     * Leaves every string and authorInfo null and all three flags false, so the caller fills the
     * item through the setters.
     */
    public FundInfoItem() {
    }

    @Override
    public String toString() {
        // Joins the fields into one line, printing a null field as the text null and authorInfo
        // through its own toString. action and actionType are not part of the output.
        return "FundInfoItem{" +
                "itemId='" + itemId + '\'' +
                ", basicType='" + basicType + '\'' +
                ", bigType='" + bigType + '\'' +
                ", bigTypeName='" + bigTypeName + '\'' +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", label='" + label + '\'' +
                ", postTime='" + postTime + '\'' +
                ", visitCount='" + visitCount + '\'' +
                ", miniPic='" + miniPic + '\'' +
                ", bigPic='" + bigPic + '\'' +
                ", itemUrl='" + itemUrl + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", authorCode='" + authorCode + '\'' +
                ", authorName='" + authorName + '\'' +
                ", authorPic='" + authorPic + '\'' +
                ", authorInfoIntro='" + authorInfoIntro + '\'' +
                ", isCheck=" + isCheck +
                ", hasCollection=" + hasCollection +
                ", fromBack=" + fromBack +
                ", authorInfo=" + authorInfo +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. The Parcel constructor must read the
        // same types in the same sequence, or every later value shifts into the wrong field. A
        // null string is written with a null marker and reads back as null.
        dest.writeString(this.itemId);
        dest.writeString(this.basicType);
        dest.writeString(this.bigType);
        dest.writeString(this.bigTypeName);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.label);
        dest.writeString(this.postTime);
        dest.writeString(this.visitCount);
        dest.writeString(this.miniPic);
        dest.writeString(this.bigPic);
        dest.writeString(this.itemUrl);
        dest.writeString(this.sourceType);
        dest.writeString(this.authorCode);
        dest.writeString(this.authorName);
        dest.writeString(this.authorPic);
        dest.writeString(this.authorInfoIntro);
        // Each flag is stored as one byte, 1 for true and 0 for false. For example, hasCollection
        // set to true is written as 1 and reads back as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasCollection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fromBack ? (byte) 1 : (byte) 0);
        dest.writeString(this.action);
        // flags is passed on so the nested object is written under the same rules as this one.
        dest.writeParcelable(this.authorInfo, flags);
        dest.writeString(this.actionType);
    }

    /**
     * Mirrors writeToParcel field for field: seventeen strings, three flag bytes, then action,
     * authorInfo and actionType.
     */
    protected FundInfoItem(Parcel in) {
        this.itemId = in.readString();
        this.basicType = in.readString();
        this.bigType = in.readString();
        this.bigTypeName = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.label = in.readString();
        this.postTime = in.readString();
        this.visitCount = in.readString();
        this.miniPic = in.readString();
        this.bigPic = in.readString();
        this.itemUrl = in.readString();
        this.sourceType = in.readString();
        this.authorCode = in.readString();
        this.authorName = in.readString();
        this.authorPic = in.readString();
        this.authorInfoIntro = in.readString();
        // Any non-zero byte reads as true, which matches the 1 and 0 written by writeToParcel.
        this.isCheck = in.readByte() != 0;
        this.hasCollection = in.readByte() != 0;
        this.fromBack = in.readByte() != 0;
        this.action = in.readString();
        // The class loader of FundNewsAuthorInfo lets the parcel resolve that class when it
        // rebuilds the nested object.
        this.authorInfo = in.readParcelable(FundNewsAuthorInfo.class.getClassLoader());
        this.actionType = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it unparcels an
     * item, so renaming or removing it stops the item from being read back.
     */
    public static final Parcelable.Creator<FundInfoItem> CREATOR = new Parcelable.Creator<FundInfoItem>() {
        @Override
        public FundInfoItem createFromParcel(Parcel source) {
            return new FundInfoItem(source);
        }

        @Override
        public FundInfoItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new FundInfoItem[size];
        }
    };
}
