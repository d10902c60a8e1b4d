/*
 * Parcelable recommendation card with a picture URL, name, reason text and link, exposing getters
 * only. CREATOR delegates through parseParcel to the protected Parcel constructor, which reads the
 * four strings in the order writeToParcel writes them.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendItem2 implements Parcelable {
    private String picUrl;
    private String name;
    private String recommendReason;
    private String urlLink;

    /**
     * Needs a Parcel, since there is no no-argument constructor. Keep the read order picUrl, name,
     * recommendReason, urlLink in step with writeToParcel.
     */
    protected RecommendItem2(Parcel in) {
        picUrl = in.readString();
        name = in.readString();
        recommendReason = in.readString();
        urlLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
        dest.writeString(name);
        dest.writeString(recommendReason);
        dest.writeString(urlLink);
    }

    /**
     * Declared before the getters, which has no effect on behavior. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<RecommendItem2> CREATOR = new Creator() {
        public RecommendItem2 parseParcel(Parcel parcel) {
            return new RecommendItem2(parcel);
        }

        public RecommendItem2[] newTypedArray(int size) {
            return new RecommendItem2[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }
    };

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public String getUrlLink() {
        return urlLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
