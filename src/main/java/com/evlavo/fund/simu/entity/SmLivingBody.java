/*
 * Carries a page of SmHeadNewestItem entries together with a total count, the current tab code and
 * a list of StsyTabInfo tabs. Parcelling writes the two strings and then the two typed lists, and
 * the Parcel constructor reads them back in that order. Nothing from AbsNormalBody is written.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmLivingBody extends AbsNormalBody implements Parcelable {
   /**
    * The total is a string; nothing here converts it or checks it against dataList's size, and a
    * missing value stays null.
    */
   private String totalCount;
   private String currentTabCode;
   private List<SmHeadNewestItem> dataList;
   private List<StsyTabInfo> tabList;

    public String getTotalCount () {
        return totalCount;
    }

    public String getCurrentTabCode () {
        return currentTabCode;
    }

    public List < SmHeadNewestItem > getDataList () {
        return dataList;
    }

    public List < StsyTabInfo > getTabList () {
        return tabList;
    }

    public SmLivingBody (){}

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString (this.totalCount);
        dest.writeString (this.currentTabCode);
        dest.writeTypedList (this.dataList);
        dest.writeTypedList (this.tabList);
    }

    protected SmLivingBody (Parcel in) {
        this.totalCount = in.readString ();
        this.currentTabCode = in.readString ();
        // Each list is rebuilt with its own element CREATOR in write order; swapping these two
        // reads would decode tab data as newest items.
        this.dataList = in.createTypedArrayList (SmHeadNewestItem.CREATOR);
        this.tabList = in.createTypedArrayList (StsyTabInfo.CREATOR);
    }

    public static final Parcelable.Creator<SmLivingBody> CREATOR = new Parcelable.Creator<SmLivingBody> () {
        @Override
        public SmLivingBody createFromParcel (Parcel source) {
            return new SmLivingBody (source);
        }

        @Override
        public SmLivingBody[] newArray (int size) {
            return new SmLivingBody[size];
        }
    };
}
