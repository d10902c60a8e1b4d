/*
 * Holds the outcome of a buy order as strings on an AbsBody: an order number, a merchant flow
 * number, a confirm date, and an error code with its description. It crosses a Parcel as five
 * strings. writeToParcel writes them, and the protected Parcel constructor that CREATOR calls
 * reads them back in the same order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

@SuppressWarnings("serial")
public class BuyFundResult extends AbsBody implements Parcelable {
    /** 订单编号 */
    private String contractNo;
    /** 商户流水 号*/
    private String merchantFlowId;
    /** 确认日期 */
    private String confirmDt;

    private String errorCode;

    private String errorDes;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDes() {
        return errorDes;
    }

    public void setErrorDes(String errorDes) {
        this.errorDes = errorDes;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getMerchantFlowId() {
        return merchantFlowId;
    }

    public void setMerchantFlowId(String merchantFlowId) {
        this.merchantFlowId = merchantFlowId;
    }

    public String getConfirmDt() {
        return confirmDt;
    }

    public void setConfirmDt(String confirmDt) {
        this.confirmDt = confirmDt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a result from a response header. The parcel path does not use this and goes through
     * the protected constructor instead.
     */
    public BuyFundResult(HeaderInfo headerInfo) {
        super(headerInfo);
    }

    public static final Creator<BuyFundResult> CREATOR = new Creator<BuyFundResult>() {
        @Override
        public BuyFundResult createFromParcel(Parcel source) {
            return new BuyFundResult(source);
        }

        @Override
        public BuyFundResult[] newArray(int size) {
            return new BuyFundResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order: contractNo, merchantFlowId, confirmDt, errorCode, errorDes. The Parcel
        // constructor below reads them in this same sequence, so both must change together.
        dest.writeString(this.contractNo);
        dest.writeString(this.merchantFlowId);
        dest.writeString(this.confirmDt);
        dest.writeString(this.errorCode);
        dest.writeString(this.errorDes);
    }

    /**
     * Reached only through CREATOR. It reads the five strings in the order writeToParcel wrote
     * them and takes nothing else from the parcel.
     */
    protected BuyFundResult(Parcel in) {
        this.contractNo = in.readString();
        this.merchantFlowId = in.readString();
        this.confirmDt = in.readString();
        this.errorCode = in.readString();
        this.errorDes= in.readString();
    }
}
