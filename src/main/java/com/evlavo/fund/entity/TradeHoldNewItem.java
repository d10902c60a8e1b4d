/*
 * Holds one fund position as display strings (code, net value, income, cost, share counts and
 * coded status flags) plus two lists of ProtocolItem, and carries it between Android components as
 * a Parcelable. Nearly every value is a String, and the is... helpers turn a coded flag string
 * into a boolean by comparing it with one fixed literal. writeToParcel and the Parcel constructor
 * walk the same 43 values in the same order. CREATOR rebuilds an item through that constructor, so
 * any new field must be written and read at the same position in both.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.user.entity.ProtocolItem;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class TradeHoldNewItem implements Parcelable
{

    private String fundCode;

    /**
     * Has a getter but no setter; within this class it is assigned only by the Parcel constructor.
     */
    private String fundAbbr;

    private String fundType;

    private String fundSubType;

    // 0:快速 1：慢速
    private String fundOpenMode;

    // 1：正常；2：暂停或停止申购赎回；3：转型中
    private String fundStat;

    // 1：现金红利；2：红利再投资
    private String divMode;

    private String currentNav;

    private String fundNavDt;

    private String currentIncome;

    private String currentIncomeRate;

    private String currentIncomeDate;

    private String totalAmt;

    private String dayIncome;

    private String dayIncomeDate;

    private String dayIncomeRate;

    private String totalIncome;

    private String balanceCost;

    private String unitCost;

    private String availVol;

    private String balanceVol;

    private String dividendNav;

    private String dividendDate;

    /**
     * Public field with no accessor; it is parcelled between dividendDate and partitionShow.
     */
    public String dividendDesc;

    private String partitionShow;

    private String unConfirmBuyAmt;

    // 0:不可修改 1：可用修改
    private String allowModifyDivMode;

    // 0:不能签订定期定额 1:可以签订定期定额
    private String signFlag;

    private String portfolioBalanceVol;

    // 记录是否正在计算当日收益，0：未计算或计算中，1：计算完成
    private String isCalcingDayIncome;

    /**
     * Like fundAbbr, this has a getter but no setter and is filled here only from a Parcel.
     */
    private String unconfirmVol;

    /**
     * 1：实时收益（日收益）
     * 其它值:实时收益隐藏
     * */
    private String incomeStatus;

    //为1，则支持预约赎回
    private String supportReserve;
    //为1，累计收益中，显示季度或月度分红时点
    private String isNavType;
    /**
     * No setter; within this class the value comes only from the Parcel constructor.
     */
    private String isLiCaiFund;

    private String dividentRemain;

    /**
     * 是否为已清盘
     * 因为最小申购，赎回限制不满足，或其他情况导致基金的剩余份额低于“基金合同“中规定的金额，基金才会被最终册锁定且清盘
     * */
    private boolean fundClear;
    /**
     * The list isTaxFund searches. It may be null: isTaxFund then returns false, and a parcel
     * round trip gives back null.
     */
    private List<ProtocolItem> protocolList;

    /**
     * A second ProtocolItem list, parcelled right after protocolList; none of the helper methods
     * in this class read it.
     */
    private List<ProtocolItem> protos;

    /**
     * Public text field with no accessor, parcelled right after the two lists.
     */
    public String fofReedemMemo;

    public String isRegularOpenFund;//0普通基金，1：定期开放基金，只在基金持有页如果是定开基金显示，其它交易都用普通基金

    public String isHasLockPeriod;//是否有锁定期 0否，1：是
    public String canRedeemFlag;//锁定期内是否能赎回

    /**
     * Only the exact string "1" counts as having a lock period; "0" or any other code reads as
     * false.
     */
    public boolean isHasLockPeriod(){//true表示有锁定期
        return StringUtils.equals("1",isHasLockPeriod);
    }
    /**
     * The coding is inverted relative to the name: true only when canRedeemFlag is "0", and every
     * other value gives false.
     */
    public boolean isCanRedeemFlag(){//true表示可以赎回
        return StringUtils.equals("0",canRedeemFlag);
    }

    /**
     * Walks protocolList in order and stops at the first entry whose protocol type is the code
     * "12". A null list, an empty list or a list with no such entry yields false. For types
     * ["3","12"] the loop returns true on the second item. Only protocolList is searched, never
     * protos.
     */
    public boolean isTaxFund() {
        if (protocolList != null && !protocolList.isEmpty()) {
            for(ProtocolItem protocalItem : protocolList) {
                if (StringUtils.equals("12", protocalItem.getProtocalType())) {
                    return true;
                }
            }
        }
        return false;
    }


    public String getIsLiCaiFund(){
        return isLiCaiFund;
    }



    /**
     * Static, so it tests the string passed in rather than this item's field, and works the same
     * on the identically coded flag held by TradeHoldsInfo. Returns true only for "0" (not yet
     * calculated, or still calculating); "1" gives false.
     */
    public static boolean isIncomeUpdating(String isCalcingDayIncome){
        return StringUtils.equals("0",isCalcingDayIncome);
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * item.
     */
    public List<ProtocolItem> getProtos() {
        return protos;
    }

    /**
     * Keeps the caller's reference as is; later changes to that list are visible through this
     * item.
     */
    public void setProtos(List<ProtocolItem> protos) {
        this.protos = protos;
    }

    public String getIsCalcingDayIncome() {
        return isCalcingDayIncome;
    }

    public void setIsCalcingDayIncome(String isCalcingDayIncome) {
        this.isCalcingDayIncome = isCalcingDayIncome;
    }

    public String getFundCode()
    {
        return fundCode;
    }

    public void setFundCode(String fundCode)
    {
        this.fundCode = fundCode;
    }

    public String getFundAbbr()
    {
        return fundAbbr;
    }

    public String getFundType()
    {
        return fundType;
    }

    public void setFundType(String fundType)
    {
        this.fundType = fundType;
    }

    public String getFundSubType()
    {
        return fundSubType;
    }

    public void setFundSubType(String fundSubType)
    {
        this.fundSubType = fundSubType;
    }

    public String getFundOpenMode()
    {
        return fundOpenMode;
    }

    public void setFundOpenMode(String fundOpenMode)
    {
        this.fundOpenMode = fundOpenMode;
    }

    public String getFundStat()
    {
        return fundStat;
    }

    public void setFundStat(String fundStat)
    {
        this.fundStat = fundStat;
    }

    public String getDivMode() {
        return divMode;
    }

    public void setDivMode(String divMode) {
        this.divMode = divMode;
    }

    public String getCurrentNav()
    {
        return currentNav;
    }

    public void setCurrentNav(String currentNav)
    {
        this.currentNav = currentNav;
    }

    public String getFundNavDt()
    {
        return fundNavDt;
    }

    public void setFundNavDt(String fundNavDt)
    {
        this.fundNavDt = fundNavDt;
    }

    public String getCurrentIncome()
    {
        return currentIncome;
    }

    public void setCurrentIncome(String currentIncome)
    {
        this.currentIncome = currentIncome;
    }

    public String getCurrentIncomeRate()
    {
        return currentIncomeRate;
    }

    public void setCurrentIncomeRate(String currentIncomeRate)
    {
        this.currentIncomeRate = currentIncomeRate;
    }

    public String getUnconfirmVol()
    {
        return unconfirmVol;
    }

    public String getCurrentIncomeDate()
    {
        return currentIncomeDate;
    }

    public void setCurrentIncomeDate(String currentIncomeDate)
    {
        this.currentIncomeDate = currentIncomeDate;
    }

    public String getTotalAmt()
    {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt)
    {
        this.totalAmt = totalAmt;
    }

    public String getDayIncome()
    {
        return dayIncome;
    }

    public void setDayIncome(String dayIncome)
    {
        this.dayIncome = dayIncome;
    }

    public String getDayIncomeDate()
    {
        return dayIncomeDate;
    }

    public void setDayIncomeDate(String dayIncomeDate)
    {
        this.dayIncomeDate = dayIncomeDate;
    }

    public String getDayIncomeRate()
    {
        return dayIncomeRate;
    }

    public void setDayIncomeRate(String dayIncomeRate)
    {
        this.dayIncomeRate = dayIncomeRate;
    }

    public String getTotalIncome()
    {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome)
    {
        this.totalIncome = totalIncome;
    }

    public String getBalanceCost()
    {
        return balanceCost;
    }

    public void setBalanceCost(String balanceCost)
    {
        this.balanceCost = balanceCost;
    }

    public String getUnitCost()
    {
        return unitCost;
    }

    public void setUnitCost(String unitCost)
    {
        this.unitCost = unitCost;
    }

    public String getAvailVol()
    {
        return availVol;
    }

    public void setAvailVol(String availVol)
    {
        this.availVol = availVol;
    }

    public String getBalanceVol()
    {
        return balanceVol;
    }

    public void setBalanceVol(String balanceVol)
    {
        this.balanceVol = balanceVol;
    }

    public String getDividendNav()
    {
        return dividendNav;
    }

    public void setDividendNav(String dividendNav)
    {
        this.dividendNav = dividendNav;
    }

    public String getDividendDate()
    {
        return dividendDate;
    }

    public void setDividendDate(String dividendDate)
    {
        this.dividendDate = dividendDate;
    }

    public String getPartitionShow()
    {
        return partitionShow;
    }

    public void setPartitionShow(String partitionShow)
    {
        this.partitionShow = partitionShow;
    }

    public String getUnConfirmBuyAmt()
    {
        return unConfirmBuyAmt;
    }

    public void setUnConfirmBuyAmt(String unConfirmBuyAmt)
    {
        this.unConfirmBuyAmt = unConfirmBuyAmt;
    }

    /**
     * Returns the raw code with no boolean helper and no setter, so callers compare it against "1"
     * themselves.
     */
    public String getIncomeStatus() {return incomeStatus; }

    public String getDividentRemain() {
        return dividentRemain;
    }

    public void setDividentRemain(String dividentRemain) {
        this.dividentRemain = dividentRemain;
    }

    /**
     * Backed by a plain boolean with no setter. It is false on an item from the no-argument
     * constructor and is otherwise restored from a single parcel byte.
     */
    public boolean isFundClear() {
        return fundClear;
    }

    /**
     * The same list isTaxFund reads, returned without copying.
     */
    public List<ProtocolItem> getProtocolList()
    {
        return protocolList;
    }

    public void setProtocolList(List<ProtocolItem> protocolList)
    {
        this.protocolList = protocolList;
    }

    public String getAllowModifyDivMode() {
        return allowModifyDivMode;
    }

    public void setAllowModifyDivMode(String allowModifyDivMode) {
        this.allowModifyDivMode = allowModifyDivMode;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public String getPortfolioBalanceVol() {
        return portfolioBalanceVol;
    }

    public void setPortfolioBalanceVol(String portfolioBalanceVol) {
        this.portfolioBalanceVol = portfolioBalanceVol;
    }

    public String getSupportReserve() {
        return supportReserve;
    }

    public void setSupportReserve(String supportReserve) {
        this.supportReserve = supportReserve;
    }
    public String getIsNavType() {
        return isNavType;
    }
    public void setIsNavType(String isNavType) {
        this.isNavType = isNavType;
    }

    /**
     * Leaves every String and list null and fundClear false until setters or the public fields
     * fill them.
     */
    public TradeHoldNewItem()
    {
    }

    /**
     * True only for the exact string "1"; "0", an empty string or any other code gives false.
     */
    public boolean isSupportReserve(){
        return StringUtils.equals("1",supportReserve);
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag is reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The order here is the wire format. The constructor below reads the same sequence, so
     * inserting, dropping or swapping a line on one side alone shifts every later value onto the
     * wrong field. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundAbbr);
        dest.writeString(this.fundType);
        dest.writeString(this.fundSubType);
        dest.writeString(this.fundOpenMode);
        dest.writeString(this.fundStat);
        dest.writeString(this.divMode);
        dest.writeString(this.currentNav);
        dest.writeString(this.fundNavDt);
        dest.writeString(this.currentIncome);
        dest.writeString(this.currentIncomeRate);
        dest.writeString(this.currentIncomeDate);
        dest.writeString(this.totalAmt);
        dest.writeString(this.dayIncome);
        dest.writeString(this.dayIncomeDate);
        dest.writeString(this.dayIncomeRate);
        dest.writeString(this.totalIncome);
        dest.writeString(this.balanceCost);
        dest.writeString(this.unitCost);
        dest.writeString(this.availVol);
        dest.writeString(this.balanceVol);
        dest.writeString(this.dividendNav);
        dest.writeString(this.dividendDate);
        dest.writeString(this.dividendDesc);
        dest.writeString(this.partitionShow);
        dest.writeString(this.unConfirmBuyAmt);
        dest.writeString(this.allowModifyDivMode);
        dest.writeString(this.signFlag);
        dest.writeString(this.portfolioBalanceVol);
        dest.writeString(this.isCalcingDayIncome);
        dest.writeString(this.unconfirmVol);
        dest.writeString(this.incomeStatus);
        dest.writeString(this.supportReserve);
        dest.writeString(this.isNavType);
        dest.writeString(this.isLiCaiFund);
        dest.writeString(this.dividentRemain);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.fundClear ? (byte) 1 : (byte) 0);
        // writeTypedList records the length (or a null marker) and then each ProtocolItem, so the
        // reader can rebuild the list with ProtocolItem.CREATOR.
        dest.writeTypedList(this.protocolList);
        dest.writeTypedList(this.protos);
        dest.writeString(fofReedemMemo);
        dest.writeString(this.isRegularOpenFund);
        dest.writeString(this.isHasLockPeriod);
        dest.writeString(this.canRedeemFlag);
    }

    /**
     * Mirror of writeToParcel and must stay in step with it value for value; for example, moving
     * divMode after currentNav on one side only would swap those two strings.
     */
    protected TradeHoldNewItem(Parcel in)
    {
        this.fundCode = in.readString();
        this.fundAbbr = in.readString();
        this.fundType = in.readString();
        this.fundSubType = in.readString();
        this.fundOpenMode = in.readString();
        this.fundStat = in.readString();
        this.divMode = in.readString();
        this.currentNav = in.readString();
        this.fundNavDt = in.readString();
        this.currentIncome = in.readString();
        this.currentIncomeRate = in.readString();
        this.currentIncomeDate = in.readString();
        this.totalAmt = in.readString();
        this.dayIncome = in.readString();
        this.dayIncomeDate = in.readString();
        this.dayIncomeRate = in.readString();
        this.totalIncome = in.readString();
        this.balanceCost = in.readString();
        this.unitCost = in.readString();
        this.availVol = in.readString();
        this.balanceVol = in.readString();
        this.dividendNav = in.readString();
        this.dividendDate = in.readString();
        this.dividendDesc = in.readString();
        this.partitionShow = in.readString();
        this.unConfirmBuyAmt = in.readString();
        this.allowModifyDivMode = in.readString();
        this.signFlag = in.readString();
        this.portfolioBalanceVol = in.readString();
        this.isCalcingDayIncome = in.readString();
        this.unconfirmVol = in.readString();
        this.incomeStatus = in.readString();
        this.supportReserve = in.readString();
        this.isNavType = in.readString();
        this.isLiCaiFund = in.readString();
        this.dividentRemain = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        this.fundClear = in.readByte() != 0;
        // createTypedArrayList returns a new ArrayList, or null when a null list was written, so
        // each list keeps its null-or-list state across the trip.
        this.protocolList = in.createTypedArrayList(ProtocolItem.CREATOR);
        this.protos = in.createTypedArrayList(ProtocolItem.CREATOR);
        this.fofReedemMemo = in.readString();
        this.isRegularOpenFund = in.readString();
        this.isHasLockPeriod = in.readString();
        this.canRedeemFlag = in.readString();
    }

    /**
     * Static factory that Parcel uses to rebuild items. createFromParcel delegates to the
     * protected constructor, and newArray allocates an array of null slots.
     */
    public static final Creator<TradeHoldNewItem> CREATOR = new Creator<TradeHoldNewItem>()
    {
        @Override
        public TradeHoldNewItem createFromParcel(Parcel source)
        {
            return new TradeHoldNewItem(source);
        }

        @Override
        public TradeHoldNewItem[] newArray(int size)
        {
            return new TradeHoldNewItem[size];
        }
    };

}
