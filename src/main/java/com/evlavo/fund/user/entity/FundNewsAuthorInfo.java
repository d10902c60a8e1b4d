/*
 * Carries an author's picture, name, introduction and code as four strings, and flattens them into
 * a Parcel so the object can travel in a Bundle or Intent. writeToParcel and the Parcel
 * constructor must agree field for field, and CREATOR is what Android uses to rebuild the object
 * from the parcel.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The author of a news or info item (a fund expert): picture, name, introduction and code, as the
 * news reply's author message carries them. Kept with the item in the local store, hence Parcelable.
 */
public class FundNewsAuthorInfo implements Parcelable {

    private String authorPic;
    private String authorName;
    private String authorInfo;
    private String authorCode;

    public FundNewsAuthorInfo() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them. A field added to one
     * side must be added at the same place on the other, or every later value shifts into the
     * wrong field.
     */
    protected FundNewsAuthorInfo(Parcel in) {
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

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorPic);
        dest.writeString(authorName);
        dest.writeString(authorInfo);
        dest.writeString(authorCode);
    }

    /**
     * Android finds this by name when unparcelling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<FundNewsAuthorInfo> CREATOR = new Creator<FundNewsAuthorInfo>() {
        @Override
        public FundNewsAuthorInfo createFromParcel(Parcel in) {
            return new FundNewsAuthorInfo(in);
        }

        @Override
        public FundNewsAuthorInfo[] newArray(int size) {
            return new FundNewsAuthorInfo[size];
        }
    };
}
