/*
 * Holds the details of one fund holding: fund attributes, net values and their dates, income
 * figures, amount limits, flags and a list of HoldBankItem entries. It extends AbsBody and
 * implements Parcelable. writeToParcel and the protected Parcel constructor move the fields
 * declared here, and nothing inherited from AbsBody, in one fixed order that both must keep.
 * Fields and accessors are scattered through the class, so a new field has to be added to the
 * writer, the reader and toString by hand.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 持仓详情
 */
public class TradeHoldDetail extends AbsBody implements Parcelable {

    /**
     * Amounts, rates and dates are all kept as strings, and nothing in this class parses them.
     */
    private String  fundAttr;//基金属性
    private String  fundType;//基金类型
    private String  currentNav;//当前净值

    /**
     * Declared near the top but written to the parcel near the end, after gCurrentNav and before
     * balanceType.
     */
    private String  signFlag;//基金签约

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    /**
     * An int flag rather than a boolean; this class gives no meaning to its values and only copies
     * it through the parcel.
     */
    public int getIsCalcingDayIncome() {
        return isCalcingDayIncome;
    }

    public void setIsCalcingDayIncome(int isCalcingDayIncome) {
        this.isCalcingDayIncome = isCalcingDayIncome;
    }

    public String getProfitAndLossRate() {
        return profitAndLossRate;
    }

    public void setProfitAndLossRate(String profitAndLossRate) {
        this.profitAndLossRate = profitAndLossRate;
    }

    public String getDayIncome() {
        return dayIncome;
    }

    public String getMinTransVol() {
        return minTransVol;
    }

    public void setMinTransVol(String minTransVol) {
        this.minTransVol = minTransVol;
    }

    public void setDayIncome(String dayIncome) {

        this.dayIncome = dayIncome;
    }

    private String  tradeDt;//当前净值日期
    private String  paymentReceiptDt;//回款日期

    public String getMaxVol() {
        return maxVol;
    }

    public void setMaxVol(String maxVol) {
        this.maxVol = maxVol;
    }

    public String getMinAppVol() {
        return minAppVol;
    }

    private String  allowModifyDivMode;//是否允许修改分红方式

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getAllowModifyDivMode() {
        return allowModifyDivMode;
    }

    public void setAllowModifyDivMode(String allowModifyDivMode) {
        this.allowModifyDivMode = allowModifyDivMode;
    }

    public String getFundAttr() {
        return fundAttr;
    }

    public void setFundAttr(String fundAttr) {
        this.fundAttr = fundAttr;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getCurrentNav() {
        return currentNav;
    }

    public void setCurrentNav(String currentNav) {
        this.currentNav = currentNav;
    }

    public String getTradeDt() {
        return tradeDt;
    }

    public void setTradeDt(String tradeDt) {
        this.tradeDt = tradeDt;
    }

    public String getPaymentReceiptDt() {
        return paymentReceiptDt;
    }

    public void setPaymentReceiptDt(String paymentReceiptDt) {
        this.paymentReceiptDt = paymentReceiptDt;
    }

    public List<HoldBankItem> getAcctBalList() {
        return acctBalList;
    }

    public void setAcctBalList(List<HoldBankItem> acctBalList) {
        this.acctBalList = acctBalList;
    }

    /**
     * Written last in the parcel and rebuilt with HoldBankItem.CREATOR; a null list comes back as
     * null.
     */
    private List<HoldBankItem> acctBalList;
    private String  wfsy;//万份收益
    private String  qrsy;//七日年化收益率



    /**
     * Its accessors are getgCurrentNav and setgCurrentNav, with a lowercase g after get and set.
     */
    private String  gCurrentNav;

    public String getPiggySwitch() {
        return piggySwitch;
    }

    public void setPiggySwitch(String piggySwitch) {
        this.piggySwitch = piggySwitch;
    }

    private String  piggySwitch;

    public String getWfsy() {
        return wfsy;
    }

    public void setWfsy(String wfsy) {
        this.wfsy = wfsy;
    }

    public String getQrsy() {
        return qrsy;
    }

    public void setQrsy(String qrsy) {
        this.qrsy = qrsy;
    }

    public String getgCurrentNav() {
        return gCurrentNav;
    }

    public void setgCurrentNav(String gCurrentNav) {
        this.gCurrentNav = gCurrentNav;
    }
    private String  cxfVolAvailDt;
    /**
     * A plain int with default 0; it travels through the parcel with writeInt and readInt, between
     * memo and dayIncome.
     */
    private int acctPlanStat;
    public String getCxfVolAvailDt() {
        return cxfVolAvailDt;
    }
    public void setCxfVolAvailDt(String cxfVolAvailDt) {
        this.cxfVolAvailDt = cxfVolAvailDt;
    }
    private String  memo;//提示信息
    public int getAcctPlanStat() {
        return acctPlanStat;
    }
    /**
     * The getter and setter for this field and the next two sit near the top of the class, not
     * beside the fields.
     */
    private String  dayIncome;//每万份收益
    private String  profitAndLossRate;//七日年化率
    private int  isCalcingDayIncome;//七日年化和万份收益是否取数中


    private String  minAppVol;//最小申购金额
    public void setMinAppVol(String minAppVol) {
        this.minAppVol = minAppVol;
    }
    private String  maxVol;//最大金额
    private String  minTransVol;//最小追加


    public void setAcctPlanStat(int acctPlanStat) {
        this.acctPlanStat = acctPlanStat;
    }
    /**
     * Static accessor that returns the same shared CREATOR instance.
     */
    public static Parcelable.Creator<TradeHoldDetail> getCREATOR() {
        return CREATOR;
    }
    /**
     * Leaves every field declared here null or 0; only AbsBody's no-argument constructor runs.
     */
    public TradeHoldDetail() {
        super();
    }
    @Override
    public String toString() {
        // Lists every field declared in this class except balanceType.
        return "TradeHoldDetail{" +
                "acctBalList=" + acctBalList +
                ", fundAttr='" + fundAttr + '\'' +
                ", piggySwitch='" + piggySwitch + '\'' +
                ", fundType='" + fundType + '\'' +
                ", currentNav='" + currentNav + '\'' +
                ", maxVol='" + maxVol + '\'' +
                ", tradeDt='" + tradeDt + '\'' +
                ", paymentReceiptDt='" + paymentReceiptDt + '\'' +
                ", cxfVolAvailDt='" + cxfVolAvailDt + '\'' +
                ", allowModifyDivMode='" + allowModifyDivMode + '\'' +
                ", minAppVol='" + minAppVol + '\'' +
                ", minTransVol='" + minTransVol + '\'' +
                ", memo='" + memo + '\'' +
                ", acctPlanStat=" + acctPlanStat +
                ", dayIncome='" + dayIncome + '\'' +
                ", profitAndLossRate='" + profitAndLossRate + '\'' +
                ", isCalcingDayIncome=" + isCalcingDayIncome +

                ", wfsy='" + wfsy + '\'' +
                ", qrsy='" + qrsy + '\'' +
                ", gCurrentNav='" + gCurrentNav + '\'' +
                ", signFlag='" + signFlag + '\'' +
                '}';
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;

    }

    /**
     * Goes into the parcel right after signFlag and before the list.
     */
    private String  balanceType;

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: 21 values (19 strings and 2 ints), then the
        // typed list. The constructor below reads the same sequence, and because a Parcel carries
        // no field names, moving one write without the matching read shifts every later value into
        // the wrong field.
        dest.writeString(this.fundAttr);
        dest.writeString(this.piggySwitch);
        dest.writeString(this.fundType);
        dest.writeString(this.currentNav);
        dest.writeString(this.maxVol);
        dest.writeString(this.tradeDt);
        dest.writeString(this.paymentReceiptDt);
        dest.writeString(this.cxfVolAvailDt);
        dest.writeString(this.allowModifyDivMode);
        dest.writeString(this.minAppVol);
        dest.writeString(this.minTransVol);
        dest.writeString(this.memo);
        // One of the two ints in the sequence; it is read back with readInt at the same position.
        dest.writeInt(this.acctPlanStat);
        dest.writeString(this.dayIncome);
        dest.writeString(this.profitAndLossRate);
        dest.writeInt(this.isCalcingDayIncome);
        dest.writeString(this.wfsy);
        dest.writeString(this.qrsy);
        dest.writeString(this.gCurrentNav);
        dest.writeString(this.signFlag);
        dest.writeString(this.balanceType);
        // writeTypedList writes a count and then each element through its own writeToParcel; for a
        // null list it writes a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.acctBalList);
    }

    /**
     * Being protected, it can be called from subclasses and from this package; it must read
     * exactly what writeToParcel wrote, in the same order.
     */
    protected TradeHoldDetail(Parcel in) {
        this.fundAttr = in.readString();
        this.piggySwitch = in.readString();
        this.fundType = in.readString();
        this.currentNav = in.readString();
        this.maxVol = in.readString();
        this.tradeDt = in.readString();
        this.paymentReceiptDt = in.readString();
        this.cxfVolAvailDt = in.readString();
        this.allowModifyDivMode = in.readString();
        this.minAppVol = in.readString();
        this.minTransVol = in.readString();
        this.memo = in.readString();
        this.acctPlanStat = in.readInt();
        this.dayIncome = in.readString();
        this.profitAndLossRate = in.readString();
        this.isCalcingDayIncome = in.readInt();
        this.wfsy = in.readString();
        this.qrsy = in.readString();
        this.gCurrentNav = in.readString();
        this.signFlag = in.readString();
        this.balanceType = in.readString();
        this.acctBalList = in.createTypedArrayList(HoldBankItem.CREATOR);
    }

    /**
     * Unparcelling goes through this CREATOR, which delegates to the Parcel constructor.
     */
    public static final Creator<TradeHoldDetail> CREATOR = new Creator<TradeHoldDetail>() {
        @Override
        public TradeHoldDetail createFromParcel(Parcel source) {
            return new TradeHoldDetail(source);
        }

        @Override
        public TradeHoldDetail[] newArray(int size) {
            return new TradeHoldDetail[size];
        }
    };
}
