/*
 * Groups funds that share a name during a sell check: the shared name, the shared code and a list
 * of GroupSellItem rows. writeToParcel writes the two strings and then the list with
 * writeTypedList. The Parcel constructor reads them back in that order, rebuilding each row
 * through GroupSellItem.CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**sameSetInfoLst子节点
 * sameName	String	同名基金名称	(仅当
 * checkIn=true
 * 时返回)
 * <p>
 * sameCode	String	同名基金代码	(仅当
 * checkIn=true
 * 时返回)
 * <p>
 * fundList	List	基金列表	(仅当
 * checkIn=true
 * 时返回)中的对象为{@link  GroupSellItem}*/
public class GroupSellSameItem  implements Parcelable {

    private String sameName;
    private String sameCode;
    private ArrayList<GroupSellItem> fundList;

    public String getSameName() {
        return sameName;
    }

    public String getSameCode() {
        return sameCode;
    }

    public ArrayList<GroupSellItem> getFundList() {
        return fundList;
    }



    public static final Creator<GroupSellSameItem> CREATOR = new Creator<GroupSellSameItem>() {
        @Override
        public GroupSellSameItem createFromParcel(Parcel source) {
            return new GroupSellSameItem(source);
        }

        @Override
        public GroupSellSameItem[] newArray(int size) {
            return new GroupSellSameItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sameName);
        dest.writeString(sameCode);
        // writeTypedList writes a -1 count for a null list, and createTypedArrayList turns that
        // back into null, so a missing fundList stays null instead of becoming empty.
        dest.writeTypedList(fundList);
    }

    public GroupSellSameItem() {
    }

    protected GroupSellSameItem(Parcel in) {
        sameName = in.readString();
        sameCode = in.readString();
        fundList = in.createTypedArrayList(GroupSellItem.CREATOR);
    }
}
