/*
 * Carries account-level holding totals (amounts, income figures with their dates, cost, and the
 * income-calculation flag) together with two lists of TradeHoldFund, and moves them across Android
 * components as a Parcelable. From outside the values are read-only: there are getters but no
 * setters, and the only constructor reads from a Parcel. That constructor and writeToParcel share
 * one order: nine strings, then the two lists. hasTaxDelayFund derives a single flag from the fund
 * list.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class TradeHoldsInfo extends AbsBody implements Parcelable
{

    private String totalAmt;
    private String unConfirmBuyAmt;
    private String dayIncome;
    private String dayIncomeDate;
    private String currentIncome;
    private String currentIncomeDate;
    private String totalIncome;
    private String balanceCost;

    /**
     * Same "0"/"1" coding as in TradeHoldNewItem, so TradeHoldNewItem.isIncomeUpdating can be
     * applied to this value.
     */
    private String isCalcingDayIncome;

    /**
     * Portfolio holdings and single-fund holdings are kept in separate lists. Either can come back
     * null from a Parcel if a null list was written.
     */
    private List<TradeHoldFund> portHoldList;
    private List<TradeHoldFund> fundHoldList;

    /**
     * Reads the nine strings and then the two lists in exactly the order writeToParcel writes
     * them; changing one side alone misaligns every later value.
     */
    protected TradeHoldsInfo(Parcel in)
    {
        totalAmt = in.readString();
        unConfirmBuyAmt = in.readString();
        dayIncome = in.readString();
        dayIncomeDate = in.readString();
        currentIncome = in.readString();
        currentIncomeDate = in.readString();
        totalIncome = in.readString();
        balanceCost = in.readString();
        isCalcingDayIncome = in.readString();

        portHoldList = in.createTypedArrayList(TradeHoldFund.CREATOR);
        fundHoldList = in.createTypedArrayList(TradeHoldFund.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(totalAmt);
        dest.writeString(unConfirmBuyAmt);
        dest.writeString(dayIncome);
        dest.writeString(dayIncomeDate);
        dest.writeString(currentIncome);
        dest.writeString(currentIncomeDate);
        dest.writeString(totalIncome);
        dest.writeString(balanceCost);
        dest.writeString(isCalcingDayIncome);

        dest.writeTypedList(portHoldList);
        dest.writeTypedList(fundHoldList);
    }

    public static final Creator<TradeHoldsInfo> CREATOR = new Creator<TradeHoldsInfo>()
    {
        @Override
        public TradeHoldsInfo createFromParcel(Parcel in)
        {
            return new TradeHoldsInfo(in);
        }

        @Override
        public TradeHoldsInfo[] newArray(int size)
        {
            return new TradeHoldsInfo[size];
        }
    };

    public String getTotalAmt()
    {
        return totalAmt;
    }


    public String getUnConfirmBuyAmt()
    {
        return unConfirmBuyAmt;
    }

    public String getDayIncome()
    {
        return dayIncome;
    }

    public String getDayIncomeDate()
    {
        return dayIncomeDate;
    }

    public String getCurrentIncome()
    {
        return currentIncome;
    }

    public String getCurrentIncomeDate()
    {
        return currentIncomeDate;
    }

    public String getTotalIncome()
    {
        return totalIncome;
    }

    public String getBalanceCost()
    {
        return balanceCost;
    }

    public String getIsCalcingDayIncome() {
        return isCalcingDayIncome;
    }

    public List<TradeHoldFund> getPortHoldList()
    {
        return portHoldList;
    }
    public List<TradeHoldFund> getFundHoldList() {
        return fundHoldList;
    }


    /**
     * Returns true at the first entry in fundHoldList whose isTaxFund() is true; a null or empty
     * list gives false. Entries in portHoldList are never examined.
     */
    public boolean hasTaxDelayFund(){
        if(fundHoldList==null)return false;
        for(TradeHoldFund hold:fundHoldList){
            if(hold.isTaxFund())return true;
        }
        return false;
    }
}
