/*
 * Parcelable carrier of six share strings: title, description, icon, content, platform type and a
 * show value. ShareDialog reads the title, description, content and icon getters when a share
 * starts. The Parcel constructor and writeToParcel handle the six fields in one fixed order:
 * title, desc, icon, content, platType, show. Any new field must take the same slot in both
 * methods.
 */
package com.evlavo.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享传递信息类
 */
public class ShareMsg implements Parcelable {

    private String shareTitle;
    private String shareDesc;
    private String shareIcon;
    private String shareContent;
    private String platType;
    private String show;

    /**
     * Leaves all six fields null until the setters fill them.
     */
    public ShareMsg() {

    }

    /**
     * Arguments are stored by position, with content fourth after icon, which matches the parcel
     * order.
     */
    public ShareMsg(String title, String desc, String icon, String content, String platType, String show) {
        this.shareTitle = title;
        this.shareDesc = desc;
        this.shareIcon = icon;
        this.shareContent = content;
        this.platType = platType;
        this.show = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public, unlike the protected Parcel constructors of the other entities, so callers can also
     * build an instance from a Parcel directly.
     */
    public ShareMsg(Parcel in) {
        this.shareTitle = in.readString();
        this.shareDesc = in.readString();
        this.shareIcon = in.readString();
        this.shareContent = in.readString();
        this.platType = in.readString();
        this.show = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareDesc);
        dest.writeString(this.shareIcon);
        dest.writeString(this.shareContent);
        dest.writeString(this.platType);
        dest.writeString(this.show);
    }

    /**
     * Used by Parcel and Intent APIs to rebuild instances; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<ShareMsg> CREATOR = new Creator<ShareMsg>() {

        @Override
        public ShareMsg createFromParcel(Parcel source) {
            return new ShareMsg(source);
        }

        @Override
        public ShareMsg[] newArray(int size) {
            return new ShareMsg[size];
        }
    };

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getPlatType() {
        return platType;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

}
