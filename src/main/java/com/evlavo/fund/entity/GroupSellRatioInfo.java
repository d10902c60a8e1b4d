package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.ArrayList;

/**
 * 标签：   canRedeem	String【是否可以赎回】	0不可赎回 1可以赎回
 * <p>
 * redeemReason	String	不可赎回原因描述	
 * <p>
 * latestPurFlag	String	是否日限额大于某个阀值	1表示是（取样本基金），其它表示否
 * <p>
 * adviceDay	String	建议合并期	如：T+7日,为空则不显示
 * <p>
 * checkIn	boolean	是否存在同名基金卖合	true表示存在，前端提示弹框并显示列表
 * <p>
 * sameSetInfoLst	List	同名基金列表	 (仅当
 * checkIn=true
 * 时返回)
 * <p>
 * sameSetInfoLst子节点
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
 * 时返回)
 * <p>
 * fundList子节点
 * categoryName	String	基金类别	
 * <p>
 * fundName	String	基金名称	
 * <p>
 * fundVol	String	基金份额	
 * <p>
 * canRedeem	String	是否允许赎回	
 * <p>
 * redeemReason	String	不可赎回原因描述	
 */
public class GroupSellRatioInfo extends AbsBody implements Parcelable {

    public GroupSellRatioInfo() {
    }

    /**
     * 基金是否可以赎回
     */
    private String canRedeem;
    /**
     * 不可赎回原因描述
     */
    private String  redeemReason;
    /**
     * 是否日限额大于某个阀值	1表示是（取样本基金），其它表示否
     */
    private String  latestPurFlag;
    /**
     * 建议合并期	如：T+7日,为空则不显示
     */
    private String  adviceDay;
    /**
     * 是否存在同名基金卖合
     */
    private boolean  checkIn;
    /**
     * 同名基金列表
     */
    private ArrayList<GroupSellSameItem> sameSetInfoLst;

    public String getCanRedeem() {
        return canRedeem;
    }

    public String getRedeemReason() {
        return redeemReason;
    }

    public String getLatestPurFlag() {
        return latestPurFlag;
    }

    public String getAdviceDay() {
        return adviceDay;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public ArrayList<GroupSellSameItem> getSameSetInfoLst() {
        return sameSetInfoLst;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(canRedeem);
        dest.writeString(redeemReason);
        dest.writeString(latestPurFlag);
        dest.writeString(adviceDay);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the constructor
        // treats any nonzero byte as true.
        dest.writeByte((byte) (checkIn? 1 : 0));
        // writeTypedList accepts a null list, and createTypedArrayList then reads it back as null
        // rather than as an empty list.
        dest.writeTypedList(sameSetInfoLst);
    }

    /**
     * The read order must match writeToParcel, including the byte for checkIn placed before the
     * typed list. Fields inherited from AbsBody are not restored.
     */
    protected GroupSellRatioInfo(Parcel in) {
        canRedeem = in.readString();
        redeemReason = in.readString();
        latestPurFlag = in.readString();
        adviceDay = in.readString();
        checkIn = in.readByte()!=0;
        // Each element is rebuilt with GroupSellSameItem.CREATOR, which in turn rebuilds its
        // nested fundList.
        sameSetInfoLst = in.createTypedArrayList(GroupSellSameItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupSellRatioInfo> CREATOR = new Creator<GroupSellRatioInfo>() {
        @Override
        public GroupSellRatioInfo createFromParcel(Parcel source) {
            return new GroupSellRatioInfo(source);
        }

        @Override
        public GroupSellRatioInfo[] newArray(int size) {
            return new GroupSellRatioInfo[size];
        }
    };

}
