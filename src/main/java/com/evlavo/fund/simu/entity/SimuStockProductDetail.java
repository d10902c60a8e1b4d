/*
 * Assembles the detail view of one product: its SimuStockProduct, the owning SimuStockOrg, lists
 * of investment managers and videos, and a discussion count kept as a string. Nested objects and
 * lists are written by their own Parcelable code. The Parcel constructor reads the five parts back
 * in the order they were written.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SimuStockProductDetail implements Parcelable {

    private SimuStockProduct productInfo;
    private SimuStockOrg organizationInfo;
    private List<SimuStockInvestor> peopleList; // 投资经理
    private List<SimuVideo> videoList;          // 相关视频
    private String discussinCount;              // 评论数

    /**
     * 评论数
     */
    public String getDiscussionCount() {
        // The backing field is spelled discussinCount, and that is the name writeToParcel and the
        // constructor use.
        return discussinCount;
    }

    /**
     * 产品信息
     */
    public SimuStockProduct getProductInfo() {
        return productInfo;
    }

    /**
     * 机构信息
     */
    public SimuStockOrg getOrganizationInfo() {
        return organizationInfo;
    }

    /**
     * 投资经理列表
     */
    public List<SimuStockInvestor> getPeopleList() {
        return peopleList;
    }

    /**
     * 相关视频列表
     */
    public List<SimuVideo> getVideoList() {
        return videoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on to SimuStockProduct and SimuStockOrg. A null for either is stored as
        // a null marker and read back as null.
        dest.writeParcelable(this.productInfo, flags);
        dest.writeParcelable(this.organizationInfo, flags);
        dest.writeTypedList(this.peopleList);
        dest.writeTypedList(this.videoList);
        dest.writeString(this.discussinCount);
    }

    public SimuStockProductDetail() {
    }

    public static final Parcelable.Creator<SimuStockProductDetail> CREATOR = new Parcelable.Creator<SimuStockProductDetail>() {
        @Override
        public SimuStockProductDetail createFromParcel(Parcel source) {
            return new SimuStockProductDetail(source);
        }

        @Override
        public SimuStockProductDetail[] newArray(int size) {
            return new SimuStockProductDetail[size];
        }
    };

    protected SimuStockProductDetail(Parcel in) {
        this.productInfo = in.readParcelable(SimuStockProduct.class.getClassLoader());
        this.organizationInfo = in.readParcelable(SimuStockOrg.class.getClassLoader());
        // Each list is rebuilt with its element type's CREATOR and comes back null when it was
        // written as null.
        this.peopleList = in.createTypedArrayList(SimuStockInvestor.CREATOR);
        this.videoList = in.createTypedArrayList(SimuVideo.CREATOR);
        this.discussinCount = in.readString();
    }
}
