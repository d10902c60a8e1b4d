/*
 * Carries one page of article news items together with the paging figures as strings, and passes
 * them through Android parcels. All four fields are mutable through setters; writeToParcel and the
 * Parcel constructor handle the three strings first and the item list last, and must stay in step.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 分页的文章资讯列表数据
 */
public class SmArticleNews implements Parcelable {
    /**
     * The paging figures stay strings here; nothing in this class parses them or checks that
     * newsArray holds at most perpage items.
     */
    private String pagenum; // 当前页面
    private String perpage; // 每页条目数
    private String totalCount; // 总条目数
    private List<SmArticleNewsItem> newsArray; // 资讯列表

    public String getPagenum() {
        return pagenum;
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    public String getPerpage() {
        return perpage;
    }

    public void setPerpage(String perpage) {
        this.perpage = perpage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<SmArticleNewsItem> getNewsArray() {
        return newsArray;
    }

    /**
     * Stores the given list reference as is, so later changes to that list are seen by this
     * object.
     */
    public void setNewsArray(List<SmArticleNewsItem> newsArray) {
        this.newsArray = newsArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pagenum);
        dest.writeString(this.perpage);
        dest.writeString(this.totalCount);
        dest.writeTypedList(this.newsArray);
    }

    public SmArticleNews() {
    }

    protected SmArticleNews(Parcel in) {
        this.pagenum = in.readString();
        this.perpage = in.readString();
        this.totalCount = in.readString();
        // A list written as null by writeTypedList comes back as null, not as an empty list.
        this.newsArray = in.createTypedArrayList(SmArticleNewsItem.CREATOR);
    }

    public static final Parcelable.Creator<SmArticleNews> CREATOR = new Parcelable.Creator<SmArticleNews>() {
        @Override
        public SmArticleNews createFromParcel(Parcel source) {
            return new SmArticleNews(source);
        }

        @Override
        public SmArticleNews[] newArray(int size) {
            return new SmArticleNews[size];
        }
    };
}
