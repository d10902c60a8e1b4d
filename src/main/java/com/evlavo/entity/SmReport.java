/*
 * A paged research-report response: page number, page size, total count and current tab code as
 * strings, plus four typed lists. The lists hold tabs, banners, image-free news and morning or
 * overseas reports. A parcel round trip writes the four strings and then the four lists, each list
 * through its element class's CREATOR, and reads them back in the same order.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SmReport implements Parcelable {

    /** 第几页 */
    private String pagenum;
    /** 每页内容数 */
    private String perpage;
    /** 总数 */
    private String totalCount;
    /** 当前tab code */
    private String curTabCode;
    /** Tab页 */
    private List<SmReportTab> tabList;
    /** 轮播条 */
    private List<SmReportBanner> bannerList;
    /** 无图模式的研报 */
    private List<SmReportNews> newsList;
    /** 晨报 和 海外研报 */
    private List<SmReportArray> newsArray;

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

    public String getCurTabCode() {
        return curTabCode;
    }

    public void setCurTabCode(String curTabCode) {
        this.curTabCode = curTabCode;
    }

    public List<SmReportTab> getTabList() {
        return tabList;
    }

    public void setTabList(List<SmReportTab> tabList) {
        this.tabList = tabList;
    }

    public List<SmReportBanner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<SmReportBanner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<SmReportNews> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<SmReportNews> newsList) {
        this.newsList = newsList;
    }

    public List<SmReportArray> getNewsArray() {
        return newsArray;
    }

    public void setNewsArray(List<SmReportArray> newsArray) {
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
        dest.writeString(this.curTabCode);
        // Each writeTypedList records a count or a null marker first, which tells the reader where
        // one list ends and the next begins. For example, two tabs and a null banner list give a
        // count of 2, two tab bodies, then the null marker.
        dest.writeTypedList(this.tabList);
        dest.writeTypedList(this.bannerList);
        dest.writeTypedList(this.newsList);
        dest.writeTypedList(this.newsArray);
    }

    /**
     * All eight fields start null, so callers of the list getters must allow for null.
     */
    public SmReport() {
    }

    protected SmReport(Parcel in) {
        this.pagenum = in.readString();
        this.perpage = in.readString();
        this.totalCount = in.readString();
        this.curTabCode = in.readString();
        // Each line must use the CREATOR of the element type written at the same position;
        // swapping two of these lines would decode banner data as tabs.
        this.tabList = in.createTypedArrayList(SmReportTab.CREATOR);
        this.bannerList = in.createTypedArrayList(SmReportBanner.CREATOR);
        this.newsList = in.createTypedArrayList(SmReportNews.CREATOR);
        this.newsArray = in.createTypedArrayList(SmReportArray.CREATOR);
    }

    public static final Creator<SmReport> CREATOR = new Creator<SmReport>() {
        @Override
        public SmReport createFromParcel(Parcel source) {
            return new SmReport(source);
        }

        @Override
        public SmReport[] newArray(int size) {
            return new SmReport[size];
        }
    };
}
