/*
 * Bundles everything shown about one investment manager: a SimuStockInvestor profile plus lists of
 * products, starred products and past career entries, each element a Parcelable of its own.
 * writeToParcel hands each part to that part's own writer, and the Parcel constructor rebuilds the
 * parts with the matching CREATOR or class loader, so the four parts must keep one order on both
 * sides.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SimuStockInvestorDetail implements Parcelable {

    private List<SimuStockProduct> productList;
    private SimuStockInvestor peopleInfo;
    private List<SimuStockStarItem> starProductList;
    private List<SimuStockInvestorCareer> hisOrganizationList;

    /**
     * 所在机构旗下该投资经理管理的产品
     */
    public List<SimuStockProduct> getProductList() {
        return productList;
    }

    /**
     * 投资经理信息
     */
    public SimuStockInvestor getPeopleInfo() {
        return peopleInfo;
    }

    /**
     * 该投资经理历史管理的明星基金
     */
    public List<SimuStockStarItem> getStarProductList() {
        return starProductList;
    }

    /**
     * 该投资经理任职过的历史机构
     */
    public List<SimuStockInvestorCareer> getHisOrganizationList() {
        return hisOrganizationList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a null list as a negative count, which createTypedArrayList turns
        // back into null rather than an empty list.
        dest.writeTypedList(this.productList);
        dest.writeParcelable(this.peopleInfo, flags);
        dest.writeTypedList(this.starProductList);
        dest.writeTypedList(this.hisOrganizationList);
    }

    public static final Parcelable.Creator<SimuStockInvestorDetail> CREATOR = new Parcelable.Creator<SimuStockInvestorDetail>() {
        @Override
        public SimuStockInvestorDetail createFromParcel(Parcel source) {
            return new SimuStockInvestorDetail(source);
        }

        @Override
        public SimuStockInvestorDetail[] newArray(int size) {
            return new SimuStockInvestorDetail[size];
        }
    };

    protected SimuStockInvestorDetail(Parcel in) {
        this.productList = in.createTypedArrayList(SimuStockProduct.CREATOR);
        // readParcelable needs SimuStockInvestor's class loader to find that class's CREATOR from
        // the name that writeParcelable stored.
        this.peopleInfo = in.readParcelable(SimuStockInvestor.class.getClassLoader());
        this.starProductList = in.createTypedArrayList(SimuStockStarItem.CREATOR);
        this.hisOrganizationList = in.createTypedArrayList(SimuStockInvestorCareer.CREATOR);
    }
}
