/*
 * Groups the data shown for one institution: its SimuStockOrg record and five lists of current
 * products, investment managers, past products, starred products and videos. Each part is a
 * Parcelable with its own CREATOR. writeToParcel and the Parcel constructor walk the six parts in
 * one fixed order, so adding or moving a part needs the same change in both.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SimuStockOrgDetail implements Parcelable {

    private SimuStockOrg organizationInfo;
    private List<SimuStockProduct> productList;
    private List<SimuStockInvestor> peopleList; // 投资经理
    private List<SimuStockHistoryProduct> hisProductList;
    private List<SimuStockStarItem> starProductList;
    private List<SimuVideo> videoList;

    public SimuStockOrg getOrganizationInfo() {
        return organizationInfo;
    }

    public List<SimuStockProduct> getProductList() {
        return productList;
    }

    public List<SimuStockInvestor> getPeopleList() {
        return peopleList;
    }

    public List<SimuStockHistoryProduct> getHisProductList() {
        return hisProductList;
    }

    public List<SimuStockStarItem> getStarProductList() {
        return starProductList;
    }

    public List<SimuVideo> getVideoList() {
        return videoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on to the nested SimuStockOrg so its writeToParcel sees the same write
        // context. A null organizationInfo is written as a null marker and read back as null.
        dest.writeParcelable(this.organizationInfo, flags);
        dest.writeTypedList(this.productList);
        dest.writeTypedList(this.peopleList);
        dest.writeTypedList(this.hisProductList);
        dest.writeTypedList(this.starProductList);
        dest.writeTypedList(this.videoList);
    }

    public static final Parcelable.Creator<SimuStockOrgDetail> CREATOR = new Parcelable.Creator<SimuStockOrgDetail>() {
        @Override
        public SimuStockOrgDetail createFromParcel(Parcel source) {
            return new SimuStockOrgDetail(source);
        }

        @Override
        public SimuStockOrgDetail[] newArray(int size) {
            return new SimuStockOrgDetail[size];
        }
    };

    protected SimuStockOrgDetail(Parcel in) {
        this.organizationInfo = in.readParcelable(SimuStockOrg.class.getClassLoader());
        // Each list is rebuilt with its element type's CREATOR. A list written as null comes back
        // null, so callers of the getters must handle null as well as empty.
        this.productList = in.createTypedArrayList(SimuStockProduct.CREATOR);
        this.peopleList = in.createTypedArrayList(SimuStockInvestor.CREATOR);
        this.hisProductList = in.createTypedArrayList(SimuStockHistoryProduct.CREATOR);
        this.starProductList = in.createTypedArrayList(SimuStockStarItem.CREATOR);
        this.videoList = in.createTypedArrayList(SimuVideo.CREATOR);
    }
}
