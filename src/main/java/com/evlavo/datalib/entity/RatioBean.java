/*
 * Describes one ratio type with a name, an investmentRatio string, a list of FundInnerConfig and a
 * list of proportions, and can be both parceled and sorted. compareTo orders instances by the
 * numeric value of ratioType, highest first, so sorting a list puts type 5 ahead of type 3.
 * Parceling writes the three strings and then the two typed lists, and the Parcel constructor
 * reads them in that order through each element type's CREATOR.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.a.a.a.a.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class RatioBean implements Parcelable, Comparable<RatioBean> {

    /**
     * ratioType : 5
     * ratioName : 谨慎型投资者
     * fundList : [{"productCode":"","productName":"中国创新01(原天安01)"},{"productCode":"","productName":"中国创新01(原天安01)"}]
     */

    private String ratioType;
    private String ratioName;
    private String investmentRatio;
    private List<FundInnerConfig> fundList;
    //比例
    private List<RatioPropertyItemInfo.Proportion> proportionList;

    /**
     * Both setFundList overloads store the list as given; a call whose argument is typed as
     * ArrayList resolves to this one.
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

    @Override
    public int compareTo(RatioBean another) {
        //降序
        int ratioT = 0, ratioN = 0;
        // If either type is null or not numeric, the exception is logged and only the side that
        // failed falls back to 0.
        try {
            ratioT = Integer.valueOf(getRatioType());
        } catch (Exception e) {
            a_2.b(e);
        }
        // A null another also throws inside this try and is caught, so it compares as type 0.
        try {
            ratioN = Integer.valueOf(another.getRatioType());
        } catch (Exception e) {
            a_2.b(e);
        }
        // Larger types compare as smaller: for ratioType 5 against 3, ratioT is 5 and ratioN is 3,
        // so this returns -1 and the 5 sorts first.
        if (ratioT > ratioN) {
            return -1;
        } else if (ratioT < ratioN) {
            return 1;
        } else {
            // Equal types, or an unparseable one against 0, return 0, for example "x" against "0".
            return 0;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ratioType);
        dest.writeString(this.ratioName);
        dest.writeString(this.investmentRatio);
        dest.writeTypedList(this.fundList);
        dest.writeTypedList(this.proportionList);
    }

    protected RatioBean(Parcel in) {
        this.ratioType = in.readString();
        this.ratioName = in.readString();
        this.investmentRatio = in.readString();
        // A list written as null by writeTypedList reads back as null here.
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
