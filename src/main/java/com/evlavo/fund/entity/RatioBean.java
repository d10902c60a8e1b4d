/*
 * Describes one ratio category of a portfolio: a type code, a display name, a summary text, the
 * funds in it and their allocation rows. Instances sort by their numeric type through compareTo,
 * and they move between components as a Parcelable. writeToParcel and the Parcel constructor share
 * one field order, and the two lists are rebuilt through their element types' CREATOR objects.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 基金盈收比例
 */
public class RatioBean implements Parcelable, Comparable<RatioBean> {

    //比例类型
    private String ratioType;
    //比例类型名称
    private String ratioName;
    /*
    资产投资比例概述
    */
    private String investmentRatio;
    //基金列表
    private List<FundInnerConfig> fundList;
    /**
     * The element type is the Proportion class nested in RatioPropertyItemInfo, which in turn
     * holds a list of RatioBean, so each of the two classes parcels the other.
     */
    private List<RatioPropertyItemInfo.Proportion> proportionList;

    /**
     * This overloads the List setter further down. A call with an ArrayList argument binds here
     * because ArrayList is the more specific type, and both versions store the reference as given.
     */
    public void setFundList(ArrayList<FundInnerConfig> fundList) {
        this.fundList = fundList;
    }

    public String getInvestmentRatio() {
        return investmentRatio;
    }

    public void setInvestmentRatio(String investmentRatio) {
        this.investmentRatio = investmentRatio;
    }

    public List<RatioPropertyItemInfo.Proportion> getProportionList() {
        return proportionList;
    }

    public void setProportionList(List<RatioPropertyItemInfo.Proportion> proportionList) {
        this.proportionList = proportionList;
    }

    public String getRatioType() {
        return ratioType;
    }

    public void setRatioType(String ratioType) {
        this.ratioType = ratioType;
    }

    public String getRatioName() {
        return ratioName;
    }

    public void setRatioName(String ratioName) {
        this.ratioName = ratioName;
    }

    public List<FundInnerConfig> getFundList() {
        return fundList;
    }

    public void setFundList(List<FundInnerConfig> fundList) {
        this.fundList = fundList;
    }

    public RatioBean() {

    }

    /**
     * Sorts in descending numeric order of ratioType, so a larger type comes first. If parsing
     * throws (null or non-numeric), only the value that failed counts as 0. For example, "3" against "x"
     * compares as 3 against 0 and returns -1.
     */
    @Override
    public int compareTo(RatioBean o) {
        // Both values start at 0 so that a failed parse leaves 0 in place.
        int mine = 0;
        int other = 0;
        try {
            mine = Integer.valueOf(getRatioType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            other = Integer.valueOf(o.getRatioType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two types that both fail to parse count as 0 and compare equal. They then keep their
        // existing order under a stable sort such as Collections.sort.
        if (mine > other) {
            return -1;
        } else if (mine < other) {
            return 1;
        }
        return 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ratioType);
        dest.writeString(this.ratioName);
        dest.writeString(this.investmentRatio);
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null. An empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.fundList);
        dest.writeTypedList(this.proportionList);
    }

    protected RatioBean(Parcel in) {
        this.ratioType = in.readString();
        this.ratioName = in.readString();
        this.investmentRatio = in.readString();
        // Reads follow the order of writeToParcel, and each list is rebuilt with its element
        // type's CREATOR, so the list types must stay in step with the matching writeTypedList
        // calls.
        this.fundList = in.createTypedArrayList(FundInnerConfig.CREATOR);
        this.proportionList = in.createTypedArrayList(RatioPropertyItemInfo.Proportion.CREATOR);
    }

    public static final Creator<RatioBean> CREATOR = new Creator<RatioBean>() {
        @Override
        public RatioBean createFromParcel(Parcel source) {
            return new RatioBean(source);
        }

        @Override
        public RatioBean[] newArray(int size) {
            return new RatioBean[size];
        }
    };
}
