/*
 * Holds a comment-message summary as strings: reply number, newest message text, time and total
 * count. It exposes them only through getters and passes them between components as a Parcel.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

public class NewMsgCommentDot extends AbsNormalBody implements Parcelable {

    private String replyNumber;
    private String newestMessageContent;
    private String time;
    private String totalCount;

    public String getReplyNumber() {
        return replyNumber;
    }

    public String getNewestMessageContent() {
        return newestMessageContent;
    }

    public String getTime() {
        return time;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public NewMsgCommentDot() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes just the four fields declared here. Any state kept by AbsNormalBody is not carried
     * through the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.replyNumber);
        dest.writeString(this.newestMessageContent);
        dest.writeString(this.time);
        dest.writeString(this.totalCount);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Reordering either side
     * would shift each value into the wrong field.
     */
    protected NewMsgCommentDot(Parcel in) {
        this.replyNumber = in.readString();
        this.newestMessageContent = in.readString();
        this.time = in.readString();
        this.totalCount = in.readString();
    }

    public static final Creator<NewMsgCommentDot> CREATOR = new Creator<NewMsgCommentDot>() {
        @Override
        public NewMsgCommentDot createFromParcel(Parcel source) {
            return new NewMsgCommentDot(source);
        }

        @Override
        public NewMsgCommentDot[] newArray(int size) {
            return new NewMsgCommentDot[size];
        }
    };
}
