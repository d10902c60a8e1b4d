/*
 * Holds one title string and one content string and parcels them in that order. It is the element
 * type SimuFixedModule keeps in moduleDataArray.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收益估值分析
 *
 */
public class SimuFixedModuleItem implements Parcelable {

    /**
     * Both fields are assigned only in the Parcel constructor; the no-argument constructor leaves
     * them null.
     */
    private String moduleDataTitle;
    private String moduleDataContent;

    public String getModuleDataTitle() {
        return moduleDataTitle;
    }

    public String getModuleDataContent() {
        return moduleDataContent;
    }

    public SimuFixedModuleItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.moduleDataTitle);
        dest.writeString(this.moduleDataContent);
    }

    /**
     * Reads the title and then the content, to match writeToParcel. Both are Strings, so reversing
     * the reads would swap them without any error.
     */
    protected SimuFixedModuleItem(Parcel in) {
        this.moduleDataTitle = in.readString();
        this.moduleDataContent = in.readString();
    }

    public static final Creator<SimuFixedModuleItem> CREATOR = new Creator<SimuFixedModuleItem>() {
        @Override
        public SimuFixedModuleItem createFromParcel(Parcel source) {
            return new SimuFixedModuleItem(source);
        }

        @Override
        public SimuFixedModuleItem[] newArray(int size) {
            return new SimuFixedModuleItem[size];
        }
    };
}
