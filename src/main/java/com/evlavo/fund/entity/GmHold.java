/*
 * Summarizes a holding: string totals, income figures with their dates, a balance, a flag for day
 * income, a fund count, and a list of TradeHoldFund positions. Every field declared here is public
 * and also has a getter, except totalCount, which has none. The Parcel constructor reads the ten
 * strings and then the list in exactly the order writeToParcel writes them, and CREATOR uses that
 * constructor. hasTaxDelayFund scans the position list for a fund that reports itself as a tax
 * fund.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class GmHold extends AbsBody implements Parcelable {

    /**
     * 股权份额总金额
     */
    public String totalAmt;
    /**
     * 股权份额总金额(未确认)
     */
    public String unConfirmBuyAmt;
    /**
     * 时时收益
     */
    public String dayIncome;
    /**
     * 净值日期
     */
    public String dayIncomeDate;
    /**
     * 昨日收益
     */
    public String currentIncome;
    /**
     * 收益日期
     */
    public String currentIncomeDate;
    /**
     * 累计收益
     */
    public String totalIncome;
    /**
     * 余额
     */
    public String balanceCost;
    /**
     * 是否计算时时收益:1为是，其他为否
     */
    public String isCalcingDayIncome;
    /**
     * 基金总支数
     */
    public String totalCount;
    /**
     * 基金持仓列表 *
     */
    public List<TradeHoldFund> fundHoldList;

    protected GmHold(Parcel in) {
        totalAmt = in.readString();
        unConfirmBuyAmt = in.readString();
        dayIncome = in.readString();
        dayIncomeDate = in.readString();
        currentIncome = in.readString();
        currentIncomeDate = in.readString();
        totalIncome = in.readString();
        balanceCost = in.readString();
        isCalcingDayIncome = in.readString();
        totalCount = in.readString();
        // The list is read last because writeToParcel writes it last. A null list written there
        // comes back as null rather than as an empty list.
        fundHoldList = in.createTypedArrayList(TradeHoldFund.CREATOR);
    }

    public static final Creator<GmHold> CREATOR = new Creator<GmHold>() {
        @Override
        public GmHold createFromParcel(Parcel in) {
            return new GmHold(in);
        }

        @Override
        public GmHold[] newArray(int size) {
            return new GmHold[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalAmt);
        dest.writeString(unConfirmBuyAmt);
        dest.writeString(dayIncome);
        dest.writeString(dayIncomeDate);
        dest.writeString(currentIncome);
        dest.writeString(currentIncomeDate);
        dest.writeString(totalIncome);
        dest.writeString(balanceCost);
        dest.writeString(isCalcingDayIncome);
        dest.writeString(totalCount);
        dest.writeTypedList(fundHoldList);
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getUnConfirmBuyAmt() {
        return unConfirmBuyAmt;
    }

    public String getDayIncome() {
        return dayIncome;
    }

    public String getDayIncomeDate() {
        return dayIncomeDate;
    }

    public String getCurrentIncome() {
        return currentIncome;
    }

    public String getCurrentIncomeDate() {
        return currentIncomeDate;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getBalanceCost() {
        return balanceCost;
    }

    public String getIsCalcingDayIncome() {
        return isCalcingDayIncome;
    }

    public List<TradeHoldFund> getFundHoldList() {
        return fundHoldList;
    }

    /**
     * Returns false when the list is null or empty, and true at the first element whose
     * isTaxFund() is true. For holdings [A, B, C] with only B a tax fund, it stops after checking
     * B. A null element reached before any match would throw NullPointerException.
     */
    public boolean hasTaxDelayFund() {
        if (fundHoldList==null){
            return false;
        }else {
            for (TradeHoldFund hold : fundHoldList) {
                if (hold.isTaxFund()){
                    return true;
                }
            }
            return false;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
