/*
 * Models one content entry together with its author, vote, playback and share data, and carries it
 * between Android components as a Parcel. Most flags are stored as strings and become booleans by
 * comparing them with "1" through StringUtils.isEqual. setSupport and the two-argument constructor
 * write them back as "1" or "0". isNewest and isFold are plain booleans for display state, and
 * recommendPerson nests PersonageItem objects. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 文章介绍
 */
public class PersonageArticleItem implements Parcelable {

    private String iconUrl;// 机构logo
    private String name;// 人员姓名
    private String personName;// 人员姓名
    private String personId;// 人员id
    private String time;// 发布时间
    private String title;// 标题
    private String summary;// 摘要
    /**
     * Compared with "YP" by isYP and with "SP" by isSP; any other value makes both return false.
     */
    private String type;
    private String contentUrl;// 内容连接
    private String isFollow;// 是否关注
    private String isTop;//置顶
    private String isHot;//热点
    private String shareTitle;//分享标题
    private String shareUrl;//分享链接
    private String shareSummary;//分享摘要
    private String contentId;
    /**
     * Kept as a string and replaced as a whole through setThumCount. Nothing here does arithmetic
     * on it, so a caller changing the like count must parse and format the number itself.
     */
    private String thumCount;
    private String thumType;//0 表示 未点赞
    private String commentCount;
    private String imgUrl;
    private String commentType;
    private String personType;//机构、经理
    private String personTypeValue;//最新、动态
    private String isActivity;//0 非活动 1 活动资讯
    private String activityEndTime;// 活动结束时间
    private String playTime;// 播放时间
    private String playUrl;// 播放连接
    private String voteId;
    private String voteStatus;//投票状态
    private String question1;//投票问题1
    private String question2;//投票问题2
    private String questionId1;//投票问题ids
    private String questionId2;//投票问题ids
    private String rate1;//投票比例1
    private String rate2;//投票比例2
    private String joinNum;//参与人数
    private String voteName;//投票标题
    private String viewKey;//vp 入口key
    private String status;//  vp 状态 0 为开始 1进行中  2 已结束
    private String hegui;// 是否合规

    private String isV;// 是否v
    private String isYx;// 是否优选
    /**
     * Read through isSupport and written through setSupport, which stores only "1" or "0".
     */
    private String isThum;// 是否已点赞 1 已点赞 0 未点赞
    private String dataType;// 内容类型 1 资讯 2 视频 4 vp

    private String followCount;// 关注人数
    private String describeWord;// 描述
    private String contentCount;// 内容数量
    /**
     * A plain boolean rather than a string flag. It defaults to false and is parcelled as a single
     * byte.
     */
    private boolean isNewest;// 是否最新
    private boolean isFold;// 是否收起
    /**
     * Parcelled with PersonageItem.CREATOR, so every element must be a PersonageItem.
     */
    private List<PersonageItem> recommendPerson;// 推荐关注

    public String getDataType() {
        return dataType;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public String getVoteName() {
        return voteName;
    }

    /**
     * Returns true only when isEqual reports the stored value equal to "1"; any other value, such
     * as "0", gives false.
     */
    public boolean isYx() {
        return StringUtils.isEqual((Object) "1", (Object) isYx);
    }

    public boolean isV() {
        return StringUtils.isEqual((Object) "1", (Object) isV);
    }

    public String getViewKey() {
        return viewKey;
    }

    public String getHegui() {
        return hegui;
    }

    /**
     * The vote rates, joinNum and voteStatus each have their own setter. After a vote the caller
     * must update each one, because none of them is derived from the others here.
     */
    public void setRate1(String rate1) {
        this.rate1 = rate1;
    }

    public void setRate2(String rate2) {
        this.rate2 = rate2;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getFollowCount() {
        return followCount;
    }

    /**
     * Ignores empty input, so a blank count leaves the previous value in place instead of clearing
     * it. For example, setFollowCount("") after the count was "12" keeps "12".
     */
    public void setFollowCount(String followCount) {
        if (StringUtils.isEmpty(followCount)) {
            return;
        }
        this.followCount = followCount;
    }

    public String getDescribeWord() {
        return describeWord;
    }

    public String getContentCount() {
        return contentCount;
    }

    public String getVoteId() {
        return voteId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getVoteStatus() {
        return voteStatus;
    }
    /**
     * Writes voteStatus, not the separate status field, even though the parameter is named status.
     */
    public void setVoteStatus(String status) {
        this.voteStatus = status;
    }
    public String getQuestion1() {
        return question1;
    }

    public String getQuestion2() {
        return question2;
    }

    public String getQuestionId1() {
        return questionId1;
    }

    public String getQuestionId2() {
        return questionId2;
    }

    public String getRate1() {
        return rate1;
    }

    public String getRate2() {
        return rate2;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Display-only fold state. It survives parcelling as one byte, unlike the server flags, which
     * are stored as strings.
     */
    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getPersonType() {
        return personType;
    }

    public String getPersonTypeValue() {
        return personTypeValue;
    }

    public boolean isNewest() {
        return isNewest;
    }

    public void setNewest(boolean newest) {
        isNewest = newest;
    }

    /**
     * Derived from isThum, not from thumType. setSupport is its write side.
     */
    public boolean isSupport() {
        return StringUtils.isEqual((Object) isThum, (Object) "1");
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setThumCount(String thumCount) {
        this.thumCount = thumCount;
    }

    /**
     * Stores "1" for true and "0" for false so isSupport reads back the same value. thumCount is
     * left unchanged and must be updated separately with setThumCount.
     */
    public void setSupport(boolean isSupport) {
        this.isThum = isSupport ? "1" : "0";
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public List<PersonageItem> getRecommendPerson() {
        return recommendPerson;
    }

    public void setRecommendPerson(List<PersonageItem> recommendPerson) {
        this.recommendPerson = recommendPerson;
    }

    public String getContentId() {
        return contentId;
    }

    public String getThumCount() {
        return thumCount;
    }

    public String getThumType() {
        return thumType;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCommentType() {
        return commentType;
    }

    /**
     * Like the other string flags, only a stored "1" counts as set.
     */
    public boolean isTop() {
        return StringUtils.isEqual((Object) "1", (Object) isTop);
    }

    public boolean isHot() {
        return StringUtils.isEqual((Object) "1", (Object) isHot);
    }

    public boolean isYP() {
        return StringUtils.isEqual((Object) "YP", (Object) type);
    }

    public String getType() {
        return type;
    }

    public boolean isSP() {
        return StringUtils.isEqual((Object) "SP", (Object) type);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Prefers name and falls back to personName when name is empty, so either key yields a name.
     * For name "" and personName "X" it returns "X".
     */
    public String getName() {
        return StringUtils.isEmpty(name) ? personName : name;
    }

    public String getPersonId() {
        return personId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Returns a parsed boolean while setIsFollow takes the raw string, so a caller must pass "1"
     * for this to become true.
     */
    public boolean getIsFollow() {
        return StringUtils.isEqual((Object) "1", (Object) isFollow);
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public PersonageArticleItem() {
    }

    /**
     * Builds a minimal item that carries only one person's follow state, encoded as "1" or "0"
     * through setIsFollow. Every other field stays null and both booleans stay false.
     */
    public PersonageArticleItem(String personId, boolean isFollow) {
        this.personId = personId;
        setIsFollow(isFollow ? "1" : "0");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the wire format: 47 strings, then isNewest and isFold as single
        // bytes, then the recommendPerson list. The Parcel constructor must read in exactly this
        // order.
        dest.writeString(this.iconUrl);
        dest.writeString(this.name);
        dest.writeString(this.personName);
        dest.writeString(this.personId);
        dest.writeString(this.time);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.type);
        dest.writeString(this.contentUrl);
        dest.writeString(this.isFollow);
        dest.writeString(this.isTop);
        dest.writeString(this.isHot);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareSummary);
        dest.writeString(this.contentId);
        dest.writeString(this.thumCount);
        dest.writeString(this.thumType);
        dest.writeString(this.commentCount);
        dest.writeString(this.imgUrl);
        dest.writeString(this.commentType);
        dest.writeString(this.personType);
        dest.writeString(this.personTypeValue);
        dest.writeString(this.isActivity);
        dest.writeString(this.activityEndTime);
        dest.writeString(this.playTime);
        dest.writeString(this.playUrl);
        dest.writeString(this.voteId);
        dest.writeString(this.voteStatus);
        dest.writeString(this.question1);
        dest.writeString(this.question2);
        dest.writeString(this.questionId1);
        dest.writeString(this.questionId2);
        dest.writeString(this.rate1);
        dest.writeString(this.rate2);
        dest.writeString(this.joinNum);
        dest.writeString(this.voteName);
        dest.writeString(this.viewKey);
        dest.writeString(this.status);
        dest.writeString(this.hegui);
        dest.writeString(this.isV);
        dest.writeString(this.isYx);
        dest.writeString(this.isThum);
        dest.writeString(this.dataType);
        dest.writeString(this.followCount);
        dest.writeString(this.describeWord);
        dest.writeString(this.contentCount);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isNewest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFold ? (byte) 1 : (byte) 0);
        // Written last and rebuilt on read with PersonageItem.CREATOR.
        dest.writeTypedList(this.recommendPerson);
    }

    /**
     * Mirrors writeToParcel. Reading a field out of order does not fail; it shifts every later
     * value into the wrong field.
     */
    protected PersonageArticleItem(Parcel in) {
        this.iconUrl = in.readString();
        this.name = in.readString();
        this.personName = in.readString();
        this.personId = in.readString();
        this.time = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.type = in.readString();
        this.contentUrl = in.readString();
        this.isFollow = in.readString();
        this.isTop = in.readString();
        this.isHot = in.readString();
        this.shareTitle = in.readString();
        this.shareUrl = in.readString();
        this.shareSummary = in.readString();
        this.contentId = in.readString();
        this.thumCount = in.readString();
        this.thumType = in.readString();
        this.commentCount = in.readString();
        this.imgUrl = in.readString();
        this.commentType = in.readString();
        this.personType = in.readString();
        this.personTypeValue = in.readString();
        this.isActivity = in.readString();
        this.activityEndTime = in.readString();
        this.playTime = in.readString();
        this.playUrl = in.readString();
        this.voteId = in.readString();
        this.voteStatus = in.readString();
        this.question1 = in.readString();
        this.question2 = in.readString();
        this.questionId1 = in.readString();
        this.questionId2 = in.readString();
        this.rate1 = in.readString();
        this.rate2 = in.readString();
        this.joinNum = in.readString();
        this.voteName = in.readString();
        this.viewKey = in.readString();
        this.status = in.readString();
        this.hegui = in.readString();
        this.isV = in.readString();
        this.isYx = in.readString();
        this.isThum = in.readString();
        this.dataType = in.readString();
        this.followCount = in.readString();
        this.describeWord = in.readString();
        this.contentCount = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written above.
        this.isNewest = in.readByte() != 0;
        this.isFold = in.readByte() != 0;
        this.recommendPerson = in.createTypedArrayList(PersonageItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The hook Parcel and Intent extras use to rebuild instances. newArray only allocates slots,
     * which start out null.
     */
    public static final Parcelable.Creator<PersonageArticleItem> CREATOR = new Parcelable.Creator<PersonageArticleItem>() {
        @Override
        public PersonageArticleItem createFromParcel(Parcel source) {
            return new PersonageArticleItem(source);
        }

        @Override
        public PersonageArticleItem[] newArray(int size) {
            return new PersonageArticleItem[size];
        }
    };
}
