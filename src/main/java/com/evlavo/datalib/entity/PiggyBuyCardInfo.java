/*
 * Gathers the data for choosing a payment card for 存钱罐 purchases: the customer's card lists,
 * discounts, last used card id and payment, and the 存线购 switch, activity, discount and fund
 * configuration. It extends AbsBody and passes a HeaderInfo to it. writeToParcel emits the fields
 * in a fixed order that ends with the header. CREATOR rebuilds an instance by constructing it with
 * a null header and filling each field directly in that order, with nested objects going through
 * their own CREATORs or class loaders.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 存钱罐卡 数据
 */
public class PiggyBuyCardInfo extends AbsBody  implements Parcelable {
    /** 银行卡信息列表*/
    List<CustCard> bankCardList;

    /** 折扣列表*/
    List<DiscountInfo> discountList;

    /** 客户最近所用卡的id*/
    String custBankId = null;

    /** 最近支付记录*/
    LastPayMode lastPayMode = null;

    /** 存线购开关*/
    String piggySwitch;

    /** 存线购活动折扣和id*/
    PiggyActivityInfo piggyActivity;

    /** 存线购折扣*/
    PiggyDiscount piggyDiscount;

    /** 存线购基金信息配置*/
    PiggyFundTxOpenCfg piggyFundTxOpenCfg;

    /** 存线购的银行卡列表*/
    List<CustCard> piggyBankCardList;


    /**
     * The only constructor; CREATOR passes null here and sets mHeadInfo afterwards from the
     * parcel.
     */
    public PiggyBuyCardInfo(HeaderInfo headInfo) {
        super(headInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is bankCardList, discountList, custBankId, lastPayMode, piggyActivity,
        // piggyDiscount, piggyFundTxOpenCfg, piggyBankCardList, piggySwitch, header.
        // createFromParcel must read in exactly this order, which differs from the declaration
        // order because piggySwitch comes after the piggy card list.
        dest.writeTypedList(bankCardList);
        dest.writeTypedList(discountList);
        dest.writeString(custBankId);

        // writeParcelable accepts null and records it, so an absent lastPayMode or other nested
        // object comes back as null.
        dest.writeParcelable(lastPayMode, flags);
        dest.writeParcelable(piggyActivity,flags);
        dest.writeParcelable(piggyDiscount,flags);
        dest.writeParcelable(piggyFundTxOpenCfg,flags);

        dest.writeTypedList(piggyBankCardList);

        dest.writeString(piggySwitch);
        dest.writeParcelable(mHeadInfo, flags);
    }

    public static final Creator<PiggyBuyCardInfo> CREATOR = new Creator<PiggyBuyCardInfo>() {
        @Override
        public PiggyBuyCardInfo createFromParcel(Parcel in) {
            PiggyBuyCardInfo info = new PiggyBuyCardInfo(null);
            // Reading into a fresh ArrayList means a list that was null when written comes back as
            // an empty list, not null.
            info.bankCardList = new ArrayList<>();
            in.readTypedList(info.bankCardList,CustCard.CREATOR);
            info.discountList = new ArrayList<>();
            in.readTypedList(info.discountList,DiscountInfo.CREATOR);
            info.custBankId = in.readString();

            info.lastPayMode = in.readParcelable(LastPayMode.class.getClassLoader());
            info.piggyActivity = in.readParcelable(PiggyActivityInfo.class.getClassLoader());
            info.piggyDiscount = in.readParcelable(PiggyDiscount.class.getClassLoader());
            info.piggyFundTxOpenCfg= in.readParcelable(PiggyFundTxOpenCfg.class.getClassLoader());

            info.piggyBankCardList = new ArrayList<CustCard>();
            in.readTypedList(info.piggyBankCardList,CustCard.CREATOR);

            info.piggySwitch = in.readString();
            // The header is read last because writeToParcel writes it last.
            info.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
            return info;
        }

        @Override
        public PiggyBuyCardInfo[] newArray(int size) {
            return new PiggyBuyCardInfo[size];
        }
    };

    /**
     * Returns the stored list itself, so changes made by the caller show in this object.
     */
    public List<CustCard> getBankCardList() {
        return bankCardList;
    }

    public void setBankCardList(List<CustCard> bankCardList) {
        this.bankCardList = bankCardList;
    }

    public List<DiscountInfo> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountInfo> discountList) {
        this.discountList = discountList;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }

    public LastPayMode getLastPayMode() {
        return lastPayMode;
    }

    public void setLastPayMode(LastPayMode lastPayMode) {
        this.lastPayMode = lastPayMode;
    }

    public List<CustCard> getPiggyBankCardList() {
        return piggyBankCardList;
    }

    public void setPiggyBankCardList(List<CustCard> piggyBankCardList) {
        this.piggyBankCardList = piggyBankCardList;
    }

    public String getPiggySwitch() {
        return piggySwitch;
    }

    public void setPiggySwitch(String piggySwitch) {
        this.piggySwitch = piggySwitch;
    }

    public PiggyActivityInfo getPiggyActivity() {
        return piggyActivity;
    }

    public void setPiggyActivity(PiggyActivityInfo piggyActivity) {
        this.piggyActivity = piggyActivity;
    }

    public PiggyDiscount getPiggyDiscount() {
        return piggyDiscount;
    }

    public void setPiggyDiscount(PiggyDiscount piggyDiscount) {
        this.piggyDiscount = piggyDiscount;
    }

    public PiggyFundTxOpenCfg getPiggyFundTxOpenCfg() {
        return piggyFundTxOpenCfg;
    }

    public void setPiggyFundTxOpenCfg(PiggyFundTxOpenCfg piggyFundTxOpenCfg) {
        this.piggyFundTxOpenCfg = piggyFundTxOpenCfg;
    }
}
