/*
 * Carries a customer's account status: customer number, trade and card-binding fields, account
 * opening and first-trade times, server time, WeChat binding, the non-money-fund trade flag,
 * upgrade status and an int count of AB beans. It extends AbsBody and is Parcelable, so it can
 * travel in an Intent or Bundle. writeToParcel and the protected Parcel constructor move the same
 * eleven fields in the same order, and CREATOR is how Android rebuilds an instance. Every field
 * except abBeanNum is a String, including isTradeSucceed and isBinded.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 *           返回用户 开户时间 等各种信息
 */
public class ActivityCustomInfo extends AbsBody  implements Parcelable {

    /**
     * Lists all eleven fields; abBeanNum is an int but is quoted like the strings, so 5 prints as
     * abBeanNum='5'.
     */
    @Override
    public String toString() {
        return "ActivityCustomInfo{" +
                "custNo='" + custNo + '\'' +
                ", isTradeSucceed='" + isTradeSucceed + '\'' +
                ", isBinded='" + isBinded + '\'' +
                ", openAccountTime='" + openAccountTime + '\'' +
                ", openAccountDate='" + openAccountDate + '\'' +
                ", firstTradeTime='" + firstTradeTime + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", weiXinbind='" + weiXinbind + '\'' +
                ", nonMoneyFundTradeFlag='" + nonMoneyFundTradeFlag + '\'' +
                ", custUpLevelStatus='" + custUpLevelStatus + '\'' +
                ", abBeanNum='" + abBeanNum + '\'' +
                '}';
    }

    public int getAbBeanNum() {
        return abBeanNum;
    }

    public void setAbBeanNum(int abBeanNum) {
        this.abBeanNum = abBeanNum;
    }

    public String getNonMoneyFundTradeFlag() {
        return nonMoneyFundTradeFlag;
    }

    public void setNonMoneyFundTradeFlag(String nonMoneyFundTradeFlag) {
        this.nonMoneyFundTradeFlag = nonMoneyFundTradeFlag;
    }

    public String getCustUpLevelStatus() {
        return custUpLevelStatus;
    }

    public void setCustUpLevelStatus(String custUpLevelStatus) {
        this.custUpLevelStatus = custUpLevelStatus;
    }

    /** 客户编号 */
    private String custNo;
    /** 是否进行过交易 */
    private String isTradeSucceed;
    /** 是否绑卡 */
    private String isBinded;
    /** 开户时间 */
    private String openAccountTime;
    /** 开户日期 */
    private String openAccountDate;
    /** 首次交易时间 */
    private String firstTradeTime;
    /** 服务器时间 */
    private String serverTime;

    /** 绑定微信**/
    private String weiXinbind;
    /**非货币基金交易标识**/
    private String nonMoneyFundTradeFlag;
    /**升级状态**/
    private String custUpLevelStatus;
    /**可用AB豆数量**/
    private int abBeanNum;

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getIsTradeSucceed() {
        return isTradeSucceed;
    }

    public void setIsTradeSucceed(String isTradeSucceed) {
        this.isTradeSucceed = isTradeSucceed;
    }

    public String getIsBinded() {
        return isBinded;
    }

    public void setIsBinded(String isBinded) {
        this.isBinded = isBinded;
    }

    public String getOpenAccountTime() {
        return openAccountTime;
    }

    public void setOpenAccountTime(String openAccountTime) {
        this.openAccountTime = openAccountTime;
    }

    public String getOpenAccountDate() {
        return openAccountDate;
    }

    public void setOpenAccountDate(String openAccountDate) {
        this.openAccountDate = openAccountDate;
    }

    public String getFirstTradeTime() {
        return firstTradeTime;
    }

    public void setFirstTradeTime(String firstTradeTime) {
        this.firstTradeTime = firstTradeTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getWeiXinbind() {
        return weiXinbind;
    }

    public void setWeiXinbind(String weiXinbind) {
        this.weiXinbind = weiXinbind;
    }

    /**
     * The public no-arg constructor leaves every String field null and abBeanNum at 0; the Parcel
     * constructor below is the other way to build one.
     */
    public ActivityCustomInfo() {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the eleven fields declared here, not any state inherited from AbsBody. The order
     * must match the Parcel constructor field for field, since a Parcel stores values by position,
     * not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.custNo);
        dest.writeString(this.isTradeSucceed);
        dest.writeString(this.isBinded);
        dest.writeString(this.openAccountTime);
        dest.writeString(this.openAccountDate);
        dest.writeString(this.firstTradeTime);
        dest.writeString(this.serverTime);
        dest.writeString(this.weiXinbind);
        dest.writeString(this.nonMoneyFundTradeFlag);
        dest.writeString(this.custUpLevelStatus);
        // The int goes last, so the constructor must read it last with readInt; a new String field
        // placed before it needs its matching read placed before readInt too.
        dest.writeInt(this.abBeanNum);
    }

    /**
     * Reads back in exactly the order writeToParcel uses; a null String written there comes back
     * as null here. It is protected, so outside code goes through CREATOR.
     */
    protected ActivityCustomInfo(Parcel in) {
        this.custNo = in.readString();
        this.isTradeSucceed = in.readString();
        this.isBinded = in.readString();
        this.openAccountTime = in.readString();
        this.openAccountDate = in.readString();
        this.firstTradeTime = in.readString();
        this.serverTime = in.readString();
        this.weiXinbind = in.readString();
        this.nonMoneyFundTradeFlag = in.readString();
        this.custUpLevelStatus = in.readString();
        this.abBeanNum = in.readInt();
    }

    /**
     * Android looks up this public static final field named CREATOR when unparcelling; renaming it
     * breaks unmarshalling of ActivityCustomInfo.
     */
    public static final Parcelable.Creator<ActivityCustomInfo> CREATOR = new Parcelable.Creator<ActivityCustomInfo>() {
        @Override
        public ActivityCustomInfo createFromParcel(Parcel source) {
            return new ActivityCustomInfo(source);
        }

        @Override
        public ActivityCustomInfo[] newArray(int size) {
            return new ActivityCustomInfo[size];
        }
    };
}
