/*
 * Home-screen response body holding a list of HomeMessageEntity items. writeToParcel writes the
 * list with writeTypedList, and the constructor rebuilds it with createTypedArrayList and
 * HomeMessageEntity.CREATOR. Each message, including its nested product list, is copied element by
 * element.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class HomeDataListEntity extends AbsNormalBody implements Parcelable {

    List<HomeMessageEntity> dataList;

    protected HomeDataListEntity(Parcel in) {
        dataList = in.createTypedArrayList(HomeMessageEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dataList);
    }

    public List<HomeMessageEntity> getDataList() {
        return dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel reaches the protected constructor through parseParcel, and newArray
     * allocates through newTypedArray.
     */
    public static final Creator<HomeDataListEntity> CREATOR = new Creator() {
        public HomeDataListEntity parseParcel(Parcel parcel) {
            return new HomeDataListEntity(parcel);
        }

        public HomeDataListEntity[] newTypedArray(int size) {
            return new HomeDataListEntity[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }
    };
}
