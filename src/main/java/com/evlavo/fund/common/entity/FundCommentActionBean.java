package com.evlavo.fund.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * What a comment action is about, as a page's JSON or a screen gives it: the commented content and
 * its source type, the sub-source, the comment replied to and its author, the theme or title shown,
 * and the action the comment list takes on opening ("2": open the reply input). A Parcelable, as the
 * H5 comment list reads it from its arguments.
 */
@Keep
public class FundCommentActionBean implements Parcelable {
    private String contentId;
    private String sourceId;
    private String subSourceId;
    private String subSourceType;
    private String replyCommentId;
    private String replyUserName;
    private String theme;
    private String title;
    private String action;

    public FundCommentActionBean() {
    }

    public FundCommentActionBean(String contentId, String sourceId, String replyCommentId, String subSourceId,
                                 String replyUserName) {
        this(contentId, sourceId, replyCommentId, subSourceId, replyUserName, null);
    }

    public FundCommentActionBean(String contentId, String sourceId, String replyCommentId, String subSourceId,
                                 String replyUserName, String title) {
        this.contentId = contentId;
        this.sourceId = sourceId;
        this.replyCommentId = replyCommentId;
        this.subSourceId = subSourceId;
        this.replyUserName = replyUserName;
        this.title = title;
    }

    public String getContentId() {
        return contentId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSubSourceId() {
        return subSourceId;
    }

    public String getSubSourceType() {
        return subSourceType;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{contentId, sourceId, subSourceId, subSourceType, replyCommentId, replyUserName,
                theme, title, action});
    }

    public static final Creator<FundCommentActionBean> CREATOR = new Creator<FundCommentActionBean>() {
        @Override
        public FundCommentActionBean createFromParcel(Parcel in) {
            String[] v = in.createStringArray();
            FundCommentActionBean bean = new FundCommentActionBean(v[0], v[1], v[4], v[2], v[5]);
            bean.subSourceType = v[3];
            bean.theme = v[6];
            bean.title = v[7];
            bean.action = v[8];
            return bean;
        }

        @Override
        public FundCommentActionBean[] newArray(int size) {
            return new FundCommentActionBean[size];
        }
    };
}
