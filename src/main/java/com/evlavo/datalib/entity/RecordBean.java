/*
 * Stores one adjustment record: a strategy summary, a transaction date and the funds with their
 * investment ratios. The fund entries are not Parcelable, so the record writes them to the parcel
 * by hand. The constructor and writeToParcel share one layout: two strings, a count, then a name
 * and ratio pair for each fund.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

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
     * strategySummary, transDate and then the fund list travel through the parcel, in this order.
     * The list goes as its size (-1 for null) and each fund's name and ratio.
     */
    protected RecordBean(Parcel in) {
        strategySummary = in.readString();
        transDate = in.readString();
        // Any negative count leaves fundInfos null, while 0 yields an empty list, so null and
        // empty stay distinct after the round trip. Example: two funds arrive as 2 followed by
        // name, ratio, name, ratio.
        int size = in.readInt();
        if (size >= 0) {
            fundInfos = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // FundBean is an inner class, so each entry created here is bound to the
                // RecordBean being built.
                FundBean fund = new FundBean();
                fund.setFundName(in.readString());
                fund.setInvestmentRatio(in.readString());
                fundInfos.add(fund);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: summary, date, then the fund list.
        dest.writeString(strategySummary);
        dest.writeString(transDate);
        if (fundInfos == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(fundInfos.size());
            // Every element must be non-null, because its getters are called here. Only the name
            // and ratio are written, which is exactly what the constructor restores.
            for (FundBean fund : fundInfos) {
                dest.writeString(fund.getFundName());
                dest.writeString(fund.getInvestmentRatio());
            }
        }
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
     * This class is neither static nor Parcelable. Each instance belongs to an enclosing
     * RecordBean, so outside code needs an outer instance to create one, as in outer.new
     * FundBean().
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
