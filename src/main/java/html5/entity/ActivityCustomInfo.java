/*
 * Carries one customer's activity-related profile as plain fields, filled through setters and read
 * through getters with no validation or conversion. Every value except the two bean counts is a
 * String, so any parsing or comparison of times, dates or flags happens outside this class. The
 * object can move between Android components as a Parcelable: writeToParcel writes all sixteen
 * fields in a fixed sequence, the Parcel constructor reads them back in that same sequence, and
 * CREATOR calls that constructor. toString lists every field for logging.
 */
package html5.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * Extends AbsBody, but only the fields declared here go into the parcel; whatever state AbsBody
 * holds is neither written nor restored by this class.
 */
public class ActivityCustomInfo extends AbsBody implements Parcelable {
    private String custNo;
    private String isTradeSucceed;
    private String isBinded;
    private String openAccountTime;
    private String openAccountDate;
    private String firstTradeTime;
    private String serverTime;
    private String weiXinbind;
    private String nonMoneyFundTradeFlag;

    private String custUpLevelStatus;
    private int abBeanNum; // 海豚豆数

    /**
     * 确认时间
     */
    private String confirmTime;

    /**
     * 是否有资格升级到更高等级 0:否  1:是
     */
    private String custUpMoreLevelStatus;

    private int comBeanNum; //螃蟹豆数

    /**
     * 下单时间
     */
    private String orderTime;

    /**
     * 资产类型
     */
    private String zhlx;

    /**
     * Strings are wrapped in single quotes and the two int counts are not, so a null string prints
     * as custNo='null' and an unset count prints as abBeanNum=0.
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
                ", abBeanNum=" + abBeanNum +
                ", confirmTime='" + confirmTime + '\'' +
                ", custUpMoreLevelStatus='" + custUpMoreLevelStatus + '\'' +
                ", comBeanNum=" + comBeanNum +
                ", orderTime='" + orderTime + '\'' +
                ", zhlx='" + zhlx + '\'' +
                '}';
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getZhlx() {
        return zhlx;
    }

    public void setZhlx(String zhlx) {
        this.zhlx = zhlx;
    }

    public String getCustUpMoreLevelStatus() {
        return custUpMoreLevelStatus;
    }

    public void setCustUpMoreLevelStatus(String custUpMoreLevelStatus) {
        this.custUpMoreLevelStatus = custUpMoreLevelStatus;
    }

    public int getComBeanNum() {
        return comBeanNum;
    }

    public void setComBeanNum(int comBeanNum) {
        this.comBeanNum = comBeanNum;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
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

    /**
     * 是否有资格升级到更高等级 0:否  1:是
     */
    public String getCustUpLevelStatus() {
        return custUpLevelStatus;
    }

    /**
     * 是否有资格升级到更高等级 0:否  1:是
     */
    public void setCustUpLevelStatus(String custUpLevelStatus) {
        this.custUpLevelStatus = custUpLevelStatus;
    }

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
     * Leaves every String field null and both counts at 0 until the setters run.
     */
    public ActivityCustomInfo() {
    }


    /**
     * Parcel stores no field names, so the Parcel constructor must read in exactly this order;
     * adding, removing or reordering a field here without the same change there shifts every later
     * read. Null strings are allowed, since writeString records null and readString returns it.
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
        // The two counts are written with writeInt between the strings, so their slots, the 11th
        // and 14th, must be read with readInt at the same positions.
        dest.writeInt(this.abBeanNum);
        dest.writeString(this.confirmTime);
        dest.writeString(this.custUpMoreLevelStatus);
        dest.writeInt(this.comBeanNum);
        dest.writeString(this.orderTime);
        dest.writeString(this.zhlx);
    }

    /**
     * Mirrors writeToParcel one read per write; for example the fourth readString fills
     * openAccountTime because the fourth writeString came from openAccountTime.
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
        this.confirmTime = in.readString();
        this.custUpMoreLevelStatus = in.readString();
        this.comBeanNum = in.readInt();
        this.orderTime = in.readString();
        this.zhlx = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances; createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array of
     * nulls.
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

    /**
     * Returns 0 because no field is a file descriptor, so no special contents flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
