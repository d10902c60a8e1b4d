/*
 * Models a question list response: a list of Item questions, a list of QuestionManagerSimple
 * entries, one optional nested InterstProd, and coded strings with a focus flag and a total count.
 * The outer class and both nested classes implement Parcelable, and each constructor repeats the
 * exact order of its writeToParcel. Item gives a default answer count of "0" when the raw value is
 * empty, and isFocus turns the raw focus string into a boolean.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionList extends AbsNormalBody implements Parcelable {

    private String jjjc;
    private String jjdm;
    private String cpfl;
    private String jjlx;
    private String isFocus;
    private List<Item> questionList;
    private String gsdm;
    /**
     * Declared as ArrayList rather than List; createTypedArrayList returns an ArrayList, so the
     * Parcel constructor can assign it directly.
     */
    private ArrayList<QuestionManagerSimple> managerList;
    private String totalCount;
    private String jlmc;
    private String jltx;

    /**
     * True only when the raw value is exactly "1"; "0" or any other text gives false.
     */
    public boolean isFocus() {
        return StringUtils.isEqual((Object) "1", (Object) isFocus);
    }

    public String getJlmc() {
        return jlmc;
    }

    public String getGsdm() {
        return gsdm;
    }

    public String getJjdm() {
        return jjdm;
    }

    public String getJltx() {
        return jltx;
    }

    public String getCpfl() {
        return cpfl;
    }

    public String getJjlx() {
        return jjlx;
    }

    public ArrayList<QuestionManagerSimple> getManagerList() {
        return managerList;
    }

    /**
     * gsmc is declared below this getter but is still parceled as the last string, just before
     * careProductWdModule.
     */
    public String getGsmc() {
        return gsmc;
    }

    public String getTotalCount() {
        return totalCount;
    }

    private String gsmc;

    public String getJjjc() {
        return jjjc;
    }

    public List<Item> getQuestionList() {
        return questionList;
    }

    public InterstProd getCareProductWdModule() {
        return careProductWdModule;
    }

    /**
     * Written with writeParcelable and read with readParcelable, so a null module comes back as
     * null after the round trip.
     */
    private InterstProd careProductWdModule;

    public QuestionList() {
    }

    /**
     * One question row whose six strings are parceled in declaration order.
     */
    public static class Item implements Parcelable {

        private String answerCount;
        private String questionContent;
        private String questionId;
        private String answerContent;
        private String checkStatus;//0、待审核 1、审核通过 2、审核不通过
        private String updTime;

        public String getUpdTime() {
            return updTime;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getAnswerCount() {
            // Whatever StringUtils.isEmpty treats as empty is replaced by "0", while a non-empty
            // value such as "12" is returned unchanged. The field itself keeps its raw value, so
            // writeToParcel still writes the original.
            if (StringUtils.isEmpty(answerCount)) {

                return "0";
            }
            return answerCount;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public Item() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.answerCount);
            dest.writeString(this.questionContent);
            dest.writeString(this.questionId);
            dest.writeString(this.answerContent);
            dest.writeString(this.checkStatus);
            dest.writeString(this.updTime);
        }

        protected Item(Parcel in) {
            this.answerCount = in.readString();
            this.questionContent = in.readString();
            this.questionId = in.readString();
            this.answerContent = in.readString();
            this.checkStatus = in.readString();
            this.updTime = in.readString();
        }

        public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }

    /**
     * Order: ten strings, with questionList after isFocus and managerList after gsdm, then
     * careProductWdModule last; the Parcel constructor follows the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jjjc);
        dest.writeString(this.jjdm);
        dest.writeString(this.cpfl);
        dest.writeString(this.jjlx);
        dest.writeString(this.isFocus);
        dest.writeTypedList(this.questionList);
        dest.writeString(this.gsdm);
        dest.writeTypedList(this.managerList);
        dest.writeString(this.totalCount);
        dest.writeString(this.jlmc);
        dest.writeString(this.jltx);
        dest.writeString(this.gsmc);
        dest.writeParcelable(this.careProductWdModule, flags);
    }

    protected QuestionList(Parcel in) {
        this.jjjc = in.readString();
        this.jjdm = in.readString();
        this.cpfl = in.readString();
        this.jjlx = in.readString();
        this.isFocus = in.readString();
        this.questionList = in.createTypedArrayList(Item.CREATOR);
        this.gsdm = in.readString();
        // QuestionManagerSimple.CREATOR rebuilds each entry; a list written as null comes back as
        // null, not as an empty list.
        this.managerList = in.createTypedArrayList(QuestionManagerSimple.CREATOR);
        this.totalCount = in.readString();
        this.jlmc = in.readString();
        this.jltx = in.readString();
        this.gsmc = in.readString();
        // The InterstProd class loader lets readParcelable resolve the class name stored by
        // writeParcelable.
        this.careProductWdModule = in.readParcelable(InterstProd.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuestionList> CREATOR = new Parcelable.Creator<QuestionList>() {
        @Override
        public QuestionList createFromParcel(Parcel source) {
            return new QuestionList(source);
        }

        @Override
        public QuestionList[] newArray(int size) {
            return new QuestionList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A small nested record of four strings, parceled in the order jjjc, jjdm, updTime,
     * totalCount; totalCount is declared after its getter but still comes last in the Parcel.
     */
    public static class InterstProd implements Parcelable {
        private String jjjc;
        private String jjdm;
        private String updTime;

        public String getJjjc() {
            return jjjc;
        }

        public String getJjdm() {
            return jjdm;
        }

        public String getUpdTime() {
            return updTime;
        }

        public String getTotalCount() {
            return totalCount;
        }

        private String totalCount;

        public InterstProd() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.jjjc);
            dest.writeString(this.jjdm);
            dest.writeString(this.updTime);
            dest.writeString(this.totalCount);
        }

        protected InterstProd(Parcel in) {
            this.jjjc = in.readString();
            this.jjdm = in.readString();
            this.updTime = in.readString();
            this.totalCount = in.readString();
        }

        public static final Parcelable.Creator<InterstProd> CREATOR = new Parcelable.Creator<InterstProd>() {
            @Override
            public InterstProd createFromParcel(Parcel source) {
                return new InterstProd(source);
            }

            @Override
            public InterstProd[] newArray(int size) {
                return new InterstProd[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
