/*
 * Wraps a page of recommended items with a BaseResponse and paging counts kept as strings, and
 * passes it between components as a Parcel. writeToParcel writes common, the three paging strings
 * and then the item list. The Parcel constructor reads them back in that order, restoring each
 * item through SmHeadNewestItem.CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class SmHeadRecommend implements Parcelable {
    private BaseResponse common;
    private String pagenum;
    private String perpage;
    private String totalCount;
    private List<SmHeadNewestItem> recommendList;

    public BaseResponse getCommon() {
        return common;
    }

    public void setCommon(BaseResponse common) {
        this.common = common;
    }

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

    public List<SmHeadNewestItem> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<SmHeadNewestItem> recommendList) {
        this.recommendList = recommendList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name ahead of its data, so the reader needs a
        // class loader that can resolve it. A null common is written as a null marker and read
        // back as null.
        dest.writeParcelable(this.common, flags);
        dest.writeString(this.pagenum);
        dest.writeString(this.perpage);
        dest.writeString(this.totalCount);
        dest.writeTypedList(this.recommendList);
    }

    public SmHeadRecommend() {
    }

    protected SmHeadRecommend(Parcel in) {
        // Uses BaseResponse's class loader to resolve the class name that writeParcelable stored.
        this.common = in.readParcelable(BaseResponse.class.getClassLoader());
        this.pagenum = in.readString();
        this.perpage = in.readString();
        this.totalCount = in.readString();
        // A null recommendList, written as a length of -1, comes back as null rather than an empty
        // list.
        this.recommendList = in.createTypedArrayList(SmHeadNewestItem.CREATOR);
    }

    public static final Creator<SmHeadRecommend> CREATOR = new Creator<SmHeadRecommend>() {
        @Override
        public SmHeadRecommend createFromParcel(Parcel source) {
            return new SmHeadRecommend(source);
        }

        @Override
        public SmHeadRecommend[] newArray(int size) {
            return new SmHeadRecommend[size];
        }
    };
}
