/*
 * Holds the reply to a card-bin lookup: card number length, card type, bank code and bank name,
 * all as Strings, plus the AbsBody header mHeadInfo. Parcelling writes the four strings and then
 * the header. The public Parcel constructor reads them back in that same order, using HeaderInfo's
 * class loader for the header. bankTel has only a getter and is left out of both.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 *            卡bin 请求后返回的bean
 */
public class BankBinInfo extends AbsBody implements Parcelable {

    /** 银行卡 号长度*/
    private String bankAcctLength;

    /** 银行卡卡 类型 信用卡／储蓄卡*/
    private String bankCardType;

    /** 银行 代码*/
    private String bankCode;

    /** 银行 名称*/
    private String bankName;

    public String getBankAcctLength() {
        return bankAcctLength;
    }

    public void setBankAcctLength(String bankAcctLength) {
        this.bankAcctLength = bankAcctLength;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankAcctLength);
        dest.writeString(bankCardType);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        // The header is written last with flags 0, so the constructor's readParcelable for it must
        // stay last too.
        dest.writeParcelable(mHeadInfo, 0);
    }

    /**
     * Public, unlike the protected Parcel constructors of the other entities; CREATOR calls it.
     */
    public BankBinInfo(Parcel in) {
        this.bankAcctLength = in.readString();
        this.bankCardType = in.readString();
        this.bankCode = in.readString();
        this.bankName = in.readString();
        mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
    }

    public static final Creator<BankBinInfo> CREATOR = new Creator<BankBinInfo>() {
        @Override
        public BankBinInfo createFromParcel(Parcel source) {
            return new BankBinInfo(source);
        }

        @Override
        public BankBinInfo[] newArray(int size) {
            return new BankBinInfo[size];
        }
    };

    /** 银行客服电话, as the card-bin reply gives it; not parcelled. */
    private String bankTel;

    /**
     * After a trip through CREATOR this returns null, since no read in the Parcel constructor
     * assigns it.
     */
    public String getBankTel() {
        return bankTel;
    }
}
