/*
 * Carries the result of changing a dividend distribution mode: a contract number, an external deal
 * number, and a deal code with its message. It travels in a Parcel together with the inherited
 * header mHeadInfo. writeToParcel writes the four strings and then the header, and CREATOR reads
 * them back in that order.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * <P>修改收益分配模式 </P>
 */
public class DivModeModify extends AbsBody implements Parcelable {

    private String contractNo, externalDealNo, dealCode, dealMsg;


    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getExternalDealNo() {
        return externalDealNo;
    }

    public void setExternalDealNo(String externalDealNo) {
        this.externalDealNo = externalDealNo;
    }

    public String getDealCode() {
        return dealCode;
    }

    public void setDealCode(String dealCode) {
        this.dealCode = dealCode;
    }

    public String getDealMsg() {
        return dealMsg;
    }

    public void setDealMsg(String dealMsg) {
        this.dealMsg = dealMsg;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contractNo);
        dest.writeString(externalDealNo);
        dest.writeString(dealCode);
        dest.writeString(dealMsg);
        // The header goes last as a nested Parcelable with flags 0, and CREATOR reads it last as
        // well.
        dest.writeParcelable(mHeadInfo,0);
    }

    public static final Creator<DivModeModify> CREATOR = new Creator<DivModeModify>() {

        @Override
        public DivModeModify[] newArray(int size) {
            return new DivModeModify[size];
        }

        @Override
        public DivModeModify createFromParcel(Parcel source) {
            // Builds the object with the implicit no-argument constructor and sets the private
            // fields directly, which this nested class of DivModeModify is allowed to do.
            DivModeModify divModeModifyInfo = new DivModeModify();
            divModeModifyInfo.contractNo = source.readString();
            divModeModifyInfo.externalDealNo = source.readString();
            divModeModifyInfo.dealCode = source.readString();
            divModeModifyInfo.dealMsg = source.readString();
            // readParcelable is given DivModeModify's class loader to rebuild the header, and the
            // result is cast to HeaderInfo.
            divModeModifyInfo.mHeadInfo = (HeaderInfo) source.readParcelable(DivModeModify.class.getClassLoader());
            return divModeModifyInfo;
        }

    };

    @Override
    public String toString() {
        // The label reads DivModeModifyInfo and only the four strings are printed; the header is
        // not included.
        return "DivModeModifyInfo [contractNo=" + contractNo + ", externalDealNo=" + externalDealNo + ", dealCode=" + dealCode + ", dealMsg=" + dealMsg + "]";
    }
}
