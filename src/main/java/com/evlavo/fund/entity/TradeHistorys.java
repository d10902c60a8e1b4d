/*
 * Response body holding a list-count string and a list of TradeHistoryInf records, readable
 * through getters and built here only from a Parcel.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class TradeHistorys extends AbsBody implements Parcelable {
    private String listNumber;
    private List<TradeHistoryInf> tradeList;

    /**
     * The only constructor shown; its implicit super() call requires AbsBody to offer an
     * accessible no-argument constructor.
     */
    protected TradeHistorys(Parcel in) {
        listNumber = in.readString();
        // Pairs with writeTypedList below; a null list written there reads back as null here.
        tradeList = in.createTypedArrayList(TradeHistoryInf.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(listNumber);
        dest.writeTypedList(tradeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TradeHistorys> CREATOR = new Creator<TradeHistorys>() {
        @Override
        public TradeHistorys createFromParcel(Parcel in) {
            return new TradeHistorys(in);
        }

        @Override
        public TradeHistorys[] newArray(int size) {
            return new TradeHistorys[size];
        }
    };

    public String getListNumber() {
        return listNumber;
    }

    public List<TradeHistoryInf> getTradeList() {
        return tradeList;
    }
}
