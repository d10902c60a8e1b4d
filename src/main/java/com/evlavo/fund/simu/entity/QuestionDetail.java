/*
 * Models a question detail: the question with a set of coded strings, who asked and when, a list
 * of Answer entries that each hold their own ReplyItem list, vote data with VoteItem options, and
 * optional QuestionManager and QuestionCompany objects. Every type here is Parcelable, and each
 * writeToParcel is matched by a protected Parcel constructor that reads the same values in the
 * same order, so nested lists and objects are rebuilt by their own CREATORs. Most values stay raw
 * strings; only Answer turns its like flag into a boolean and keeps a boolean navigate flag.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class QuestionDetail extends AbsNormalBody implements Parcelable {


    private String jjjc;
    private String jjdm;
    private String jjfl;
    private String questionContent;
    private String cpfl;
    private String questionerName;//提问的人姓名
    private String questionTime;//提问的时间
    private String answerListSize;

    public String getRelationType() {
        return relationType;
    }

    public String getRelatedQuestionCount() {
        return relatedQuestionCount;
    }

    public QuestionManager getManager() {
        return manager;
    }

    public QuestionCompany getConpany() {
        return conpany;
    }

    /**
     * Both objects go through writeParcelable and readParcelable, so a null manager or company
     * survives the Parcel round trip as null.
     */
    private QuestionManager manager;
    private QuestionCompany conpany;
    private String relationType;//1：基金经理 2：公司 关联回答
    private String relatedQuestionCount;//关联其他回答

    /**
     * One answer to the question; most fields are raw strings, while isThum can also be changed
     * through setThum, and isNavigate is the only boolean field, carried across Parcels as a
     * single byte.
     */
    public static class Answer implements Parcelable {
        /**
         * "answerId":"回答ID",
         * "answerTime":"回答时间",
         * "thumCount":"点赞数",
         * "answererName":"回答人姓名",
         * "answerContent":"回答内容",
         * "isEvlavo":"是否是具体理财师"
         */
        private String answerId;
        private String answerContent;
        private String answerTime;
        private String thumCount;
        private String answererName;
        private String isEvlavo;
        private String isThum;
        private List<ReplyItem> itemList;
        private String tagType;//回答标签
        private String askTag;//是否可点赞
        private String checkStatus;//0、待审核 1、审核通过 2、审核不通过
        private String dataDict;
        private String label;
        private String labelUrl;

        private String isYjy;
        /**
         * Starts false on a new Answer and is changed only through setNavigate or by reading a
         * Parcel.
         */
        private boolean isNavigate;

        public boolean isNavigate() {
            return isNavigate;
        }

        /**
         * Changes only this object; the new value goes into the next writeToParcel.
         */
        public void setNavigate(boolean navigate) {
            isNavigate = navigate;
        }

        public String getIsYjy() {
            return isYjy;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getDataDict() {
            return dataDict;
        }

        public void setDataDict(String dataDict) {
            this.dataDict = dataDict;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getAskTag() {
            return askTag;
        }

        public String getTagType() {
            return tagType;
        }

        /**
         * Reads the stored string and treats only "1" as liked, so the "0" that setThum(false)
         * stores reads as false.
         */
        public boolean isThum() {
            return StringUtils.isEqual((Object) isThum, (Object) "1");
        }

        /**
         * Stores the flag in the same string form that isThum reads, "1" or "0"; for example
         * setThum(true) followed by isThum() returns true, and the Parcel carries the string.
         */
        public void setThum(boolean isThum) {
            this.isThum = isThum ? "1" : "0";
        }

        public List<ReplyItem> getItemList() {
            return itemList;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public String getAnswerId() {
            return answerId;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public String getThumCount() {
            return thumCount;
        }

        /**
         * setThum leaves this count alone, so a caller that changes the like state must update the
         * count separately.
         */
        public void setThumCount(String thumCount) {
            this.thumCount = thumCount;
        }

        public String getAnswererName() {
            return answererName;
        }

        public String getIsEvlavo() {
            return isEvlavo;
        }

        public Answer() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the wire format: fourteen strings with the reply list after the seventh,
         * isThum, then isNavigate as one byte, 1 for true and 0 for false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.answerId);
            dest.writeString(this.answerContent);
            dest.writeString(this.answerTime);
            dest.writeString(this.thumCount);
            dest.writeString(this.answererName);
            dest.writeString(this.isEvlavo);
            dest.writeString(this.isThum);
            // writeTypedList stores the size and then each ReplyItem, or a null marker, which
            // createTypedArrayList in the constructor turns back into null.
            dest.writeTypedList(this.itemList);
            dest.writeString(this.tagType);
            dest.writeString(this.askTag);
            dest.writeString(this.checkStatus);
            dest.writeString(this.dataDict);
            dest.writeString(this.label);
            dest.writeString(this.labelUrl);
            dest.writeString(this.isYjy);
            dest.writeByte(this.isNavigate ? (byte) 1 : (byte) 0);
        }

        protected Answer(Parcel in) {
            this.answerId = in.readString();
            this.answerContent = in.readString();
            this.answerTime = in.readString();
            this.thumCount = in.readString();
            this.answererName = in.readString();
            this.isEvlavo = in.readString();
            this.isThum = in.readString();
            this.itemList = in.createTypedArrayList(ReplyItem.CREATOR);
            this.tagType = in.readString();
            this.askTag = in.readString();
            this.checkStatus = in.readString();
            this.dataDict = in.readString();
            this.label = in.readString();
            this.labelUrl = in.readString();
            this.isYjy = in.readString();
            // Any nonzero byte reads as true, which matches the 1 or 0 written above.
            this.isNavigate = in.readByte() != 0;
        }

        public static final Creator<Answer> CREATOR = new Creator<Answer>() {
            @Override
            public Answer createFromParcel(Parcel source) {
                return new Answer(source);
            }

            @Override
            public Answer[] newArray(int size) {
                return new Answer[size];
            }
        };
    }

    private List<Answer> answerList;
    private String joinNum;//参与人数
    private String voteStatus;//是否投过票 0是未投过 1是已投过
    private String voteId;
    private String tagType;//标签
    private List<VoteItem> optionList;//投票列表
    private String askTag;//是否可投票 0是不可投票 1是可投票
    private String isSc;
    private String commentType;//点赞类型 1 点赞 2 收藏
    private String noData;
    private String voteType;//回答类型 1 文字 3 图片
    private String shareLink;

    public String getShareLink() {
        return shareLink;
    }

    /**
     * Replaces the raw string as given; no check limits it to particular values.
     */
    public void setIsSc(String isSc) {
        this.isSc = isSc;
    }

    public String getAskTag() {
        return askTag;
    }

    public String getTagType() {
        return tagType;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public List<VoteItem> getOptionList() {
        return optionList;
    }

    public String getVoteStatus() {
        return voteStatus;
    }

    public String getVoteId() {
        return voteId;
    }

    /**
     * The order is the contract with the Parcel constructor: twenty strings with answerList after
     * answerListSize and optionList after tagType, then manager and conpany last. A new field must
     * go in at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jjjc);
        dest.writeString(this.jjdm);
        dest.writeString(this.jjfl);
        dest.writeString(this.questionContent);
        dest.writeString(this.cpfl);
        dest.writeString(this.questionerName);
        dest.writeString(this.questionTime);
        dest.writeString(this.answerListSize);
        // Each Answer is flattened through its own writeToParcel, so its nested ReplyItem list
        // goes along with it.
        dest.writeTypedList(this.answerList);
        dest.writeString(this.joinNum);
        dest.writeString(this.voteStatus);
        dest.writeString(this.voteId);
        dest.writeString(this.tagType);
        dest.writeTypedList(this.optionList);
        dest.writeString(this.askTag);
        dest.writeString(this.isSc);
        dest.writeString(this.commentType);
        dest.writeString(this.noData);
        dest.writeString(this.voteType);
        dest.writeString(this.shareLink);
        dest.writeString(this.relationType);
        dest.writeString(this.relatedQuestionCount);
        // flags is passed on to the nested objects; writeParcelable also records each object's
        // class name, which readParcelable later uses to find its CREATOR.
        dest.writeParcelable(this.manager, flags);
        dest.writeParcelable(this.conpany, flags);
    }

    public String getCommentType() {
        return commentType;
    }

    public String getNoData() {
        return noData;
    }

    public String getVoteType() {
        return voteType;
    }

    public String getIsSc() {
        return isSc;
    }

    public QuestionDetail() {
    }

    /**
     * Reads in exactly the sequence writeToParcel wrote. If a nested list is not consumed in full,
     * every value after it lands in the wrong field.
     */
    protected QuestionDetail(Parcel in) {
        this.jjjc = in.readString();
        this.jjdm = in.readString();
        this.jjfl = in.readString();
        this.questionContent = in.readString();
        this.cpfl = in.readString();
        this.questionerName = in.readString();
        this.questionTime = in.readString();
        this.answerListSize = in.readString();
        this.answerList = in.createTypedArrayList(Answer.CREATOR);
        this.joinNum = in.readString();
        this.voteStatus = in.readString();
        this.voteId = in.readString();
        this.tagType = in.readString();
        // optionList sits between tagType and askTag, so VoteItem.CREATOR must read back exactly
        // what each VoteItem wrote for the strings after it to line up.
        this.optionList = in.createTypedArrayList(VoteItem.CREATOR);
        this.askTag = in.readString();
        this.isSc = in.readString();
        this.commentType = in.readString();
        this.noData = in.readString();
        this.voteType = in.readString();
        this.shareLink = in.readString();
        this.relationType = in.readString();
        this.relatedQuestionCount = in.readString();
        // Each class loader is the one that loaded the expected type, which lets readParcelable
        // resolve the class name stored by writeParcelable.
        this.manager = in.readParcelable(QuestionManager.class.getClassLoader());
        this.conpany = in.readParcelable(QuestionCompany.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuestionDetail> CREATOR = new Parcelable.Creator<QuestionDetail>() {
        @Override
        public QuestionDetail createFromParcel(Parcel source) {
            return new QuestionDetail(source);
        }

        @Override
        public QuestionDetail[] newArray(int size) {
            return new QuestionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getCpfl() {
        return cpfl;
    }

    public String getJjjc() {
        return jjjc;
    }

    public String getJjdm() {
        return jjdm;
    }

    public String getJjfl() {
        return jjfl;
    }

    public String getQuestionerName() {
        return questionerName;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    /**
     * Returned as received; it is a separate string and is not computed from answerList, so the
     * two can differ.
     */
    public String getAnswerListSize() {
        return answerListSize;
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }

    /**
     * A reply under an Answer, parceled as seven strings in declaration order and read back in the
     * same order by the constructor below.
     */
    public static class ReplyItem implements Parcelable {

        /**
         * {
         * "userName":"回复用户名字",
         * "content":"回复内容",
         * "time":"时间"
         * "checkStatus": "审核状态 0、待审核 1、审核通过 2、审核不通过"
         * }
         */
        private String userName;
        private String content;
        private String time;
        private String itemId;//回复ID
        private String fatherItemName;//主楼用户名字
        private String fatherId;//主楼ID
        private String checkStatus;//0、待审核 1、审核通过 2、审核不通过

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public ReplyItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTime() {
            return time;
        }

        public String getItemId() {
            return itemId;
        }

        public String getFatherItemName() {
            return fatherItemName;
        }

        public String getFatherId() {
            return fatherId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userName);
            dest.writeString(this.content);
            dest.writeString(this.time);
            dest.writeString(this.itemId);
            dest.writeString(this.fatherItemName);
            dest.writeString(this.fatherId);
            dest.writeString(this.checkStatus);
        }

        protected ReplyItem(Parcel in) {
            this.userName = in.readString();
            this.content = in.readString();
            this.time = in.readString();
            this.itemId = in.readString();
            this.fatherItemName = in.readString();
            this.fatherId = in.readString();
            this.checkStatus = in.readString();
        }

        public static final Parcelable.Creator<ReplyItem> CREATOR = new Parcelable.Creator<ReplyItem>() {
            @Override
            public ReplyItem createFromParcel(Parcel source) {
                return new ReplyItem(source);
            }

            @Override
            public ReplyItem[] newArray(int size) {
                return new ReplyItem[size];
            }
        };
    }
}
