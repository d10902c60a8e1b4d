/*
 * Holds one headline or feed entry, with text, media, timing, vote and counter fields as strings
 * plus read and checked flags, and carries it across components as a Parcel. writeToParcel emits
 * 42 strings and then two bytes, and the protected Parcel constructor reads them in the same
 * sequence; CREATOR calls that constructor when unparcelling. The isTop and isHot texts are never
 * returned raw: isTop() and isHot() turn them into booleans by comparing with "1". SmHeadRecommend
 * keeps a list of these items and restores them through this class's CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

public class SmHeadNewestItem implements Parcelable {

    private String contentId;
    private String code;
    private String title;
    private String url;
    private String imgUrl;
    private String publishTime;
    private String desc;
    private String hegui;
    private String label;
    private String playNum;
    private String vedioType;
    private String modifyTime;
    private String updateDate;
    private String subName;
    private String boardingStatus;
    private String type;
    /**
     * Kept as text and read by callers only through isHot() and isTop(), which compare it with "1"
     * through StringUtils.isEqual.
     */
    private String isHot;
    private String isTop;
    /**
     * Deprecated, yet createTime and endTime are still written and read as the 19th and 20th
     * strings of the parcel. Dropping them from only one of the two parcel methods would shift
     * every following value.
     */
    @Deprecated
    private String createTime;
    @Deprecated
    private String endTime;
    private String dzNum;
    private String playTime;
    private String hasAudio;
    private String activityEndTime;
    private String voteId;
    private String voteStatus;
    private String serverTime;
    private String quesDeadline;
    private String question1;
    private String question2;
    private String questionId1;
    private String questionId2;
    private String rate1;
    private String rate2;
    private String joinNum;
    private String voteName;
    private String viewKey;
    private String status;
    private String original;
    private String id;
    private String visitCount;
    private String sourceType;
    /**
     * Both flags travel as the final two bytes of the parcel, isRead first, then isChecked.
     */
    private boolean isRead;
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public String getContentId() {
        return contentId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * As in SmFundNewsItem, only voteStatus, rate1, rate2, joinNum and status among the vote
     * fields can be changed in place. voteId, the questions, the question ids, quesDeadline and
     * voteName have getters only.
     */
    public void setVoteStatus(String voteStatus) {
        this.voteStatus = voteStatus;
    }

    public void setRate1(String rate1) {
        this.rate1 = rate1;
    }

    public void setRate2(String rate2) {
        this.rate2 = rate2;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getHasAudio() {
        return hasAudio;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getVoteId() {
        return voteId;
    }

    public String getViewKey() {
        return viewKey;
    }

    public String getVoteStatus() {
        return voteStatus;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getQuesDeadline() {
        return quesDeadline;
    }

    public String getQuestion1() {
        return question1;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getVoteName() {
        return voteName;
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

    public String getId() {
        return id;
    }

    public String getVisitCount() {
        return visitCount;
    }

    /**
     * Returns true only when StringUtils.isEqual reports the stored isTop text equal to "1"; how a
     * null field is treated depends on that utility.
     */
    public boolean isTop() {
        return StringUtils.isEqual((Object) "1", (Object) isTop);
    }

    /**
     * Applies the same rule as isTop() to the isHot text.
     */
    public boolean isHot() {
        return StringUtils.isEqual((Object) "1", (Object) isHot);
    }

    public String getCode() {
        return code;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHegui() {
        return hegui;
    }

    public void setHegui(String hegui) {
        this.hegui = hegui;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    /**
     * The deprecated accessors still read and write fields that go into the parcel, so values set
     * through them are carried along.
     */
    @Deprecated
    public String getEndTime() {
        return endTime;
    }

    @Deprecated
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getVedioType() {
        return vedioType;
    }

    public void setVedioType(String vedioType) {
        this.vedioType = vedioType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Deprecated
    public String getCreateTime() {
        return createTime;
    }

    @Deprecated
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getBoardingStatus() {
        return boardingStatus;
    }

    public void setBoardingStatus(String boardingStatus) {
        this.boardingStatus = boardingStatus;
    }

    public String getDzNum() {
        return dzNum;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOriginal() {
        return original;
    }

    /**
     * Leaves all 42 strings null and both flags false.
     */
    public SmHeadNewestItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is the only thing that binds each value to its field, so the constructor below must
     * read the same 42 strings and 2 bytes in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.imgUrl);
        dest.writeString(this.publishTime);
        dest.writeString(this.desc);
        dest.writeString(this.hegui);
        dest.writeString(this.label);
        dest.writeString(this.playNum);
        dest.writeString(this.vedioType);
        dest.writeString(this.modifyTime);
        dest.writeString(this.updateDate);
        dest.writeString(this.subName);
        dest.writeString(this.boardingStatus);
        dest.writeString(this.type);
        // isHot is written before isTop and read in that order too; swapping only one side would
        // silently exchange the two flags.
        dest.writeString(this.isHot);
        dest.writeString(this.isTop);
        dest.writeString(this.createTime);
        dest.writeString(this.endTime);
        dest.writeString(this.dzNum);
        dest.writeString(this.playTime);
        dest.writeString(this.hasAudio);
        dest.writeString(this.activityEndTime);
        dest.writeString(this.voteId);
        dest.writeString(this.voteStatus);
        dest.writeString(this.serverTime);
        dest.writeString(this.quesDeadline);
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
        dest.writeString(this.original);
        dest.writeString(this.id);
        dest.writeString(this.visitCount);
        dest.writeString(this.sourceType);
        // isRead then isChecked, each as 1 or 0; on reading, any nonzero byte becomes true.
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Consumes the parcel exactly as writeToParcel produced it, ending with the two flag bytes in
     * the same order.
     */
    protected SmHeadNewestItem(Parcel in) {
        this.contentId = in.readString();
        this.code = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.imgUrl = in.readString();
        this.publishTime = in.readString();
        this.desc = in.readString();
        this.hegui = in.readString();
        this.label = in.readString();
        this.playNum = in.readString();
        this.vedioType = in.readString();
        this.modifyTime = in.readString();
        this.updateDate = in.readString();
        this.subName = in.readString();
        this.boardingStatus = in.readString();
        this.type = in.readString();
        this.isHot = in.readString();
        this.isTop = in.readString();
        this.createTime = in.readString();
        this.endTime = in.readString();
        this.dzNum = in.readString();
        this.playTime = in.readString();
        this.hasAudio = in.readString();
        this.activityEndTime = in.readString();
        this.voteId = in.readString();
        this.voteStatus = in.readString();
        this.serverTime = in.readString();
        this.quesDeadline = in.readString();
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
        this.original = in.readString();
        this.id = in.readString();
        this.visitCount = in.readString();
        this.sourceType = in.readString();
        this.isRead = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android finds this field by its name CREATOR to rebuild items and to allocate
     * SmHeadNewestItem arrays. SmHeadRecommend also passes it to createTypedArrayList to restore
     * its list.
     */
    public static final Creator<SmHeadNewestItem> CREATOR = new Creator<SmHeadNewestItem>() {
        @Override
        public SmHeadNewestItem createFromParcel(Parcel source) {
            return new SmHeadNewestItem(source);
        }

        @Override
        public SmHeadNewestItem[] newArray(int size) {
            return new SmHeadNewestItem[size];
        }
    };
}
