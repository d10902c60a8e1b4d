/*
 * Carries one article's six display strings between components through a Parcel. The Parcel
 * constructor reads exactly the fields writeToParcel writes, in the same sequence. Only getters
 * are exposed, so an object's values are fixed once it is built.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentItem implements Parcelable {

    //文章缩略图
    private String picUrl;
    //文章标题
    private String name;
    //文章标签
    private String label;
    //最后编辑时间
    private String lastEditTime;
    //跳转链接
    private String urlLink;
    //访问量
    private String visitCount;

    protected ContentItem(Parcel in) {
        picUrl = in.readString();
        name = in.readString();
        label = in.readString();
        // lastEditTime and visitCount are stored as strings, so whatever text was received is
        // passed on without any date or number parsing.
        lastEditTime = in.readString();
        urlLink = in.readString();
        visitCount = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size filled with nulls.
     */
    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel in) {
            return new ContentItem(in);
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(lastEditTime);
        dest.writeString(urlLink);
        dest.writeString(visitCount);
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getLastEditTime() {
        return lastEditTime;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public String getVisitCount() {
        return visitCount;
    }
}
