/*
 * Holds one page of research-report results: paging values kept as strings and a list of
 * ResearchReportArray entries, all parcelable so the page can travel in a Bundle or Intent. The
 * list is parceled with writeTypedList and rebuilt with createTypedArrayList using the element
 * type's CREATOR, so each entry's own field order applies inside the list.
 */
package com.evlavo.fund.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResearchReport implements Parcelable {
    private String pagenum;
    private String perpage;
    private String totalCount;
    private List<ResearchReportArray> newsArray;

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

    public List<ResearchReportArray> getNewsArray() {
        return newsArray;
    }

    public void setNewsArray(List<ResearchReportArray> newsArray) {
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
        // A null list is written as a -1 length marker, so it comes back as null rather than as an
        // empty list.
        dest.writeTypedList(this.newsArray);
    }

    public ResearchReport() {
    }

    protected ResearchReport(Parcel in) {
        // Read order matches writeToParcel: the three paging strings first, then the list.
        this.pagenum = in.readString();
        this.perpage = in.readString();
        this.totalCount = in.readString();
        this.newsArray = in.createTypedArrayList(ResearchReportArray.CREATOR);
    }

    public static final Parcelable.Creator<ResearchReport> CREATOR = new Parcelable.Creator<ResearchReport>() {
        @Override
        public ResearchReport createFromParcel(Parcel source) {
            return new ResearchReport(source);
        }

        @Override
        public ResearchReport[] newArray(int size) {
            return new ResearchReport[size];
        }
    };
}
