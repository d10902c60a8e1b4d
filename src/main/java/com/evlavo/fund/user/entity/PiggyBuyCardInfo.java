/*
 * Bundles the data for choosing a card when buying: the customer's bank cards, discounts, a
 * preselected card id, the last payment mode, promotion and discount details, fund trading flags,
 * a switch string and a second card list. It extends AbsBody and passes a HeaderInfo to the
 * parent. It sends that header through Parcel along with its own fields. writeToParcel and CREATOR
 * must keep one order, which differs from the field declarations: piggySwitch follows
 * piggyBankCardList, and the header comes last.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;
import java.util.List;

public class PiggyBuyCardInfo extends AbsBody implements Parcelable {

    private List<CustCard> bankCardList;
    private List<DiscountInfo> discountList;
    private String custBankId = null;
    private LastPayMode lastPayMode = null;
    private String piggySwitch;
    private PiggyActivityInfo piggyActivity;
    private PiggyDiscount piggyDiscount;
    private PiggyFundTxOpenCfg piggyFundTxOpenCfg;
    private List<CustCard> piggyBankCardList;

    /**
     * The header goes to AbsBody, and every other field starts unset; custBankId and lastPayMode
     * are set to null explicitly.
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
        // writeTypedList writes each element without its class name, so the reader must supply the
        // matching CREATOR. Nested single objects use writeParcelable, which does record the class
        // name.
        dest.writeTypedList(bankCardList);
        dest.writeTypedList(discountList);
        dest.writeString(custBankId);
        dest.writeParcelable(lastPayMode,flags);
        dest.writeParcelable(piggyActivity,flags);
        dest.writeParcelable(piggyDiscount,flags);
        dest.writeParcelable(piggyFundTxOpenCfg,flags);
        dest.writeTypedList(piggyBankCardList);
        dest.writeString(piggySwitch);
        // mHeadInfo is inherited from AbsBody and is written last, so it must also be read last.
        dest.writeParcelable(mHeadInfo,flags);
    }

    public static final Creator<PiggyBuyCardInfo> CREATOR = new Creator<PiggyBuyCardInfo>() {
        @Override
        public PiggyBuyCardInfo createFromParcel(Parcel in) {
            // Starts with a null header because the real one is read at the end and assigned
            // straight to mHeadInfo.
            PiggyBuyCardInfo info = new PiggyBuyCardInfo(null);
            // Each list is allocated fresh before readTypedList fills it, so after unparceling all
            // three list fields hold ArrayList instances.
            info. bankCardList = new ArrayList<CustCard>();
            in.readTypedList(info.bankCardList,CustCard.CREATOR);
            info. discountList = new ArrayList<DiscountInfo>();
            in.readTypedList(info.discountList,DiscountInfo.CREATOR);
            info.custBankId = in.readString();
            info.lastPayMode = in.readParcelable(LastPayMode.class.getClassLoader());
            info.piggyActivity = in.readParcelable(PiggyActivityInfo.class.getClassLoader());
            info.piggyDiscount = in.readParcelable(PiggyDiscount.class.getClassLoader());
            info.piggyFundTxOpenCfg = in.readParcelable(PiggyFundTxOpenCfg.class.getClassLoader());
            // Holds the same card type as bankCardList and is read with CustCard.CREATOR.
            info.piggyBankCardList = new ArrayList<>();
            in.readTypedList(info.piggyBankCardList,CustCard.CREATOR);
            info.piggySwitch = in.readString();
            info.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
            return info;
        }

        @Override
        public PiggyBuyCardInfo[] newArray(int size) {
            return new PiggyBuyCardInfo[size];
        }
    };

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
