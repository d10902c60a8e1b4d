/*
 * A list response body for audio and video: a total count, the code of the selected tab, the list
 * items and the tab list. It parcels the two strings first and then the two lists, and the Parcel
 * constructor reads them back in that order, using each element type's CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmAudioVideo extends AbsNormalBody implements Parcelable {

    /**
     * 总条数
     */
    private String totalCount;

    /**
     * 当前选中标签Code
     */
    private String currentTabCode;

    /**
     * 列表数据
     */
    private List<SmHeadNewestItem> dataList;

    /**
     * 标签数据列表
     */
    private List<StsyTabInfo> tabListNew;

    public String getTotalCount() {
        return totalCount;
    }

    public String getCurrentTabCode() {
        return currentTabCode;
    }

    public List<SmHeadNewestItem> getDataList() {
        return dataList;
    }

    public List<StsyTabInfo> getTabListNew() {
        return tabListNew;
    }

    public SmAudioVideo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalCount);
        dest.writeString(this.currentTabCode);
        // writeTypedList records a null list with a marker that createTypedArrayList turns back
        // into null, so a missing list stays null after a round trip rather than becoming empty.
        dest.writeTypedList(this.dataList);
        dest.writeTypedList(this.tabListNew);
    }

    protected SmAudioVideo(Parcel in) {
        this.totalCount = in.readString();
        this.currentTabCode = in.readString();
        // The CREATOR passed for each list must be the one for the type written at that position;
        // elements are rebuilt one by one through it.
        this.dataList = in.createTypedArrayList(SmHeadNewestItem.CREATOR);
        this.tabListNew = in.createTypedArrayList(StsyTabInfo.CREATOR);
    }

    public static final Creator<SmAudioVideo> CREATOR = new Creator<SmAudioVideo>() {
        @Override
        public SmAudioVideo createFromParcel(Parcel source) {
            return new SmAudioVideo(source);
        }

        @Override
        public SmAudioVideo[] newArray(int size) {
            return new SmAudioVideo[size];
        }
    };
}
