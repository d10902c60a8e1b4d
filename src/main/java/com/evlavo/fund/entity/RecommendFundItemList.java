/*
 * Holds a titled list of recommended fund items, plus a description and a url, and extends
 * BaseResponse. In the parcel the list comes first, followed by three strings. toString prints the
 * list through each item's own toString.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class RecommendFundItemList extends BaseResponse implements Parcelable {
    /**
     * The elements are RecommendFundItem objects, and the Parcel constructor rebuilds them through
     * RecommendFundItem.CREATOR.
     */
    private List<RecommendFundItem> recommendArray;
    private String title;
    private String desc;
    private String url;
    @Override
    public String toString() {
        return "RecommendFundItemList{" +
                "recommendArray=" + recommendArray +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
    public List<RecommendFundItem> getRecommendArray() {
        return recommendArray;
    }

    public void setRecommendArray(List<RecommendFundItem> recommendArray) {
        this.recommendArray = recommendArray;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first: its length, or -1 for null, followed by each item. The reader
        // must therefore call createTypedArrayList before reading the three strings.
        dest.writeTypedList(this.recommendArray);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.url);
    }


    /**
     * This is the only constructor and is public, and there is no empty constructor. It reads the
     * values back in write order, so a null list stays null and an empty list comes back empty.
     */
    public RecommendFundItemList(Parcel in) {
        this.recommendArray = in.createTypedArrayList(RecommendFundItem.CREATOR);
        this.title = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
    }

    public static final Creator<RecommendFundItemList> CREATOR = new Creator<RecommendFundItemList>() {
        @Override
        public RecommendFundItemList createFromParcel(Parcel source) {
            return new RecommendFundItemList(source);
        }

        @Override
        public RecommendFundItemList[] newArray(int size) {
            return new RecommendFundItemList[size];
        }
    };
}
