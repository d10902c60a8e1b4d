/*
 * Pairs a type string with an optional UserGuide and moves both through a Parcel: the string
 * first, then the nested guide preceded by its class name. A public two-argument constructor and
 * setters let code build and change an entry directly.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class GuideEntry implements Parcelable {

    private String type;
    private UserGuide userGuide;

    public GuideEntry(String type, UserGuide userGuide) {
        this.type = type;
        this.userGuide = userGuide;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserGuide getUserGuide() {
        return userGuide;
    }

    public void setUserGuide(UserGuide userGuide) {
        this.userGuide = userGuide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // A null userGuide is written as a null marker and read back as null, so either value may
        // be absent.
        dest.writeParcelable(userGuide, flags);
    }

    protected GuideEntry(Parcel in) {
        type = in.readString();
        // The UserGuide class loader lets readParcelable resolve the class name written by
        // writeParcelable.
        userGuide = in.readParcelable(UserGuide.class.getClassLoader());
    }

    public static final Creator<GuideEntry> CREATOR = new Creator<GuideEntry>() {
        @Override
        public GuideEntry createFromParcel(Parcel in) {
            return new GuideEntry(in);
        }

        @Override
        public GuideEntry[] newArray(int size) {
            return new GuideEntry[size];
        }
    };
}
