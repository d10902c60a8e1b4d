/*
 * Groups one title string with a list of SimuFixedModuleItem entries and parcels them as the title
 * followed by the list. The list goes through writeTypedList and is rebuilt with
 * SimuFixedModuleItem.CREATOR, so those two steps must stay in the same order in writeToParcel and
 * in the Parcel constructor.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 收益估值分析
 *
 */
public class SimuFixedModule implements Parcelable {

    private String moduleTitle;
    private List<SimuFixedModuleItem> moduleDataArray;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public List<SimuFixedModuleItem> getModuleDataArray() {
        return moduleDataArray;
    }

    public SimuFixedModule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.moduleTitle);
        dest.writeTypedList(this.moduleDataArray);
    }

    protected SimuFixedModule(Parcel in) {
        this.moduleTitle = in.readString();
        // A null list was written as a count of -1 and comes back null; otherwise a new ArrayList
        // is built from the elements.
        this.moduleDataArray = in.createTypedArrayList(SimuFixedModuleItem.CREATOR);
    }

    public static final Creator<SimuFixedModule> CREATOR = new Creator<SimuFixedModule>() {
        @Override
        public SimuFixedModule createFromParcel(Parcel source) {
            return new SimuFixedModule(source);
        }

        @Override
        public SimuFixedModule[] newArray(int size) {
            return new SimuFixedModule[size];
        }
    };
}
