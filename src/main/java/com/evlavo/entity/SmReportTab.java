/*
 * Holds one report tab as three strings (a name, a code and an order value) with plain getters and
 * setters, and lets Android pass it between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, tabName then tabCode then tabOrder,
 * or the values land in the wrong fields.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmReportTab implements Parcelable {
    private String tabName;
    private String tabCode;
    private String tabOrder;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public String getTabOrder() {
        return tabOrder;
    }

    public void setTabOrder(String tabOrder) {
        this.tabOrder = tabOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabName);
        dest.writeString(this.tabCode);
        dest.writeString(this.tabOrder);
    }

    public SmReportTab() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes, so any added field must take the same
     * position in both methods.
     */
    protected SmReportTab(Parcel in) {
        this.tabName = in.readString();
        this.tabCode = in.readString();
        this.tabOrder = in.readString();
    }

    public static final Parcelable.Creator<SmReportTab> CREATOR = new Parcelable.Creator<SmReportTab>() {
        @Override
        public SmReportTab createFromParcel(Parcel source) {
            return new SmReportTab(source);
        }

        @Override
        public SmReportTab[] newArray(int size) {
            return new SmReportTab[size];
        }
    };
}
