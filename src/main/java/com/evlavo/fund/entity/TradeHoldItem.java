/*
 * Holds one fund holding row as plain strings and lets it pass between Android components as a
 * Parcelable. Almost every field is only stored and returned; just two are read as data. hasState
 * treats fundStat as a bit mask against the FUND_STATE_* flags, and isFinalCanRedeem compares
 * canRedeemFlag with "0". writeToParcel and the Parcel constructor must list the same fields in
 * the same order, and CREATOR links that constructor to the Parcelable machinery.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易持仓对应的数据
 *
 */
 
public class TradeHoldItem implements Parcelable {

    /**
     * These flags are distinct powers of two, so they can be OR-ed into one mask and tested
     * together by hasState. For example, FUND_STATE_SG | FUND_STATE_DT is 1 | 4 = 5.
     */
    public static final int FUND_STATE_SG = 1;
    public static final int FUND_STATE_SH = 2;
    public static final int FUND_STATE_DT = 4;
    public static final int FUND_STATE_ZH = 8;

    /**
     * Every field is kept as a String, even amounts, volumes and dates. No field is parsed on set,
     * so a bad value is only noticed where it is read, as fundStat is in hasState.
     */
    private String fundTxAcctNo;//基金交易账户
    private String protocalNo;//协议编码
    private String acctPlanId;//账户定投计划
    private String fundShareClass;//基金级别
    private String protocalType;//协议类型
    private String fundCode;//基金代码
    private String fundAbbr;//基金简称
    private String fundType;//基金类型
    private String fundSubType;//基金小类
    private String totalAmt;//份额金额
    private String currentIncome;//累计收益
    private String divMode; //分红方式
    private String frznVol; //单项账户冻结份额
    /**
     * hasState parses this as a decimal integer bit mask. A null or non-numeric value counts as 0,
     * which matches no state.
     */
    private String fundStat; //单项账户状态
    /**
     * Only the exact string "0" makes isFinalCanRedeem return true. Null, "1" or " 0" all give
     * false.
     */
    private String canRedeemFlag;
    private String availVol;//可用份额

    private String dividendDate;//分红日期
    private String dividendNav; //分红净值
    private String partitionShow;//基金分片标识

    private String fundNavDt;
    private String isCalcingDayIncome;
    private String dayIncome;
    private String upDownNav;
    private String incomeRate;
    private String unConfirmBuyAmt;
    private String unConfirmSaleVol;
    private String allUnconfim;
    /**
     * This field is public and also has accessors, so it can be changed either way. It still
     * travels in the parcel and shows in toString like the private fields.
     */
    public  String extras;

    private String memo; //备注--产品备注信息
    private String portfolioBalanceVol;//广义余额，含固定资产和基金份额
    private String portfolioAvailVol;//广义可用份额

    private String availAmt;
    private String balanceVol;
    private String balanceType;

    private String fundOpenMode;

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getAvailAmt() {
        return availAmt;
    }

    public void setAvailAmt(String availAmt) {
        this.availAmt = availAmt;
    }

    public String getFundOpenMode() {
        return fundOpenMode;
    }

    public void setFundOpenMode(String fundOpenMode) {
        this.fundOpenMode = fundOpenMode;
    }

    public String getBalanceVol() {
        return balanceVol;
    }

    public void setBalanceVol(String balanceVol) {
        this.balanceVol = balanceVol;
    }

    //fundStat 为位掩码，判断是否包含给定的全部状态位
    public boolean hasState(int stateFlag) {
        // sta starts at 0 so a failed parse leaves the "no state" value. For example, a null
        // fundStat makes parseInt throw NumberFormatException; the catch prints the trace and the
        // method returns false.
        int sta = 0;
        try {
            // A negative text such as "-1" parses to a value with every bit set, so it then
            // matches any flag.
            sta = Integer.parseInt(fundStat);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // All bits of stateFlag must be present, not just one. With fundStat "5": flag 4 gives 5 &
        // 4 = 4, true; flag 5 gives 5, true; flag 6 gives 5 & 6 = 4 ≠ 6, false. The sta != 0 test
        // matters only for stateFlag 0. Without it, 0 & 0 == 0 would make a zero or unparsable
        // fundStat return true.
        return sta != 0 && (sta & stateFlag) == stateFlag;

    }

    public String getCanRedeemFlag() {
        return canRedeemFlag;
    }

    /**
     * The decision reads the field directly, so it agrees with getCanRedeemFlag only when that
     * value is exactly "0". Using equals on the literal makes a null flag give false instead of
     * throwing.
     */
    public boolean isFinalCanRedeem() {
        return "0".equals(canRedeemFlag);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setCanRedeemFlag(String canRedeemFlag) {
        this.canRedeemFlag = canRedeemFlag;
    }

    public String getAvailVol() {
        return availVol;
    }

    public void setAvailVol(String availVol) {
        this.availVol = availVol;
    }

    public String getFundTxAcctNo() {
        return fundTxAcctNo;
    }

    public void setFundTxAcctNo(String fundTxAcctNo) {
        this.fundTxAcctNo = fundTxAcctNo;
    }

    public String getProtocalNo() {
        return protocalNo;
    }

    public void setProtocalNo(String protocalNo) {
        this.protocalNo = protocalNo;
    }

    public String getProtocalType() {
        return protocalType;
    }

    public void setProtocalType(String protocalType) {
        this.protocalType = protocalType;
    }

    public String getFundShareClass() {
        return fundShareClass;
    }

    public void setFundShareClass(String fundShareClass) {
        this.fundShareClass = fundShareClass;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundAbbr() {
        return fundAbbr;
    }

    public void setFundAbbr(String fundAbbr) {
        this.fundAbbr = fundAbbr;
    }

    public String getCurrentIncome() {
        return currentIncome;
    }

    public void setCurrentIncome(String currentIncome) {
        this.currentIncome = currentIncome;
    }

    public String getDivMode() {
        return divMode;
    }

    public void setDivMode(String divMode) {
        this.divMode = divMode;
    }

    public String getFrznVol() {
        return frznVol;
    }

    public void setFrznVol(String frznVol) {
        this.frznVol = frznVol;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFundSubType() {
        return fundSubType;
    }

    public void setFundSubType(String fundSubType) {
        this.fundSubType = fundSubType;
    }

    public String getFundStat() {
        return fundStat;
    }

    public void setFundStat(String fundStat) {
        this.fundStat = fundStat;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getAcctPlanId() {
        return acctPlanId;
    }

    public void setAcctPlanId(String acctPlanId) {
        this.acctPlanId = acctPlanId;
    }

    public String getDividendDate() {
        return dividendDate;
    }

    public void setDividendDate(String dividendDate) {
        this.dividendDate = dividendDate;
    }

    public String getDividendNav() {
        return dividendNav;
    }

    public void setDividendNav(String dividendNav) {
        this.dividendNav = dividendNav;
    }

    public String getPartitionShow() {
        return partitionShow;
    }

    public void setPartitionShow(String partitionShow) {
        this.partitionShow = partitionShow;
    }

    public String getFundNavDt() {
        return fundNavDt;
    }

    public void setFundNavDt(String fundNavDt) {
        this.fundNavDt = fundNavDt;
    }

    public String getIsCalcingDayIncome() {
        return isCalcingDayIncome;
    }

    public void setIsCalcingDayIncome(String isCalcingDayIncome) {
        this.isCalcingDayIncome = isCalcingDayIncome;
    }

    public String getDayIncome() {
        return dayIncome;
    }

    public void setDayIncome(String dayIncome) {
        this.dayIncome = dayIncome;
    }

    public String getUpDownNav() {
        return upDownNav;
    }

    public void setUpDownNav(String upDownNav) {
        this.upDownNav = upDownNav;
    }

    public String getIncomeRate() {
        return incomeRate;
    }

    public void setIncomeRate(String incomeRate) {
        this.incomeRate = incomeRate;
    }

    public String getUnConfirmBuyAmt() {
        return unConfirmBuyAmt;
    }

    public void setUnConfirmBuyAmt(String unConfirmBuyAmt) {
        this.unConfirmBuyAmt = unConfirmBuyAmt;
    }

    public String getUnConfirmSaleVol() {
        return unConfirmSaleVol;
    }

    public void setUnConfirmSaleVol(String unConfirmSaleVol) {
        this.unConfirmSaleVol = unConfirmSaleVol;
    }

    public String getAllUnconfim() {
        return allUnconfim;
    }

    public void setAllUnconfim(String allUnconfim) {
        this.allUnconfim = allUnconfim;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getPortfolioBalanceVol() {
        return portfolioBalanceVol;
    }

    public void setPortfolioBalanceVol(String portfolioBalanceVol) {
        this.portfolioBalanceVol = portfolioBalanceVol;
    }

    public String getPortfolioAvailVol() {
        return portfolioAvailVol;
    }

    public void setPortfolioAvailVol(String portfolioAvailVol) {
        this.portfolioAvailVol = portfolioAvailVol;
    }

    /**
     * Leaves every field null until setters run. Until then hasState returns false for any
     * non-zero flag and isFinalCanRedeem returns false.
     */
    public TradeHoldItem() {
    }

    @Override
    public String toString() {
        // Builds a debug string in a fixed order, starting with acctPlanId rather than the
        // declaration order. Null fields print as 'null' between quotes, so a missing value and
        // the literal text "null" look the same.
        return "TradeHoldItem{" +
                "acctPlanId='" + acctPlanId + '\'' +
                ", fundTxAcctNo='" + fundTxAcctNo + '\'' +
                ", protocalNo='" + protocalNo + '\'' +
                ", fundShareClass='" + fundShareClass + '\'' +
                ", protocalType='" + protocalType + '\'' +
                ", fundCode='" + fundCode + '\'' +
                ", fundAbbr='" + fundAbbr + '\'' +
                ", fundType='" + fundType + '\'' +
                ", fundSubType='" + fundSubType + '\'' +
                ", totalAmt='" + totalAmt + '\'' +
                ", currentIncome='" + currentIncome + '\'' +
                ", divMode='" + divMode + '\'' +
                ", frznVol='" + frznVol + '\'' +
                ", fundStat='" + fundStat + '\'' +
                ", canRedeemFlag='" + canRedeemFlag + '\'' +
                ", availVol='" + availVol + '\'' +
                ", dividendDate='" + dividendDate + '\'' +
                ", dividendNav='" + dividendNav + '\'' +
                ", partitionShow='" + partitionShow + '\'' +
                ", fundNavDt='" + fundNavDt + '\'' +
                ", isCalcingDayIncome='" + isCalcingDayIncome + '\'' +
                ", dayIncome='" + dayIncome + '\'' +
                ", upDownNav='" + upDownNav + '\'' +
                ", incomeRate='" + incomeRate + '\'' +
                ", unConfirmBuyAmt='" + unConfirmBuyAmt + '\'' +
                ", unConfirmSaleVol='" + unConfirmSaleVol + '\'' +
                ", allUnconfim='" + allUnconfim + '\'' +
                ", extras='" + extras + '\'' +
                ", memo='" + memo + '\'' +
                ", portfolioBalanceVol='" + portfolioBalanceVol + '\'' +
                ", portfolioAvailVol='" + portfolioAvailVol + '\'' +
                ", availAmt='" + availAmt + '\'' +
                ", balanceVol='" + balanceVol + '\'' +
                ", fundOpenMode='" + fundOpenMode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors. No special content
        // flag is needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional, with no field names. The order here must match the Parcel
        // constructor read for read, 35 strings in total. If a field is added to only one side, or
        // two lines are swapped, every later value lands in the wrong field. writeString accepts
        // null, and readString hands it back as null.
        dest.writeString(this.fundTxAcctNo);
        dest.writeString(this.protocalNo);
        dest.writeString(this.acctPlanId);
        dest.writeString(this.fundShareClass);
        dest.writeString(this.protocalType);
        dest.writeString(this.fundCode);
        dest.writeString(this.fundAbbr);
        dest.writeString(this.fundType);
        dest.writeString(this.fundSubType);
        dest.writeString(this.totalAmt);
        dest.writeString(this.currentIncome);
        dest.writeString(this.divMode);
        dest.writeString(this.frznVol);
        dest.writeString(this.fundStat);
        dest.writeString(this.canRedeemFlag);
        dest.writeString(this.availVol);
        dest.writeString(this.dividendDate);
        dest.writeString(this.dividendNav);
        dest.writeString(this.partitionShow);
        dest.writeString(this.fundNavDt);
        dest.writeString(this.isCalcingDayIncome);
        dest.writeString(this.dayIncome);
        dest.writeString(this.upDownNav);
        dest.writeString(this.incomeRate);
        dest.writeString(this.unConfirmBuyAmt);
        dest.writeString(this.unConfirmSaleVol);
        dest.writeString(this.allUnconfim);
        dest.writeString(this.extras);
        dest.writeString(this.memo);
        dest.writeString(this.portfolioBalanceVol);
        dest.writeString(this.portfolioAvailVol);
        dest.writeString(this.availAmt);
        dest.writeString(this.balanceVol);
        dest.writeString(this.balanceType);
        dest.writeString(this.fundOpenMode);
    }

    /**
     * Reads the 35 strings in exactly the order writeToParcel wrote them. A field left out here
     * but written there would shift all the fields that follow. It is protected and reached
     * through CREATOR when a parcel is unpacked.
     */
    protected TradeHoldItem(Parcel in) {
        this.fundTxAcctNo = in.readString();
        this.protocalNo = in.readString();
        this.acctPlanId = in.readString();
        this.fundShareClass = in.readString();
        this.protocalType = in.readString();
        this.fundCode = in.readString();
        this.fundAbbr = in.readString();
        this.fundType = in.readString();
        this.fundSubType = in.readString();
        this.totalAmt = in.readString();
        this.currentIncome = in.readString();
        this.divMode = in.readString();
        this.frznVol = in.readString();
        this.fundStat = in.readString();
        this.canRedeemFlag = in.readString();
        this.availVol = in.readString();
        this.dividendDate = in.readString();
        this.dividendNav = in.readString();
        this.partitionShow = in.readString();
        this.fundNavDt = in.readString();
        this.isCalcingDayIncome = in.readString();
        this.dayIncome = in.readString();
        this.upDownNav = in.readString();
        this.incomeRate = in.readString();
        this.unConfirmBuyAmt = in.readString();
        this.unConfirmSaleVol = in.readString();
        this.allUnconfim = in.readString();
        this.extras = in.readString();
        this.memo = in.readString();
        this.portfolioBalanceVol = in.readString();
        this.portfolioAvailVol = in.readString();
        this.availAmt = in.readString();
        this.balanceVol = in.readString();
        this.balanceType = in.readString();
        this.fundOpenMode = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so
     * renaming or removing it breaks unparceling. createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<TradeHoldItem> CREATOR = new Creator<TradeHoldItem>() {
        @Override
        public TradeHoldItem createFromParcel(Parcel source) {
            return new TradeHoldItem(source);
        }

        @Override
        public TradeHoldItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills it.
            return new TradeHoldItem[size];
        }
    };
}
