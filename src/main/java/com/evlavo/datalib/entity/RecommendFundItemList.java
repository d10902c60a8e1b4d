/*
 * Holds a recommendation block for the home page: a title, a description, a URL and the list of
 * recommended funds. It is parcelled so it can be passed between Android components. writeToParcel
 * and the Parcel constructor keep one order: the list first, then title, desc and url.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

/**
 * @desc: 首页智能推荐接口列表
 */
public class RecommendFundItemList extends BaseResponse implements Parcelable {

    /**
     * createFromParcel hands the parcel to the public Parcel constructor, and newArray allocates
     * an array of nulls.
     */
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
        // The list goes first. writeTypedList writes -1 for a null list; otherwise it writes the
        // size followed by each element's own parcel data.
        dest.writeTypedList(this.recommendArray);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.url);
    }

    public RecommendFundItemList(Parcel in) {
        // RecommendFundItem.CREATOR rebuilds each element, so that type must stay Parcelable. A
        // size of -1 yields a null list rather than an empty one.
        this.recommendArray = in.createTypedArrayList(RecommendFundItem.CREATOR);
        this.title = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
    }

}
