/*
 * One page of a news list as returned by the list request: paging values, the tab type and the
 * items. It is Parcelable so the page can travel between components. The list fragment reads
 * newsArray and parses totalCount as an int, using 0 when parsing fails.
 */
package com.evlavo.fund.common.information;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsListPage implements Parcelable {

    /**
     * Paging numbers stay strings as received; totalCount is the one the fragment parses.
     */
    private String pagenum;
    private String perpage;
    private String totalCount;
    private String tabType;
    private List<NewsInfoItem> newsArray;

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

    public List<NewsInfoItem> getNewsArray() {
        return newsArray;
    }

    public void setNewsArray(List<NewsInfoItem> newsArray) {
        this.newsArray = newsArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same field order as the Parcel constructor; changing one side alone misreads every later
        // field.
        dest.writeString(this.pagenum);
        dest.writeString(this.perpage);
        dest.writeString(this.totalCount);
        dest.writeString(this.tabType);
        // Typed list of NewsInfoItem, rebuilt below with that class's CREATOR.
        dest.writeTypedList(this.newsArray);
    }

    public NewsListPage() {
    }

    protected NewsListPage(Parcel in) {
        this.pagenum = in.readString();
        this.perpage = in.readString();
        this.totalCount = in.readString();
        this.tabType = in.readString();
        this.newsArray = in.createTypedArrayList(NewsInfoItem.CREATOR);
    }

    /**
     * Rebuilds pages and page arrays from a Parcel for the platform.
     */
    public static final Parcelable.Creator<NewsListPage> CREATOR = new Parcelable.Creator<NewsListPage>() {
        @Override
        public NewsListPage createFromParcel(Parcel source) {
            return new NewsListPage(source);
        }

        @Override
        public NewsListPage[] newArray(int size) {
            return new NewsListPage[size];
        }
    };
}
