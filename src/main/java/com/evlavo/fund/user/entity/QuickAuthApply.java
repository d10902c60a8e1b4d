/*
 * Holds the result fields of a quick bank-card verification as strings: a status code, account and
 * branch details, error information and a contract number, plus the header inherited from AbsBody.
 * Getters and setters give plain access. Parcelling copies the seven strings and then the header,
 * and the private Parcel constructor reads them back in exactly that order.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

public class QuickAuthApply extends AbsBody implements Parcelable {

    /** 0：验证成功；1：验证失败；2：已存在；3：支付系统故障 */
    private String vrfyStat;
    /** 银行账号 */
    private String bankAcct;
    /** 地区码 */
    private String bankRegionCode;
    /** 支行名称 */
    private String bankBranchName;
    /** 错误码 */
    private String errorCode;
    /** 错误描述信息 */
    private String errorDescrip;
    /** 签约号 */
    private String contractNo;

    public String getVrfyStat() {
        return vrfyStat;
    }

    public void setVrfyStat(String vrfyStat) {
        this.vrfyStat = vrfyStat;
    }

    public String getBankAcct() {
        return bankAcct;
    }

    public void setBankAcct(String bankAcct) {
        this.bankAcct = bankAcct;
    }

    public String getBankRegionCode() {
        return bankRegionCode;
    }

    public void setBankRegionCode(String bankRegionCode) {
        this.bankRegionCode = bankRegionCode;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescrip() {
        return errorDescrip;
    }

    public void setErrorDescrip(String errorDescrip) {
        this.errorDescrip = errorDescrip;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven strings go first and the header last. The private constructor reads by
        // position, so adding or moving a field here needs the matching change there, or every
        // later value lands in the wrong field.
        dest.writeString(this.vrfyStat);
        dest.writeString(this.bankAcct);
        dest.writeString(this.bankRegionCode);
        dest.writeString(this.bankBranchName);
        dest.writeString(this.errorCode);
        dest.writeString(this.errorDescrip);
        dest.writeString(this.contractNo);
        // The flags argument isn't passed on; the header is always written with flags 0.
        dest.writeParcelable(this.mHeadInfo, 0);
    }

    public QuickAuthApply() {
    }

    /**
     * Used by CREATOR. A null string written by writeToParcel comes back as null, so unset fields
     * stay unset after a round trip.
     */
    private QuickAuthApply(Parcel in) {
        this.vrfyStat = in.readString();
        this.bankAcct = in.readString();
        this.bankRegionCode = in.readString();
        this.bankBranchName = in.readString();
        this.errorCode = in.readString();
        this.errorDescrip = in.readString();
        this.contractNo = in.readString();
        // Reads the header with the HeaderInfo class loader so its Parcelable creator can be
        // found.
        this.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
    }

    public static final Creator<QuickAuthApply> CREATOR = new Creator<QuickAuthApply>() {
        @Override
        public QuickAuthApply createFromParcel(Parcel source) {
            return new QuickAuthApply(source);
        }

        @Override
        public QuickAuthApply[] newArray(int size) {
            return new QuickAuthApply[size];
        }
    };
}
