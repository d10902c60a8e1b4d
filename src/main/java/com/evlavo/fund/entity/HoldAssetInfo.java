package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * <p>=("/body/ret", HoldAssetInfo::class)
 * <p>
 * allTotalAmt String [持仓总资产] <p>
 * unconfirmAmtAll String [待确认总资金] <p>
 * fundAssetAmt String [基金市值] <p>
 * currentIncome String [持有收益] <p>
 * totalDayProfit String [日收益] <p>
 * totalDayProfitDate String [日收益onTime的时间，格式“最近交易日”、具体日期MM-DD--几条数据取最晚时间] <p>
 * retPortHoldTotalBalList List [组合持仓列表]
 * retPortHoldTotalBalList.@order String [排序,按资产降序排列]
 * retPortHoldTotalBalList.fundCode String [基金代码]
 * retPortHoldTotalBalList.fundName String [基金名称]
 * retPortHoldTotalBalList.totalBal String [基金持仓份额]
 * retPortHoldTotalBalList.totalAmt String [基金市值]
 * retPortHoldTotalBalList.totalIncome String [持有收益]
 * regularAmt String [定期定额总资产] <p>
 * unpaidIncome String [待付收益] <p>
 * paidIncome String [已付收益] <p>
 * balanceAmt String [组合宝余额] <p>
 * avaliAmt String [可用余额(可转出金额)] <p>
 * settledAmt String [结算中总资产] <p>
 * yesterdayIncome String [昨日收益] <p>
 * unconfirmAmt String [待确认资金] <p>
 * navDt String [更新时间] <p>
 * <p>
 * 模拟组合新增字段
 * simuFundCount	String		#模拟组合基金数量
 * simuFundAssetAmt	String		#模拟组合基金资产
 * simuPresentIncome	String		#模拟组合持有收益
 * simuPresentIncomCalStat	String		#模拟组合持有收益计算状态
 *                                   0:持有收益 无需用计算器
 *                                   1:无需显示持有收益 (如果没数据 持有收益直接显示要计算的按钮 即处理结果2)
 *                                    2:需要用计算按钮显示
 * <p>
 * hqPlusTotalAmt	String		#活期通总资产
 * hqPlusCurrentIncome String 活期通持有收益
 * hqPlusTotalIncome String 活期通累计收益
 * hqPlusDayIncome String 活期通日累计收益
 * unConfirmVolNum String		# 基金待确认份额
 */
public class HoldAssetInfo extends AbsBody implements Parcelable {

    /**持仓总资产**/
    private String allTotalAmt;
    /**待确认总资金**/
    private String unconfirmAmtAll;
    /**基金市值**/
    private String fundAssetAmt;
    /**持有收益**/
    private String currentIncome;
    /**日收益**/
    private String totalDayProfit;
    /**日收益onTime的时间，格式最近交易日、具体日期MM-DD--几条数据取最晚时间**/
    private String totalDayProfitDate;
    /**组合持仓列表**/
    private List<HoldFundBean> retPortHoldTotalBalList;
    /**定期定额总资产**/
    private String regularAmt;
    /**待付收益**/
    private String unpaidIncome;
    /**已付收益**/
    private String paidIncome;
    /**组合宝余额**/
    private String balanceAmt;
    /**可用余额(可转出金额)**/
    private String avaliAmt;
    /**结算中总资产**/
    private String settledAmt;
    /**昨日收益**/
    private String yesterdayIncome;
    /**待确认资金**/
    private String unconfirmAmt;
    /**更新时间**/
    private String navDt;
    /**模拟组合基金数量**/
    private String simuFundCount;
    /**模拟组合基金资产**/
    private String simuFundAssetAmt;
    /**模拟组合持有收益**/
    private String simuPresentIncome;
    /**
     *   #模拟组合持有收益计算状态
     * 0:持有收益 无需用计算器
     * 1:无需显示持有收益 (如果没数据 持有收益直接显示要计算的按钮 即处理结果2)
     * 2:需要用计算按钮显示
     */
    private String simuPresentIncomCalStat;
    /**活期通总资产**/
    private String hqPlusTotalAmt;
    /**活期通持有收益**/
    private String  hqPlusCurrentIncome;
    /**活期通累计收益**/
    private String  hqPlusTotalIncome;
    /**活期通日累计收益**/
    private String  hqPlusDayIncome;
    /**	* 基金待确认份额**/
    private String unConfirmVolNum;

    public String getAllTotalAmt(){
        return allTotalAmt;
    }
    public String getUnconfirmAmtAll(){
        return unconfirmAmtAll;
    }
    public String getFundAssetAmt(){
        return fundAssetAmt;
    }
    public String getCurrentIncome(){
        return currentIncome;
    }
    public List<HoldFundBean> getRetPortHoldTotalBalList(){
        return retPortHoldTotalBalList;
    }
    public String getRegularAmt(){
        return regularAmt;
    }
    public String getUnpaidIncome(){
        return unpaidIncome;
    }
    public String getPaidIncome(){
        return  paidIncome;
    }
    public String getBalanceAmt(){
        return  balanceAmt;
    }
    public String getAvaliAmt(){
        return avaliAmt;
    }
    public String getSettledAmt(){
        return settledAmt;
    }
    public String getYesterdayIncome(){
        return  yesterdayIncome;
    }
    public String getUnconfirmAmt(){
        return unconfirmAmt;
    }
    public String getNavDt(){
        return  navDt;
    }
    public String getSimuFundCount() {
        return simuFundCount;
    }
    public String getSimuFundAssetAmt() {
        return simuFundAssetAmt;
    }
    public String getSimuPresentIncome() {
        return simuPresentIncome;
    }
    /**
     * This returns the raw status string, one of the codes 0, 1 or 2 listed on the field; callers
     * decide how each code is shown.
     */
    public String getSimuPresentIncomCalStat(){
        return simuPresentIncomCalStat;
    }
    public String getHqPlusTotalAmt() {
        return hqPlusTotalAmt;
    }
    public String getHqPlusCurrentIncome() {
        return hqPlusCurrentIncome;
    }
    public String getHqPlusTotalIncome() {
        return hqPlusTotalIncome;
    }
    public String getHqPlusDayIncome() {
        return hqPlusDayIncome;
    }

    public String getUnConfirmVolNum(){
        return unConfirmVolNum;
    }

    public String getTotalDayProfit(){
        return totalDayProfit;
    }

    public String getTotalDayProfitDate(){
            return totalDayProfitDate;
    }

    /**
     * The no-arg constructor leaves all fields null, and the class has no setters.
     */
    public HoldAssetInfo() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allTotalAmt);
        dest.writeString(unconfirmAmtAll);
        dest.writeString(fundAssetAmt);
        dest.writeString(currentIncome);
        dest.writeString(totalDayProfit);
        dest.writeString(totalDayProfitDate);
        // The typed list sits seventh in the write order, between the strings, and the constructor
        // must read it in that same position or every later field shifts.
        dest.writeTypedList(retPortHoldTotalBalList);
        dest.writeString(regularAmt);
        dest.writeString(unpaidIncome);
        dest.writeString(paidIncome);
        dest.writeString(balanceAmt);
        dest.writeString(avaliAmt);
        dest.writeString(settledAmt);
        dest.writeString(yesterdayIncome);
        dest.writeString(unconfirmAmt);
        dest.writeString(navDt);
        dest.writeString(simuFundCount);
        dest.writeString(simuFundAssetAmt);
        dest.writeString(simuPresentIncome);
        dest.writeString(simuPresentIncomCalStat);
        dest.writeString(hqPlusTotalAmt);
        dest.writeString(hqPlusCurrentIncome);
        dest.writeString(hqPlusTotalIncome);
        dest.writeString(hqPlusDayIncome);
        dest.writeString(unConfirmVolNum);
    }
    /**
     * Reads all 25 fields in the same order writeToParcel writes them; adding a field means
     * putting it at the same place in both methods.
     */
    protected HoldAssetInfo(Parcel in) {
        allTotalAmt = in.readString();
        unconfirmAmtAll = in.readString();
        fundAssetAmt = in.readString();
        currentIncome = in.readString();
        totalDayProfit = in.readString();
        totalDayProfitDate = in.readString();
        // Rebuilds the list with HoldFundBean.CREATOR; a null list written above comes back as
        // null.
        retPortHoldTotalBalList = in.createTypedArrayList(HoldFundBean.CREATOR);
        regularAmt = in.readString();
        unpaidIncome = in.readString();
        paidIncome = in.readString();
        balanceAmt = in.readString();
        avaliAmt = in.readString();
        settledAmt = in.readString();
        yesterdayIncome = in.readString();
        unconfirmAmt = in.readString();
        navDt = in.readString();
        simuFundCount = in.readString();
        simuFundAssetAmt = in.readString();
        simuPresentIncome = in.readString();
        simuPresentIncomCalStat = in.readString();
        hqPlusTotalAmt = in.readString();
        hqPlusCurrentIncome = in.readString();
        hqPlusTotalIncome = in.readString();
        hqPlusDayIncome = in.readString();
        // unConfirmVolNum is the last field in both the write order and the read order.
        unConfirmVolNum=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HoldAssetInfo> CREATOR = new Creator<HoldAssetInfo>() {
        @Override
        public HoldAssetInfo createFromParcel(Parcel source) {
            return new HoldAssetInfo(source);
        }

        @Override
        public HoldAssetInfo[] newArray(int size) {
            return new HoldAssetInfo[size];
        }
    };
}
