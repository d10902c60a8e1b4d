package com.evlavo.fund.hold.profitdetail.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Holds one display row of profit, with amounts already formatted as strings by ProfitDetailMapper
 * and "--" where a day has no breakdown; dates are kept as the server sent them.
 */
public class ProfitItem implements Serializable {
    public String profit; //本日收益
    /**
     * True only when buildDailyProfitItems found a detail for the day; other builders leave it
     * false.
     */
    public boolean hasDetail;
    public String date;
    public String fluctuation; //净值波动收益
    public String fluctuationTime; //净值波动收益时间
    public String share; //分额确认收益（份額）
    public String shareTime; //分额确认收益（份額）时间
    public String redeemFee; //分额确认收益（赎回费）
    public String redeemTime; //分额确认收益（赎回）时间
    public String purchaseFee; //分额确认收益（申购费）
    public String purchaseTime; //分额确认收益（申购费）时间

    public String fundName;
    public String latestProfit;
    public String incomeStatus;

    public ProfitItem() {

    }

    /**
     * Leaves out hasDetail and incomeStatus.
     */
    @Override
    public String toString() {
        return "ProfitItem{" +
            "date='" + date + '\'' +
            ", fluctuation='" + fluctuation + '\'' +
            ", fluctuationTime='" + fluctuationTime + '\'' +
            ", share='" + share + '\'' +
            ", shareTime='" + shareTime + '\'' +
            ", redeemFee='" + redeemFee + '\'' +
            ", redeemTime='" + redeemTime + '\'' +
            ", purchaseFee='" + purchaseFee + '\'' +
            ", purchaseTime='" + purchaseTime + '\'' +
            ", fundName='" + fundName + '\'' +
            ", latestProfit='" + latestProfit + '\'' +
            ", profit='" + profit + '\'' +
            '}';
    }

    /**
     * True only when incomeStatus is exactly "1"; a null status gives false, since
     * TextUtils.equals accepts null.
     */
    public boolean updateCompleted() {
        return TextUtils.equals("1", incomeStatus);
    }
}
