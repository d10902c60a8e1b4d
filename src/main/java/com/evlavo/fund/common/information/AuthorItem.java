/*
 * Carries a list author's picture, name, introduction and code through Android parcels. The Parcel
 * constructor, used by CREATOR, must read the strings in exactly the order writeToParcel writes
 * them, because a parcel holds values by position only. Fields have no defaults and may be null.
 */
package com.evlavo.fund.common.information;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One author of a news page's author list (the hot columns): picture, name, introduction and code.
 */
public class AuthorItem implements Parcelable {

    private String authorPic;
    private String authorName;
    private String authorInfo;
    private String authorCode;

    public AuthorItem() {
    }

    /**
     * Same read order as writeToParcel: picture, name, introduction, code. A null written there
     * comes back as null here.
     */
    protected AuthorItem(Parcel in) {
        authorPic = in.readString();
        authorName = in.readString();
        authorInfo = in.readString();
        authorCode = in.readString();
    }

    public String getAuthorPic() {
        return authorPic;
    }

    public void setAuthorPic(String authorPic) {
        this.authorPic = authorPic;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(String authorInfo) {
        this.authorInfo = authorInfo;
    }

    public String getAuthorCode() {
        return authorCode;
    }

    public void setAuthorCode(String authorCode) {
        this.authorCode = authorCode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorPic);
        dest.writeString(authorName);
        dest.writeString(authorInfo);
        dest.writeString(authorCode);
    }

    public static final Creator<AuthorItem> CREATOR = new Creator<AuthorItem>() {
        @Override
        public AuthorItem createFromParcel(Parcel in) {
            return new AuthorItem(in);
        }

        @Override
        public AuthorItem[] newArray(int size) {
            // Used when a parcel holds an array of these; every slot starts out null.
            return new AuthorItem[size];
        }
    };
}
