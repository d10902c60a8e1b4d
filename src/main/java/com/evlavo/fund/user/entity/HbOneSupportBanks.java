/*
 * Extends AbsBody with a list of BankInfo, a list of HbOneProvence and a nested PiggyCfg, and
 * makes the whole object Parcelable. writeToParcel writes the bank list, then the province list,
 * then piggyCfg. The protected Parcel constructor reads them back in that same order, each list
 * through its element type's CREATOR.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class HbOneSupportBanks extends AbsBody implements Parcelable {
    // 支持的银行卡
    private List<BankInfo> bankList;
    //获取支持的省份
    private List<HbOneProvence> provList;
    private PiggyCfg piggyCfg;

    public PiggyCfg getPiggyCfg() {
        return piggyCfg;
    }

    public List<BankInfo> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankInfo> bankList) {
        this.bankList = bankList;
    }

    public List<HbOneProvence> getProvList() {
        return provList;
    }

    public void setProvList(List<HbOneProvence> provList) {
        this.provList = provList;
    }

    public HbOneSupportBanks() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each typed list is written with a length prefix followed by its elements. A null list is
        // written as a null marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.bankList);
        dest.writeTypedList(this.provList);
        dest.writeParcelable(this.piggyCfg, flags);
    }

    protected HbOneSupportBanks(Parcel in) {
        // The lists must be read in the order they were written. Swapping the two calls would hand
        // bank data to HbOneProvence.CREATOR and province data to BankInfo.CREATOR.
        this.bankList = in.createTypedArrayList(BankInfo.CREATOR);
        this.provList = in.createTypedArrayList(HbOneProvence.CREATOR);
        // PiggyCfg's class loader lets the parcel resolve the nested class, and a null piggyCfg is
        // read back as null.
        this.piggyCfg = in.readParcelable(PiggyCfg.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HbOneSupportBanks> CREATOR = new Parcelable.Creator<HbOneSupportBanks>() {
        @Override
        public HbOneSupportBanks createFromParcel(Parcel source) {
            return new HbOneSupportBanks(source);
        }

        @Override
        public HbOneSupportBanks[] newArray(int size) {
            return new HbOneSupportBanks[size];
        }
    };
}
