/*
 * Wraps a list of CardUpgradeItem entries inside an AbsBody and parcels that list as a whole.
 * writeToParcel flattens each item through CardUpgradeItem.writeToParcel, and the Parcel
 * constructor rebuilds the items with CardUpgradeItem.CREATOR, so the two classes must stay
 * aligned.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class CardUpgradeList extends AbsBody implements Parcelable {

    @Override
    public String toString() {
        return "CardUpgradeList{" +
                "list=" + list +
                '}';
    }

    public List<CardUpgradeItem> getList() {
        return list;
    }

    public void setList(List<CardUpgradeItem> list) {
        this.list = list;
    }

    /**
     * Package-private field. A null list survives parceling as null, because writeTypedList writes
     * a null marker and createTypedArrayList returns null for it.
     */
    List<CardUpgradeItem> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public CardUpgradeList() {
    }

    protected CardUpgradeList(Parcel in) {
        this.list = in.createTypedArrayList(CardUpgradeItem.CREATOR);
    }

    public static final Parcelable.Creator<CardUpgradeList> CREATOR =
            new Parcelable.Creator<CardUpgradeList>() {
                @Override
                public CardUpgradeList createFromParcel(Parcel source) {
                    return new CardUpgradeList(source);
                }

                @Override
                public CardUpgradeList[] newArray(int size) {
                    return new CardUpgradeList[size];
                }
            };
}
