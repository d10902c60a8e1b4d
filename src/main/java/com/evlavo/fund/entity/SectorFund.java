/*
 * Parcelable fund entry with six read-only strings: type, name, income value, income type, code
 * and trade flag. writeToParcel and the Parcel constructor must keep that same order.
 * SectorItemArray rebuilds lists of these through CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SectorFund implements Parcelable {

    //| fundtype| String |O|2|基金类型|
    //|fundname|String|O|2|基金名称|
    //incomeValue  累计收益值
    // |incomeType| String |M|20|收益类型:收益率、累计净值或每万份收益|
    //|fundcode|String|M|20|基金代码|


    private String fundType;
    private String fundName;
    private String incomeValue;
    private String incomeType;
    private  String fundCode;
    /**
     * tradeFlag comes after the fields in the table above and is written and read last.
     */
    private String tradeFlag;
    public String getFundType() {
        return fundType;
    }

    public String getFundName() {
        return fundName;
    }

    public String getIncomeValue() {
        return incomeValue;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getTradeFlag() {
        return tradeFlag;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundType);
        dest.writeString(this.fundName);
        dest.writeString(this.incomeValue);
        dest.writeString(this.incomeType);
        dest.writeString(this.fundCode);
        dest.writeString(this.tradeFlag);
    }

    /**
     * Leaves all six fields null. With no setters, only the Parcel constructor fills them in the
     * shown code.
     */
    public SectorFund() {
    }

    protected SectorFund(Parcel in) {
        this.fundType = in.readString();
        this.fundName = in.readString();
        this.incomeValue = in.readString();
        this.incomeType = in.readString();
        this.fundCode = in.readString();
        // Read last, matching tradeFlag's last position in writeToParcel. Reordering either side
        // shifts values into the wrong fields.
        this.tradeFlag= in.readString();
    }

    public static final Creator<SectorFund> CREATOR = new Creator<SectorFund>() {
        @Override
        public SectorFund createFromParcel(Parcel source) {
            return new SectorFund(source);
        }

        @Override
        public SectorFund[] newArray(int size) {
            return new SectorFund[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

}
