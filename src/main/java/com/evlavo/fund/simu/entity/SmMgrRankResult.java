/*
 * One page of SmMgrRankItem rows together with paging counts, extending AbsNormalBody and made
 * Parcelable. total, currPage and totalPage are plain ints, so they default to 0 when not set and
 * can never be null, while the list can be.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmMgrRankResult extends AbsNormalBody implements Parcelable {

    private List<SmMgrRankItem> dataArray;

    private int total;
    private int currPage;
    private int totalPage;

    public List<SmMgrRankItem> getDataArray() {
        return dataArray;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public SmMgrRankResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The typed list goes first, and the three ints follow in the order total, currPage,
        // totalPage; the Parcel constructor reads them back in that same order.
        dest.writeTypedList(this.dataArray);
        dest.writeInt(this.total);
        dest.writeInt(this.currPage);
        dest.writeInt(this.totalPage);
    }

    protected SmMgrRankResult(Parcel in) {
        // Items are rebuilt one by one through SmMgrRankItem.CREATOR; a list written as null comes
        // back null.
        this.dataArray = in.createTypedArrayList(SmMgrRankItem.CREATOR);
        this.total = in.readInt();
        this.currPage = in.readInt();
        this.totalPage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmMgrRankResult> CREATOR = new Creator<SmMgrRankResult>() {
        @Override
        public SmMgrRankResult createFromParcel(Parcel source) {
            return new SmMgrRankResult(source);
        }

        @Override
        public SmMgrRankResult[] newArray(int size) {
            return new SmMgrRankResult[size];
        }
    };
}
