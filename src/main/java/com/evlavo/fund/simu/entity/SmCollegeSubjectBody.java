/*
 * A response body for a subject page: image, title, status, subscriber count, introduction, tag,
 * sharing texts and icon, a list size and a list of SmCollegeArticleItem entries. writeToParcel
 * writes the eleven strings and then the list, and the Parcel constructor reads them in that same
 * order, rebuilding the list with SmCollegeArticleItem.CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmCollegeSubjectBody extends AbsNormalBody implements Parcelable {
    /**
     * 专题图片
     */
    private String subjectImgUrl;
    /**
     * 专题标题
     */
    private String subjectTile;
    /**
     * 专题状态
     */
    private String subjectStatus;
    /**
     * 订阅用户数量
     */
    private String studyCount;
    /**
     * 专题介绍
     */
    private String introduction;
    /**
     * 专题标识
     */
    private String subjectTag;
    /**
     * 分享连接
     */
    private String shareUrl;
    /**
     * 分享标题
     */
    private String shareTitle;
    /**
     * 分享详细信息
     */
    private String shareSubTitle;
    /**
     * 分享图标
     */
    private String shareIcon;
    /**
     * 专题列表的大小
     */
    private String articleListSize;

    /**
     * articleListSize arrives as its own string; this class neither derives it from this list nor
     * compares the two.
     */
    private List<SmCollegeArticleItem> articleList;

    public String getSubjectImgUrl() {
        return subjectImgUrl;
    }

    public String getSubjectTile() {
        return subjectTile;
    }

    public List<SmCollegeArticleItem> getArticleList() {
        return articleList;
    }

    public String getSubjectStatus() {
        return subjectStatus;
    }

    public String getStudyCount() {
        return studyCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getArticleListSize() {
        return articleListSize;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getSubjectTag() {
        return subjectTag;
    }

    public SmCollegeSubjectBody() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subjectImgUrl);
        dest.writeString(this.subjectTile);
        dest.writeString(this.subjectStatus);
        dest.writeString(this.studyCount);
        dest.writeString(this.introduction);
        dest.writeString(this.subjectTag);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareSubTitle);
        dest.writeString(this.shareIcon);
        dest.writeString(this.articleListSize);
        // Each article is written by SmCollegeArticleItem.writeToParcel, which leaves out
        // isNewest, so the copied articles carry null there.
        dest.writeTypedList(this.articleList);
    }

    protected SmCollegeSubjectBody(Parcel in) {
        this.subjectImgUrl = in.readString();
        this.subjectTile = in.readString();
        this.subjectStatus = in.readString();
        this.studyCount = in.readString();
        this.introduction = in.readString();
        this.subjectTag = in.readString();
        this.shareUrl = in.readString();
        this.shareTitle = in.readString();
        this.shareSubTitle = in.readString();
        this.shareIcon = in.readString();
        this.articleListSize = in.readString();
        // The list is read last, matching its place in writeToParcel; a list written as null comes
        // back null.
        this.articleList = in.createTypedArrayList(SmCollegeArticleItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SmCollegeSubjectBody> CREATOR = new Parcelable
            .Creator<SmCollegeSubjectBody>() {
        @Override
        public SmCollegeSubjectBody createFromParcel(Parcel source) {
            return new SmCollegeSubjectBody(source);
        }

        @Override
        public SmCollegeSubjectBody[] newArray(int size) {
            return new SmCollegeSubjectBody[size];
        }
    };
}
