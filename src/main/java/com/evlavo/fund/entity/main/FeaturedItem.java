/*
 * Holds one featured-content entry as three strings (target link, title and image link) and moves
 * it through a Parcel. writeToParcel and the Parcel constructor both use the order link, title,
 * image.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class FeaturedItem implements Parcelable {

    private String jxnrUrl;
    private String jxnrTitle;
    private String jxnrImgUrl;

    public String getJxnrUrl() {
        return jxnrUrl;
    }

    public String getJxnrTitle() {
        return jxnrTitle;
    }

    public String getJxnrImgUrl() {
        return jxnrImgUrl;
    }

    /**
     * Leaves every field null, because there are no setters and only the Parcel constructor fills
     * the fields.
     */
    public FeaturedItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(jxnrUrl);
        parcel.writeString(jxnrTitle);
        parcel.writeString(jxnrImgUrl);
    }

    public static final Creator<FeaturedItem> CREATOR = new Creator<FeaturedItem>() {
        @Override
        public FeaturedItem createFromParcel(Parcel parcel) {
            return new FeaturedItem(parcel);
        }

        @Override
        public FeaturedItem[] newArray(int i) {
            return new FeaturedItem[i];
        }
    };

    /**
     * Must read in writeToParcel's order. All three fields are strings, so swapping two reads
     * would silently exchange the title and the links.
     */
    protected FeaturedItem(Parcel in) {
        jxnrUrl = in.readString();
        jxnrTitle = in.readString();
        jxnrImgUrl = in.readString();
    }
}
