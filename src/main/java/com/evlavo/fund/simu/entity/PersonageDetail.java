/*
 * Holds the detail data for one person: profile text, follow and like counts, fund figures, and
 * lists of viewpoints, topics and tracks, carried through Android Parcels. Flag fields are strings
 * that become booleans by comparison with "1". Counts are strings that the setters replace as a
 * whole. writeToParcel and the Parcel constructor share one fixed layout: 17 strings, three typed
 * lists, three strings, a string list and five strings.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 经理详情
 */
public class PersonageDetail extends AbsNormalBody implements Parcelable{
    private String personId;//人员id
    private String personName;// 人员姓名
    private String followCount;// 关注人数
    private String isFollow;// 是否关注
    private String iconUrl;// 机构logo
    private String describeWord;// 描述
    private String introduce;// 介绍
    private String isqj;// 是否清退
    private String jjjc;// 基金简称
    private String jjdm;// 基金代码
    private String rydm;// 人员代码
    private String zfdesc;// 涨幅描述
    private String zfvalue;// 涨幅值
    private String jjfl;// 基金分类
    private String cpfl;// 产品分类
    private String thumCount;// 点赞数
    private String commentCount;// 评论数
    private List<PersonageDetailVp> rmgdContentList;// 热门观点列表

    private List<PersonageDetailTopic> htList;// 话题

    private List<PersonageDetailTrack> gjList; //轨迹
    private String isV;// 是不是V用户
    private String shareUrl;
    private String speech;
    /**
     * Parcelled with writeStringList and rebuilt by createStringArrayList as an ArrayList of
     * strings.
     */
    private List<String> tags;
    private String gjNum;// 轨迹数量
    private String viewCount;// 被浏览次数
    private String htCount;// 话题总数
    private String label;// 标签
    private String labelType;// 标签类型

    public List<PersonageDetailTrack> getGjList() {
        return gjList;
    }

    public String getLabelType() {
        return labelType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSpeech() {
        return speech;
    }

    public List<PersonageDetailTopic> getHtList() {
        return htList;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getGjNum() {
        return gjNum;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getHtCount() {
        return htCount;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns true only for a stored "1"; other values give false.
     */
    public boolean isV(){
        return StringUtils.isEqual((Object) isV, (Object) "1");
    }

    /**
     * Returns a parsed boolean while setIsFollow stores raw text, so a follow toggle must pass "1"
     * or "0" for this result to change.
     */
    public boolean getIsFollow() {
        return StringUtils.isEqual((Object) isFollow, (Object) "1");
    }
    public String getRydm() {
        return rydm;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Unlike the article item's setter, this one has no empty check and overwrites the count with
     * whatever it is given.
     */
    public void setFollowCount(String s) {
        this.followCount = s;
    }

    /**
     * Replaces the whole string. Any increment after a like has to be computed by the caller, and
     * the same holds for setCommentCount.
     */
    public void setThumCount(String thumCount) {
        this.thumCount = thumCount;
    }

    public String getThumCount() {
        return thumCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Returns true only when the stored value is "1".
     */
    public boolean isqj() {
        return StringUtils.isEqual((Object) "1", (Object) isqj);
    }

    public String getJjjc() {
        return jjjc;
    }

    public String getJjdm() {
        return jjdm;
    }

    public String getZfdesc() {
        return zfdesc;
    }

    public String getZfvalue() {
        return zfvalue;
    }

    public String getJjfl() {
        return jjfl;
    }

    public String getCpfl() {
        return cpfl;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescribeWord() {
        return describeWord;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<PersonageDetailVp> getRmgdContentList() {
        return rmgdContentList;
    }

    public PersonageDetail() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout, so inserting a field anywhere shifts every
        // later read in the Parcel constructor.
        dest.writeString(this.personId);
        dest.writeString(this.personName);
        dest.writeString(this.followCount);
        dest.writeString(this.isFollow);
        dest.writeString(this.iconUrl);
        dest.writeString(this.describeWord);
        dest.writeString(this.introduce);
        dest.writeString(this.isqj);
        dest.writeString(this.jjjc);
        dest.writeString(this.jjdm);
        dest.writeString(this.rydm);
        dest.writeString(this.zfdesc);
        dest.writeString(this.zfvalue);
        dest.writeString(this.jjfl);
        dest.writeString(this.cpfl);
        dest.writeString(this.thumCount);
        dest.writeString(this.commentCount);
        dest.writeTypedList(this.rmgdContentList);
        dest.writeTypedList(this.htList);
        dest.writeTypedList(this.gjList);
        dest.writeString(this.isV);
        dest.writeString(this.shareUrl);
        dest.writeString(this.speech);
        dest.writeStringList(this.tags);
        dest.writeString(this.gjNum);
        dest.writeString(this.viewCount);
        dest.writeString(this.htCount);
        dest.writeString(this.label);
        dest.writeString(this.labelType);
    }

    protected PersonageDetail(Parcel in) {
        this.personId = in.readString();
        this.personName = in.readString();
        this.followCount = in.readString();
        this.isFollow = in.readString();
        this.iconUrl = in.readString();
        this.describeWord = in.readString();
        this.introduce = in.readString();
        this.isqj = in.readString();
        this.jjjc = in.readString();
        this.jjdm = in.readString();
        this.rydm = in.readString();
        this.zfdesc = in.readString();
        this.zfvalue = in.readString();
        this.jjfl = in.readString();
        this.cpfl = in.readString();
        this.thumCount = in.readString();
        this.commentCount = in.readString();
        // Each list is rebuilt with its element class's CREATOR, which must match the type written
        // by writeTypedList for that slot.
        this.rmgdContentList = in.createTypedArrayList(PersonageDetailVp.CREATOR);
        this.htList = in.createTypedArrayList(PersonageDetailTopic.CREATOR);
        this.gjList = in.createTypedArrayList(PersonageDetailTrack.CREATOR);
        this.isV = in.readString();
        this.shareUrl = in.readString();
        this.speech = in.readString();
        // Pairs with writeStringList above and must stay between speech and gjNum.
        this.tags = in.createStringArrayList();
        this.gjNum = in.readString();
        this.viewCount = in.readString();
        this.htCount = in.readString();
        this.label = in.readString();
        this.labelType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The hook the framework uses to rebuild a detail object from a Parcel. newArray only
     * allocates null slots.
     */
    public static final Parcelable.Creator<PersonageDetail> CREATOR =
            new Parcelable.Creator<PersonageDetail>() {
                @Override
                public PersonageDetail createFromParcel(Parcel source) {
                    return new PersonageDetail(source);
                }

                @Override
                public PersonageDetail[] newArray(int size) {
                    return new PersonageDetail[size];
                }
            };
}
