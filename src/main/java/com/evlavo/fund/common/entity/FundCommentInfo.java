/*
 * Carries one comment of a discussion list as mutable fields, filled through setters and read back
 * through getters with no checks, so absent values stay null or false. It also implements
 * Parcelable: writeToParcel lays the seventeen fields out in declaration order, strings with
 * writeString and the two booleans as one byte each, and the Parcel constructor, which CREATOR
 * calls, reads them back in that same order. Counts such as upCount and flags such as isThum stay
 * strings, so their numeric or yes/no meaning is left to whoever reads them.
 */
package com.evlavo.fund.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment of a discussion list reply: the comment and the one it answers (the f- fields), its
 * author, time and likes, the reader's like (isThum "1"), its label and colours, and its review state.
 */
public class FundCommentInfo implements Parcelable {

    private String commentId;
    private String content;
    private String username;
    private String displayname;
    private String commentTime;
    private String fcommentId;
    private String fcontent;
    private String fusername;
    private String upCount;
    private String isThum;
    private String isYjy;
    /**
     * Unlike the string flags beside it, isEssence is a real boolean, so its getter is
     * getIsEssence and it travels through a Parcel as a byte.
     */
    private boolean isEssence;
    private String checkStatus;
    private String label;
    private String colorStart;
    private String colorEnd;
    /**
     * Defaults to false and, like isEssence, is parcelled as a single byte, written last after
     * colorEnd.
     */
    private boolean navigate;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getFcommentId() {
        return fcommentId;
    }

    public void setFcommentId(String fcommentId) {
        this.fcommentId = fcommentId;
    }

    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }

    public String getFusername() {
        return fusername;
    }

    public void setFusername(String fusername) {
        this.fusername = fusername;
    }

    public String getUpCount() {
        return upCount;
    }

    public void setUpCount(String upCount) {
        this.upCount = upCount;
    }

    public String getIsThum() {
        return isThum;
    }

    public void setIsThum(String isThum) {
        this.isThum = isThum;
    }

    public String getIsYjy() {
        return isYjy;
    }

    public void setIsYjy(String isYjy) {
        this.isYjy = isYjy;
    }

    public boolean getIsEssence() {
        return isEssence;
    }

    public void setIsEssence(boolean isEssence) {
        this.isEssence = isEssence;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getColorStart() {
        return colorStart;
    }

    public void setColorStart(String colorStart) {
        this.colorStart = colorStart;
    }

    public String getColorEnd() {
        return colorEnd;
    }

    public void setColorEnd(String colorEnd) {
        this.colorEnd = colorEnd;
    }

    public boolean isNavigate() {
        return navigate;
    }

    public void setNavigate(boolean navigate) {
        this.navigate = navigate;
    }


    public FundCommentInfo() {
    }

    /** A personage's topic comments carry their comment lists through a Parcel. */
    protected FundCommentInfo(Parcel in) {
        // Reads must follow writeToParcel exactly: a Parcel carries no field names, so adding,
        // removing or reordering a field on only one side shifts every later value into the wrong
        // field.
        commentId = in.readString();
        content = in.readString();
        username = in.readString();
        displayname = in.readString();
        commentTime = in.readString();
        fcommentId = in.readString();
        fcontent = in.readString();
        fusername = in.readString();
        upCount = in.readString();
        isThum = in.readString();
        isYjy = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isEssence = in.readByte() != 0;
        checkStatus = in.readString();
        label = in.readString();
        colorStart = in.readString();
        colorEnd = in.readString();
        navigate = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentId);
        dest.writeString(content);
        dest.writeString(username);
        dest.writeString(displayname);
        dest.writeString(commentTime);
        dest.writeString(fcommentId);
        dest.writeString(fcontent);
        dest.writeString(fusername);
        dest.writeString(upCount);
        dest.writeString(isThum);
        dest.writeString(isYjy);
        // The boolean is stored as 1 for true and 0 for false, matching the readByte check in the
        // Parcel constructor.
        dest.writeByte((byte) (isEssence ? 1 : 0));
        dest.writeString(checkStatus);
        dest.writeString(label);
        dest.writeString(colorStart);
        dest.writeString(colorEnd);
        dest.writeByte((byte) (navigate ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because the comment holds only strings and booleans, no file descriptors.
        return 0;
    }

    public static final Creator<FundCommentInfo> CREATOR = new Creator<FundCommentInfo>() {
        @Override
        public FundCommentInfo createFromParcel(Parcel in) {
            // Delegates to the protected constructor so the read order lives in one place.
            return new FundCommentInfo(in);
        }

        @Override
        public FundCommentInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects
            // for typed array reads.
            return new FundCommentInfo[size];
        }
    };
}
