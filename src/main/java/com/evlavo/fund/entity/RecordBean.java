/*
 * Parcelable record of a strategy summary, a date and a list of FundBean name and ratio pairs.
 * FundBean is not Parcelable, so writeToParcel flattens each one into two strings after a count.
 * The Parcel constructor rebuilds them in the same order, so the two methods must stay in step.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecordBean implements Parcelable {

    private String strategySummary;//策略摘要

    private String transDate;//调仓日期

    private List<FundBean> fundInfos;//调仓基金信息

    public String getStrategySummary() {
        return strategySummary;
    }

    public void setStrategySummary(String strategySummary) {
        this.strategySummary = strategySummary;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public List<FundBean> getFundInfos() {
        return fundInfos;
    }

    public void setFundInfos(List<FundBean> fundInfos) {
        this.fundInfos = fundInfos;
    }

    /**
     * Non-static inner class, so each new instance needs an enclosing RecordBean. The Parcel
     * constructor creates them from inside one.
     */
    public class FundBean {
        private String fundName;
        private String investmentRatio;

        public String getFundName() {
            return fundName;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public String getInvestmentRatio() {
            return investmentRatio;
        }

        public void setInvestmentRatio(String investmentRatio) {
            this.investmentRatio = investmentRatio;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.strategySummary);
        dest.writeString(this.transDate);
        // A null list is written as count -1 so the reader can tell it apart from an empty list,
        // which writes 0.
        if (this.fundInfos == null) {
            dest.writeInt(-1);
        } else {
            // For example, two funds write 2, then name1, ratio1, name2, ratio2.
            dest.writeInt(this.fundInfos.size());
            for (FundBean fund : this.fundInfos) {
                dest.writeString(fund.getFundName());
                dest.writeString(fund.getInvestmentRatio());
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected RecordBean(Parcel in) {
        this.strategySummary = in.readString();
        this.transDate = in.readString();
        int size = in.readInt();
        // A negative count leaves fundInfos null, which restores a null list. A count of 0 yields
        // an empty ArrayList.
        if (size >= 0) {
            this.fundInfos = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                FundBean fund = new FundBean();
                fund.setFundName(in.readString());
                fund.setInvestmentRatio(in.readString());
                this.fundInfos.add(fund);
            }
        }
    }

    public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
        @Override
        public RecordBean createFromParcel(Parcel source) {
            return new RecordBean(source);
        }

        @Override
        public RecordBean[] newArray(int size) {
            return new RecordBean[size];
        }
    };
}
