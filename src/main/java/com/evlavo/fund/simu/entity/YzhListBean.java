/*
 * Holds five question-related strings and flattens them to a Parcel so the bean can be passed
 * between Android components. The class declares no no-argument constructor; its single
 * constructor reads from a Parcel in the same order writeToParcel writes, and CREATOR wraps it for
 * the framework.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class YzhListBean implements Parcelable {

    protected YzhListBean(Parcel in) {
        question = in.readString();
        time = in.readString();
        questionId = in.readString();
        ansNum = in.readString();
        ztNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(time);
        dest.writeString(questionId);
        dest.writeString(ansNum);
        dest.writeString(ztNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YzhListBean> CREATOR = new Creator<YzhListBean>() {
        @Override
        public YzhListBean createFromParcel(Parcel in) {
            return new YzhListBean(in);
        }

        @Override
        public YzhListBean[] newArray(int size) {
            return new YzhListBean[size];
        }
    };

    public String getQuestion() {
        return question;
    }

    public String getTime() {
        return time;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnsNum() {
        return ansNum;
    }

    public String getZtNum() {
        return ztNum;
    }

    /**
     * Declared after the methods, but that placement does not affect the parcel layout, which is
     * set only by the order of the read and write calls above.
     */
    private String question;    //问题描述
    private String time;        //提问时间
    private String questionId;            //问题id
    private String ansNum;          //回答数量
    /**
     * Parcelled last, after ansNum, on both sides.
     */
    private String ztNum;

}
