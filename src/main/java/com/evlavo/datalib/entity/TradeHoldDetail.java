/*
 * Holds one fund holding's trade details as they arrive in a response body (the class extends
 * AbsBody) and carries them between Android components as a Parcelable. Most values are kept as
 * the strings delivered, plus two int status fields and a list of HoldBankItem entries.
 * writeToParcel and the Parcel constructor work as a pair: the constructor must read every field
 * in exactly the order and with exactly the type that writeToParcel wrote it, and the platform
 * reaches that constructor through CREATOR. Apart from that pair, the class only stores and
 * returns values through getters and setters.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 基金详情
 */

public class TradeHoldDetail extends AbsBody implements Parcelable {



    private String piggySwitch;// 存钱罐开关,只针对基金 0关闭 1打开（存钱罐） 2内部开关 3 最小限额基金
    private String fundType;// 基金分类（只针对基金） 0 类现金基金 1 非类现金
    private String currentNav;// 类信息中的基金当前净值/万份收益（只针对基金）
    private String maxVol;// 基金最大可操作份额（多次交易汇总后的份额）
    private String tradeDt;// 交易确认日
    private String paymentReceiptDt;// 资金到账日（只针对基金）
    private String cxfVolAvailDt;// 持仓表-份额可用日期
    private String allowModifyDivMode;// 是否允许修改分红方式 0 否 1 是
    private String minAppVol;// 最小申购份额
    private String minTransVol;// 最小赎回份额
    private String memo;// 如：30W定投：申购可领1250元现金礼包
    /**
     * Parcelled with writeInt, so an instance built by the no-arg constructor carries 0 here until
     * a setter changes it.
     */
    private int acctPlanStat;// 0计划流程一般用户，1计划流程留存用户
    private String dayIncome;//  日收益
    private String profitAndLossRate;// 浮动收益率（只针对基金）
    /**
     * An int here and parcelled with writeInt; a freshly constructed instance holds 0, the
     * normal-display value in the code list above.
     */
    private int isCalcingDayIncome;//  是否计算收益中 0各类型显示正常值 1 iPhone端不显示浮动收益和本期收益; 日收益和持有收益率用--表示
    private String wfsy;//万份收益（只针对 类现金基金）
    private String qrsy;//七日年化（只针对 类现金基金）
    private String gCurrentNav;//代销基金查询分红接口：该份额持仓净值（目前只对代销基金传递该值，非代销不用传递）

    private String signFlag;//签名内容

    private String fundAttr;// 基金属性(10:线上；20:代销)
    private String balanceType;      //是否零份额，0-否，1-是
    /**
     * Parcelled last as a typed list and rebuilt with HoldBankItem.CREATOR, so HoldBankItem has to
     * be Parcelable; a null list survives the round trip as null.
     */
    private List<HoldBankItem> acctBalList;


    public String getPiggySwitch() {
        return piggySwitch;
    }

    public void setPiggySwitch(String piggySwitch) {
        this.piggySwitch = piggySwitch;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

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

    public void setDayIncome(String dayIncome) {
        this.dayIncome = dayIncome;
    }

    public String getMinTransVol() {
        return minTransVol;
    }

    public void setMinTransVol(String minTransVol) {
        this.minTransVol = minTransVol;
    }

    public String getMaxVol() {
        return maxVol;
    }

    public void setMaxVol(String maxVol) {
        this.maxVol = maxVol;
    }

    public String getMinAppVol() {
        return minAppVol;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getAcctPlanStat() {
        return acctPlanStat;
    }

    public void setAcctPlanStat(int acctPlanStat) {
        this.acctPlanStat = acctPlanStat;
    }

    public void setMinAppVol(String minAppVol) {
        this.minAppVol = minAppVol;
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

    public String getCxfVolAvailDt() {
        return cxfVolAvailDt;
    }

    public void setCxfVolAvailDt(String cxfVolAvailDt) {
        this.cxfVolAvailDt = cxfVolAvailDt;
    }

    /**
     * Returns the same static CREATOR instance that the public constant exposes, so both ways of
     * reaching it give one object.
     */
    public static Creator<TradeHoldDetail> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves every String and the list null and both int fields 0; values are filled in afterwards
     * through the setters.
     */
    public TradeHoldDetail() {
        super();
    }



    /**
     * The list is printed through its own toString, which prints each HoldBankItem's toString, or
     * the text null when the list is null.
     */
    @Override
    public String toString() {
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
     * Writes in a fixed sequence that starts with fundAttr rather than following declaration
     * order; any field added, removed or moved here must change at the same position in the Parcel
     * constructor, or every later value lands in the wrong field or is read with the wrong type.
     * No superclass method is called, so inherited AbsBody state is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // An int between strings; the reader must call readInt at exactly this position or the
        // following strings are misread.
        dest.writeInt(this.acctPlanStat);
        dest.writeString(this.dayIncome);
        dest.writeString(this.profitAndLossRate);
        dest.writeInt(this.isCalcingDayIncome);
        dest.writeString(this.wfsy);
        dest.writeString(this.qrsy);
        dest.writeString(this.gCurrentNav);
        dest.writeString(this.signFlag);
        dest.writeString(this.balanceType);

        // A null list is written as a marker that reads back as null; a non-null list reads back
        // as a new ArrayList whose items HoldBankItem.CREATOR builds.
        dest.writeTypedList(this.acctBalList);
    }

    /**
     * Used only through CREATOR.createFromParcel and mirrors writeToParcel read for write. The
     * implicit super() runs the AbsBody no-arg constructor, so inherited state is not restored
     * from the parcel.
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

        // Must remain the final read because the typed list is the final write.
        this.acctBalList = in.createTypedArrayList(HoldBankItem.CREATOR);
    }

    /**
     * Zero means no file descriptors or other special objects are flattened into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Platform entry point for unparcelling; newArray only allocates an array of the requested
     * size with every slot null, for typed-array reads.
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
