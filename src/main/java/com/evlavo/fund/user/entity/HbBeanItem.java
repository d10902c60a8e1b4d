/*
 * Holds a task id and its score as strings and moves them through a Parcel. No setters are shown
 * and the only constructor reads from a Parcel, so values are never set after construction.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One piggy-bank task of the task list (/piggy/taskInfo.htm): its id and the beans it scores.
 */
public class HbBeanItem implements Parcelable {

    private String taskId;
    private String taskScore;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskScore() {
        return taskScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(taskScore);
    }

    /**
     * Reads taskId and then taskScore, the same order writeToParcel uses.
     */
    protected HbBeanItem(Parcel in) {
        taskId = in.readString();
        taskScore = in.readString();
    }

    public static final Creator<HbBeanItem> CREATOR = new Creator<HbBeanItem>() {
        @Override
        public HbBeanItem createFromParcel(Parcel source) {
            return new HbBeanItem(source);
        }

        @Override
        public HbBeanItem[] newArray(int size) {
            return new HbBeanItem[size];
        }
    };
}
