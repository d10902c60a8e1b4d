/*
 * Holds one recommendation as name, reason, label and link strings and copies them to and from a
 * Parcel. The only constructor takes a Parcel, so instances come from CREATOR or from same-package
 * or subclass code that supplies a Parcel. The getters return exactly what was read.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendItem3 implements Parcelable {


    //名称
    private String name;
    //推荐理由
    private String recommendReason;
    //标签
    private String label;
    //跳转链接
    private String urlLink;

    /**
     * The read order of name, reason, label and link mirrors writeToParcel. Changing one method
     * without the other silently swaps strings, since all four are text.
     */
    protected RecommendItem3(Parcel in) {
        name = in.readString();
        recommendReason = in.readString();
        label = in.readString();
        urlLink = in.readString();
    }

    public static final Creator<RecommendItem3> CREATOR = new Creator<RecommendItem3>() {
        @Override
        public RecommendItem3 createFromParcel(Parcel in) {
            return new RecommendItem3(in);
        }

        @Override
        public RecommendItem3[] newArray(int size) {
            return new RecommendItem3[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(name);
        dest.writeString(recommendReason);
        dest.writeString(label);
        dest.writeString(urlLink);
    }

    public String getName() {
        return name;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public String getLabel() {
        return label;
    }

    public String getUrlLink() {
        return urlLink;
    }
}
