/*
 * Holds one news or vote entry as plain strings plus a read flag, and lets Android move it between
 * components through a Parcel. writeToParcel and the protected Parcel constructor are a matched
 * pair: the first writes 28 strings and then one byte, and the second reads them back in the same
 * order. CREATOR routes unparcelling to that constructor. Values are kept as text exactly as
 * given, and nothing here parses counts, rates or times. Only the read flag, the vote result
 * fields and some display fields have setters, so within this class the rest are assigned only by
 * the parcel constructor.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmFundNewsItem implements Parcelable {
    private String contentId;
    private String name;
    private String label;
    private String publishTime;
    private String imgUrl;
    private String url;
    private String desc;
    private String hegui;
    private String sourceType;
    private String itemId;
    private String dzNum;
    private String hasAudio;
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
    private String visitCount;
    /**
     * The only non-string field; it travels as the single trailing byte of the parcel, 1 for true
     * and 0 for false.
     */
    private boolean isRead;


    public boolean isRead() {
        return isRead;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * Among the vote fields, only voteStatus, rate1, rate2, joinNum and status can be changed on
     * an existing instance. voteId, the question texts, the question ids, quesDeadline and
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

    public String getVoteName() {
        return voteName;
    }

    /**
     * Changes only this object; another component sees the new value only if the item is parcelled
     * again afterwards.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public String getDzNum() {
        return dzNum;
    }

    public String getViewKey() {
        return viewKey;
    }

    public String getHasAudio() {
        return hasAudio;
    }

    public String getVoteId() {
        return voteId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getOriginal() {
        return original;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Leaves every string null and isRead false; a parcel written from such an instance carries
     * nulls, and readString hands them back as null.
     */
    public SmFundNewsItem() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, because the parcel stores values without names. The
        // constructor below must read the same fields in the same sequence. Inserting a field here
        // at a different position than there would shift every later value one field off, down to
        // the trailing flag byte.
        dest.writeString(this.contentId);
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.publishTime);
        dest.writeString(this.imgUrl);
        dest.writeString(this.url);
        dest.writeString(this.desc);
        dest.writeString(this.hegui);
        dest.writeString(this.sourceType);
        dest.writeString(this.itemId);
        dest.writeString(this.dzNum);
        dest.writeString(this.hasAudio);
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
        dest.writeString(this.visitCount);
        // Encoded with writeByte, so the reading side must use readByte at the same point; any
        // nonzero byte reads back as true.
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an item by consuming the parcel strictly in the order writeToParcel produced: 28
     * strings, then the read flag.
     */
    protected SmFundNewsItem(Parcel in) {
        this.contentId = in.readString();
        this.name = in.readString();
        this.label = in.readString();
        this.publishTime = in.readString();
        this.imgUrl = in.readString();
        this.url = in.readString();
        this.desc = in.readString();
        this.hegui = in.readString();
        this.sourceType = in.readString();
        this.itemId = in.readString();
        this.dzNum = in.readString();
        this.hasAudio = in.readString();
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
        this.visitCount = in.readString();
        this.isRead = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to turn parcel data back into
     * SmFundNewsItem objects and to allocate typed arrays of them.
     */
    public static final Creator<SmFundNewsItem> CREATOR = new Creator<SmFundNewsItem>() {
        @Override
        public SmFundNewsItem createFromParcel(Parcel source) {
            return new SmFundNewsItem(source);
        }

        @Override
        public SmFundNewsItem[] newArray(int size) {
            // Returns an array whose slots are all null; filling them is left to the caller.
            return new SmFundNewsItem[size];
        }
    };
}
