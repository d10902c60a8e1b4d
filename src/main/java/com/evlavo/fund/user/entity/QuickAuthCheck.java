/*
 * Holds the fields of a bank-card check as strings: account number, CNAPS code, branch name, a
 * check status, whether a verification code is needed, and error details, alongside the header
 * inherited from AbsBody. Accessors are plain. Parcelling writes the seven strings and then the
 * header, and the private Parcel constructor reads them back in the same sequence.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

public class QuickAuthCheck extends AbsBody implements Parcelable {

    /** 银行账号 */
    private String bankAcct;

    /** cnaps行别代码 */
    private String cnapNo;

    /** 支行名字 */
    private String bankBranchName;

    /** 校验状态 0：失败；1：成功；2：已存在 */
    private String cardVrifyStat;

    /** 是否需要验证码 0：不需要；1：需要 */
    private String identifyStat;

    /** 错误代码 */
    private String errorCode;

    /** 错误描述信息 */
    private String errorDescrip;

    public String getBankAcct() {
        return bankAcct;
    }

    public void setBankAcct(String bankAcct) {
        this.bankAcct = bankAcct;
    }

    public String getCnapNo() {
        return cnapNo;
    }

    public void setCnapNo(String cnapNo) {
        this.cnapNo = cnapNo;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getCardVrifyStat() {
        return cardVrifyStat;
    }

    public void setCardVrifyStat(String cardVrifyStat) {
        this.cardVrifyStat = cardVrifyStat;
    }

    public String getIdentifyStat() {
        return identifyStat;
    }

    public void setIdentifyStat(String identifyStat) {
        this.identifyStat = identifyStat;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format, with bankAcct first and the header last. The private
        // constructor must read in this exact sequence, because Parcel stores values by position
        // and keeps no names.
        dest.writeString(this.bankAcct);
        dest.writeString(this.cnapNo);
        dest.writeString(this.bankBranchName);
        dest.writeString(this.cardVrifyStat);
        // identifyStat sits fifth, after cardVrifyStat. Swapping these two lines without swapping
        // the reads would give each field the other's code.
        dest.writeString(this.identifyStat);
        dest.writeString(this.errorCode);
        dest.writeString(this.errorDescrip);
        dest.writeParcelable(this.mHeadInfo, 0);
    }

    public QuickAuthCheck() {
    }

    /**
     * Reached through CREATOR. Each readString consumes the next value written, so a field written
     * as null is read back as null.
     */
    private QuickAuthCheck(Parcel in) {
        this.bankAcct = in.readString();
        this.cnapNo = in.readString();
        this.bankBranchName = in.readString();
        this.cardVrifyStat = in.readString();
        this.identifyStat = in.readString();
        this.errorCode = in.readString();
        this.errorDescrip = in.readString();
        // The header is the last value in the parcel and is resolved with the HeaderInfo class
        // loader.
        this.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
    }

    public static final Creator<QuickAuthCheck> CREATOR = new Creator<QuickAuthCheck>() {
        @Override
        public QuickAuthCheck createFromParcel(Parcel source) {
            return new QuickAuthCheck(source);
        }

        @Override
        public QuickAuthCheck[] newArray(int size) {
            return new QuickAuthCheck[size];
        }
    };
}
