/*
 * Holds one details payload, an OrgBasicInfo plus six typed lists, and moves it between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must stay in lockstep: the
 * constructor reads the same seven entries in the same order they are written, and CREATOR is the
 * entry point the framework calls to rebuild the object. The getters hand back the stored
 * references as they are, with no checks here.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmStockOrgDetails extends AbsNormalBody implements Parcelable {

    private OrgBasicInfo organizationInfo;
    private List<SmFOFTeamItem> peopleList;
    private List<SimuVideo> videoList;
    private List<KeyFunds> zdProductList;
    private List<SmArticleNewsItem> newsList;
    private List<SimuStockStarItem> starProductList;
    private List<SmStockOrgAwards> hjqkList;

    public OrgBasicInfo getOrganizationInfo() {
        return organizationInfo;
    }

    public List<SmFOFTeamItem> getPeopleList() {
        return peopleList;
    }

    public List<SimuVideo> getVideoList() {
        return videoList;
    }

    public List<KeyFunds> getZdProductList() {
        return zdProductList;
    }

    public List<SmArticleNewsItem> getNewsList() {
        return newsList;
    }

    public List<SimuStockStarItem> getStarProductList() {
        return starProductList;
    }

    public List<SmStockOrgAwards> getHjqkList() {
        return hjqkList;
    }

    public SmStockOrgDetails() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class loader passed when reading back lets the Parcel locate OrgBasicInfo; a null
        // organizationInfo is written as null and read back as null.
        dest.writeParcelable(this.organizationInfo, flags);
        // Each list is written with a length prefix, so a null list comes back as null rather than
        // empty; adding a field means inserting a write here and a matching read at the same
        // position in the constructor.
        dest.writeTypedList(this.peopleList);
        dest.writeTypedList(this.videoList);
        dest.writeTypedList(this.zdProductList);
        dest.writeTypedList(this.newsList);
        dest.writeTypedList(this.starProductList);
        dest.writeTypedList(this.hjqkList);
    }

    protected SmStockOrgDetails(Parcel in) {
        this.organizationInfo = in.readParcelable(OrgBasicInfo.class.getClassLoader());
        this.peopleList = in.createTypedArrayList(SmFOFTeamItem.CREATOR);
        this.videoList = in.createTypedArrayList(SimuVideo.CREATOR);
        this.zdProductList = in.createTypedArrayList(KeyFunds.CREATOR);
        this.newsList = in.createTypedArrayList(SmArticleNewsItem.CREATOR);
        this.starProductList = in.createTypedArrayList(SimuStockStarItem.CREATOR);
        this.hjqkList = in.createTypedArrayList(SmStockOrgAwards.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    public static final Creator<SmStockOrgDetails> CREATOR = new Creator<SmStockOrgDetails>() {
        @Override
        public SmStockOrgDetails createFromParcel(Parcel source) {
            return new SmStockOrgDetails(source);
        }

        @Override
        public SmStockOrgDetails[] newArray(int size) {
            return new SmStockOrgDetails[size];
        }
    };
}
