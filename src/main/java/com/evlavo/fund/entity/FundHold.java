/*
 * Describes whether the user holds a fund, along with the related confirmation, dividend and data
 * dates, the current time and a subscription-stage flag. It is both Parcelable and Serializable,
 * so it can be passed either as a Parcelable or through Java serialization. The Parcel path writes
 * and reads the six strings in one fixed order. Two "1"-coded flags are exposed as booleans:
 * holdBalTips through isHoldFund, and fundStat through the complementary pair isRg and isSg.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

import java.io.Serializable;

/**
 * 基金持有情况。
 * @FileName: com.evlavo.fund.entity.FundHold
 */
public class FundHold implements Parcelable,Serializable {

    //是否有持有基金 1=持有
    private String holdBalTips;
    //确认时间(当前前天)
    private String confirmDt;
    //基金分红日期(当前天)
    private String fundProfitDt;
    //数据确认日期（当前昨天）
    private String taTradeDt;
    //当前时间
    private String nowDtm;
    //是否认购中，1=认购中
    private String fundStat;

    /**
     * True only when holdBalTips equals "1"; any other value means no holding.
     */
    public boolean isHoldFund() {
        return StringUtils.isEqual("1", holdBalTips);
    }

    public void setConfirmDt(String confirmDt) {
        this.confirmDt = confirmDt;
    }

    public String getConfirmDt() {
        return confirmDt;
    }

    public String getHoldBalTips() {
        return holdBalTips;
    }

    public String getFundProfitDt() {
        return fundProfitDt;
    }

    public String getTaTradeDt() {
        return taTradeDt;
    }

    public String getNowDtm() {
        return nowDtm;
    }

    /**
     * 是否申购中
     * @return 是否申购中
     */
    public boolean isSg(){
        // Defined as the negation of isRg, so exactly one of the two is true: fundStat "1" gives
        // isRg, and any other value gives isSg.
        return !StringUtils.isEqual("1",fundStat);
    }

    /**
     * 是否认购中
     */
    public boolean isRg(){
        return StringUtils.isEqual("1",fundStat);
    }
    public String getFundStat() {
        return fundStat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.holdBalTips);
        dest.writeString(this.confirmDt);
        dest.writeString(this.fundProfitDt);
        dest.writeString(this.taTradeDt);
        dest.writeString(this.nowDtm);
        dest.writeString(this.fundStat);
    }

    /**
     * Must read the same six strings in the same order that writeToParcel writes them.
     */
    protected FundHold(Parcel in) {
        this.holdBalTips = in.readString();
        this.confirmDt = in.readString();
        this.fundProfitDt = in.readString();
        this.taTradeDt = in.readString();
        this.nowDtm = in.readString();
        this.fundStat = in.readString();
    }

    public static final Parcelable.Creator<FundHold> CREATOR = new Parcelable.Creator<FundHold>() {
        @Override
        public FundHold createFromParcel(Parcel source) {
            return new FundHold(source);
        }

        @Override
        public FundHold[] newArray(int size) {
            return new FundHold[size];
        }
    };
}
