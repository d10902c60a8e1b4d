package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Holds a strategy record with a summary, a transaction date and a list of fund entries.
 */
public class RecordBean implements Parcelable {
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

    private String strategySummary;
    private String transDate;
    private List<FundBean> fundInfos;

    /**
     * Only strategySummary and transDate travel through the parcel, in this order. After
     * unparcelling, fundInfos is left null.
     */
    protected RecordBean(Parcel in) {
        strategySummary = in.readString();
        transDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: summary first, then date.
        dest.writeString(strategySummary);
        dest.writeString(transDate);
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * FundBean is an inner, non-static class, so each instance is tied to an enclosing RecordBean.
     * It is not itself Parcelable.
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

}
