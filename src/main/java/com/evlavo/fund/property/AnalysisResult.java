package com.evlavo.fund.property;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the holding analysis' pager: its amount text and its type (1 total income, 2 total assets), with
 * the listener its arrow calls. The listener lives with this object in the page's arguments; it is not parcelled.
 */
public class AnalysisResult implements Parcelable {

    private final String content;
    private final int type;
    private final transient ResultItemListener listener;

    public AnalysisResult(String content, ResultItemListener listener, int type) {
        this.content = content;
        this.listener = listener;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public AnalysisParams getParams() {
        return new AnalysisParams(listener);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(type);
    }

    public static final Creator<AnalysisResult> CREATOR = new Creator<AnalysisResult>() {
        @Override
        public AnalysisResult createFromParcel(Parcel source) {
            return new AnalysisResult(source.readString(), null, source.readInt());
        }

        @Override
        public AnalysisResult[] newArray(int size) {
            return new AnalysisResult[size];
        }
    };
}
