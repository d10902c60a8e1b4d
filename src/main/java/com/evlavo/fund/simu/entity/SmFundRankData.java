/*
 * Carries one page of ranking rows together with the total, current page and page count, and
 * passes it between components as a Parcel. The rows are parcelled as a typed list and then the
 * three ints follow, read back in the same order. Only these four fields are written.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmFundRankData extends AbsNormalBody implements Parcelable {
    private List<SmFundRankItem> dataArray;
    private int total;
    private int currPage;
    private int totalPage;

    public List<SmFundRankItem> getDataArray() {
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

    public SmFundRankData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null dataArray is written as a length of -1 and comes back as null, not as an empty
        // list.
        dest.writeTypedList(this.dataArray);
        dest.writeInt(this.total);
        dest.writeInt(this.currPage);
        dest.writeInt(this.totalPage);
    }

    protected SmFundRankData(Parcel in) {
        // Each row is rebuilt by SmFundRankItem's own parcel constructor through its CREATOR.
        this.dataArray = in.createTypedArrayList(SmFundRankItem.CREATOR);
        this.total = in.readInt();
        this.currPage = in.readInt();
        this.totalPage = in.readInt();
    }

    public static final Creator<SmFundRankData> CREATOR = new Creator<SmFundRankData>() {
        @Override
        public SmFundRankData createFromParcel(Parcel source) {
            return new SmFundRankData(source);
        }

        @Override
        public SmFundRankData[] newArray(int size) {
            return new SmFundRankData[size];
        }
    };
}
