/*
 * One page of ranking rows plus the total count, the current page and the page count. The row list
 * is parcelled first as a typed list, then the three ints, and the Parcel constructor reads them
 * back in that order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmComRankResult extends AbsNormalBody implements Parcelable {

    private List<SmComRankItem> dataArray;
    /**
     * The three counters are primitives, so they read 0 until a value is assigned.
     */
    private int total;
    private int currPage;
    private int totalPage;

    public List<SmComRankItem> getDataArray() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Rows go first; a null list is written as a marker and comes back as null.
        dest.writeTypedList(this.dataArray);
        dest.writeInt(this.total);
        dest.writeInt(this.currPage);
        dest.writeInt(this.totalPage);
    }

    public SmComRankResult() {
    }

    protected SmComRankResult(Parcel in) {
        // Each row is rebuilt through SmComRankItem.CREATOR, then the three ints are read in their
        // written order.
        this.dataArray = in.createTypedArrayList(SmComRankItem.CREATOR);
        this.total = in.readInt();
        this.currPage = in.readInt();
        this.totalPage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmComRankResult> CREATOR = new Creator<SmComRankResult>() {
        @Override
        public SmComRankResult createFromParcel(Parcel source) {
            return new SmComRankResult(source);
        }

        @Override
        public SmComRankResult[] newArray(int size) {
            return new SmComRankResult[size];
        }
    };
}
