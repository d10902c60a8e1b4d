/*
 * A page of news together with an author list. It has the same paging fields as NewsListPage but
 * holds NewsItem2 and AuthorItem entries. It is Parcelable, written and read field by field in one
 * fixed order, with CREATOR rebuilding it from that order.
 */
package com.evlavo.fund.common.information;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsPage implements Parcelable {

    private String pagenum;
    private String perpage;
    private String totalCount;
    private String tabType;
    private List<NewsItem2> newsArray;
    /**
     * Authors travel with the page in their own typed list, parceled after the news entries.
     */
    private List<AuthorItem> authorList;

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

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public List<NewsItem2> getNewsArray() {
        return newsArray;
    }

    public void setNewsArray(List<NewsItem2> newsArray) {
        this.newsArray = newsArray;
    }

    public List<AuthorItem> getAuthorList() {
        return authorList;
    }

    public void setAuthorList(List<AuthorItem> authorList) {
        this.authorList = authorList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: strings first, then the news
        // list, then the authors. A mismatch shifts every later read.
        dest.writeString(this.pagenum);
        dest.writeString(this.perpage);
        dest.writeString(this.totalCount);
        dest.writeString(this.tabType);
        dest.writeTypedList(this.newsArray);
        dest.writeTypedList(this.authorList);
    }

    public NewsPage() {
    }

    protected NewsPage(Parcel in) {
        this.pagenum = in.readString();
        this.perpage = in.readString();
        this.totalCount = in.readString();
        this.tabType = in.readString();
        // Each typed list needs its element class's CREATOR, and a null list written by
        // writeTypedList reads back as null.
        this.newsArray = in.createTypedArrayList(NewsItem2.CREATOR);
        this.authorList = in.createTypedArrayList(AuthorItem.CREATOR);
    }

    /**
     * Platform hook that rebuilds NewsPage objects and arrays from a Parcel.
     */
    public static final Creator<NewsPage> CREATOR = new Creator<NewsPage>() {
        @Override
        public NewsPage createFromParcel(Parcel source) {
            return new NewsPage(source);
        }

        @Override
        public NewsPage[] newArray(int size) {
            return new NewsPage[size];
        }
    };
}
