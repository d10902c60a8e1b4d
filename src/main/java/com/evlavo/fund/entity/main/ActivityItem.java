/*
 * Holds one activity entry as three strings (link, image link, title) and passes it between
 * Android components through a Parcel. writeToParcel and the Parcel constructor must use the same
 * field order.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityItem implements Parcelable {

    private String activityUrl;
    private String activityImgUrl;
    private String title;


    public String getActivityUrl() {
        return activityUrl;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }


    public String getTitle() {
        return title;
    }

    /**
     * The no-argument constructor leaves all three fields null, because only the Parcel
     * constructor ever assigns them.
     */
    public ActivityItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(activityUrl);
        parcel.writeString(activityImgUrl);
        parcel.writeString(title);
    }

    public static final Creator<ActivityItem> CREATOR = new Creator<ActivityItem>() {
        @Override
        public ActivityItem createFromParcel(Parcel parcel) {
            return new ActivityItem(parcel);
        }

        @Override
        public ActivityItem[] newArray(int i) {
            return new ActivityItem[i];
        }
    };

    /**
     * Reads the strings in the order writeToParcel wrote them, and a field written as null comes
     * back null.
     */
    protected ActivityItem(Parcel in) {
        activityUrl = in.readString();
        activityImgUrl = in.readString();
        title = in.readString();
    }
}
