/*
 * Carries one question record, made of a count, the question text, its id and an answer text, all
 * as raw strings, and makes it Parcelable so it can be passed between Android components.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

public class QuestionData extends AbsNormalBody implements Parcelable{

    private String questionCount;
    private String questionContent;
    private String questionId;
    private String answerContent;

    public String getQuestionCount() {
        return questionCount;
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

    /**
     * Writes the four strings in a fixed order that the Parcel constructor below reads back, so
     * both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionCount);
        dest.writeString(this.questionContent);
        dest.writeString(this.questionId);
        dest.writeString(this.answerContent);
    }

    /**
     * Leaves every field null, so each getter returns null until another path fills the fields.
     */
    public QuestionData() {
    }

    protected QuestionData(Parcel in) {
        this.questionCount = in.readString();
        this.questionContent = in.readString();
        this.questionId = in.readString();
        this.answerContent = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates the
     * array and fills no slots.
     */
    public static final Parcelable.Creator<QuestionData> CREATOR = new Parcelable.Creator<QuestionData>() {
        @Override
        public QuestionData createFromParcel(Parcel source) {
            return new QuestionData(source);
        }

        @Override
        public QuestionData[] newArray(int size) {
            return new QuestionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
