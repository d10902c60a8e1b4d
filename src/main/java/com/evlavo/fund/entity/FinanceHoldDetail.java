package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 理财产品详情
 */
public class FinanceHoldDetail extends AbsBody implements Parcelable {
    /**
     * 基金属性
     */
    private String fundAttr;
    /**
     * 产品类型
     */
    private String fundType;
    /**
     * 基金净值
     */
    private String currentNav;
    /**
     * 最大份额
     */
    private String maxVol;
    /**
     * 净值日期
     */
    private String navDt;
    /**
     * 最低申购份额
     */
    private String minAppVol;
    /**
     * 最小转入份额
     */
    private String minTransVol;
    /**
     * 万份收益
     */
    private String wfsy;
    /**
     * 七日年化收益率
     */
    private String qrsy;
    /**
     * 持有银行卡列表
     */
    private List<FinanceHoldBankItem> fundBalDtlList;
    /**
     * Parcelled right after the bank item list; its position is fixed relative to that list.
     */
    private String signFlag;
    /**
     * 到账时间
     */
    private String paymentReceiptDt;
    private String cxfVolAvailDt;
    private String piggySwitch;

    /**
     * @return the currentNav
     */
    public String getCurrentNav() {
        return currentNav;
    }

    /**
     * @param currentNav the currentNav to set
     */
    public void setCurrentNav(String currentNav) {
        this.currentNav = currentNav;
    }

    /**
     * @return the cxfVolAvailDt
     */
    public String getCxfVolAvailDt() {
        return cxfVolAvailDt;
    }

    /**
     * @param cxfVolAvailDt the cxfVolAvailDt to set
     */
    public void setCxfVolAvailDt(String cxfVolAvailDt) {
        this.cxfVolAvailDt = cxfVolAvailDt;
    }

    /**
     * @return the fundAttr
     */
    public String getFundAttr() {
        return fundAttr;
    }

    /**
     * @param fundAttr the fundAttr to set
     */
    public void setFundAttr(String fundAttr) {
        this.fundAttr = fundAttr;
    }

    /**
     * @return the fundBalDtlList
     */
    public List<FinanceHoldBankItem> getFundBalDtlList() {
        return fundBalDtlList;
    }

    /**
     * @param fundBalDtlList the fundBalDtlList to set
     */
    public void setFundBalDtlList(List<FinanceHoldBankItem> fundBalDtlList) {
        this.fundBalDtlList = fundBalDtlList;
    }

    /**
     * @return the fundType
     */
    public String getFundType() {
        return fundType;
    }

    /**
     * @param fundType the fundType to set
     */
    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    /**
     * @return the maxVol
     */
    public String getMaxVol() {
        return maxVol;
    }

    /**
     * @param maxVol the maxVol to set
     */
    public void setMaxVol(String maxVol) {
        this.maxVol = maxVol;
    }

    /**
     * @return the minAppVol
     */
    public String getMinAppVol() {
        return minAppVol;
    }

    /**
     * @param minAppVol the minAppVol to set
     */
    public void setMinAppVol(String minAppVol) {
        this.minAppVol = minAppVol;
    }

    /**
     * @return the minTransVol
     */
    public String getMinTransVol() {
        return minTransVol;
    }

    /**
     * @param minTransVol the minTransVol to set
     */
    public void setMinTransVol(String minTransVol) {
        this.minTransVol = minTransVol;
    }

    /**
     * @return the navDt
     */
    public String getNavDt() {
        return navDt;
    }

    /**
     * @param navDt the navDt to set
     */
    public void setNavDt(String navDt) {
        this.navDt = navDt;
    }

    /**
     * @return the paymentReceiptDt
     */
    public String getPaymentReceiptDt() {
        return paymentReceiptDt;
    }

    /**
     * @param paymentReceiptDt the paymentReceiptDt to set
     */
    public void setPaymentReceiptDt(String paymentReceiptDt) {
        this.paymentReceiptDt = paymentReceiptDt;
    }

    /**
     * @return the piggySwitch
     */
    public String getPiggySwitch() {
        return piggySwitch;
    }

    /**
     * @param piggySwitch the piggySwitch to set
     */
    public void setPiggySwitch(String piggySwitch) {
        this.piggySwitch = piggySwitch;
    }

    /**
     * @return the qrsy
     */
    public String getQrsy() {
        return qrsy;
    }

    /**
     * @param qrsy the qrsy to set
     */
    public void setQrsy(String qrsy) {
        this.qrsy = qrsy;
    }

    /**
     * @return the signFlag
     */
    public String getSignFlag() {
        return signFlag;
    }

    /**
     * @param signFlag the signFlag to set
     */
    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    /**
     * @return the wfsy
     */
    public String getWfsy() {
        return wfsy;
    }

    /**
     * @param wfsy the wfsy to set
     */
    public void setWfsy(String wfsy) {
        this.wfsy = wfsy;
    }


    /**
     * Only the fields declared here are parcelled, in this order. The protected Parcel constructor
     * must read the same sequence. Fields inherited from AbsBody are not written by this method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fundAttr);
        dest.writeString(fundType);
        dest.writeString(currentNav);
        dest.writeString(maxVol);
        dest.writeString(navDt);
        dest.writeString(minAppVol);
        dest.writeString(minTransVol);
        dest.writeString(wfsy);
        dest.writeString(qrsy);
        // Each bank item is flattened through FinanceHoldBankItem.writeToParcel. A change to that
        // class's write order therefore also shifts every field written after this line.
        dest.writeTypedList(fundBalDtlList);
        dest.writeString(signFlag);
        dest.writeString(paymentReceiptDt);
        dest.writeString(cxfVolAvailDt);
        dest.writeString(piggySwitch);
    }

    public FinanceHoldDetail() {
    }

    /**
     * Protected so that a subclass can extend the parcel format by calling this first and then
     * reading its own trailing fields.
     */
    protected FinanceHoldDetail(Parcel in) {
        fundAttr = in.readString();
        fundType = in.readString();
        currentNav = in.readString();
        maxVol = in.readString();
        navDt = in.readString();
        minAppVol = in.readString();
        minTransVol = in.readString();
        wfsy = in.readString();
        qrsy = in.readString();
        // Builds a new list through FinanceHoldBankItem.CREATOR. If a null list was written, the
        // field comes back null here rather than as an empty list.
        fundBalDtlList = in.createTypedArrayList(FinanceHoldBankItem.CREATOR);
        signFlag = in.readString();
        paymentReceiptDt = in.readString();
        cxfVolAvailDt = in.readString();
        piggySwitch = in.readString();
    }

    public static final Parcelable.Creator<FinanceHoldDetail> CREATOR = new Parcelable.Creator<FinanceHoldDetail>() {
        @Override
        public FinanceHoldDetail createFromParcel(Parcel source) {
            return new FinanceHoldDetail(source);
        }

        @Override
        public FinanceHoldDetail[] newArray(int size) {
            return new FinanceHoldDetail[size];
        }
    };

    @Override
    public String toString() {
        // The leading comma right after the opening brace is part of the output text.
        return "FinanceHoldDetail{" +
                ", fundAttr='" + fundAttr + '\'' +
                ", fundType='" + fundType + '\'' +
                ", currentNav='" + currentNav + '\'' +
                ", maxVol='" + maxVol + '\'' +
                ", navDt='" + navDt + '\'' +
                ", minAppVol='" + minAppVol + '\'' +
                ", minTransVol='" + minTransVol + '\'' +
                ", wfsy='" + wfsy + '\'' +
                ", qrsy='" + qrsy + '\'' +
                ", fundBalDtlList=" + fundBalDtlList +
                ", signFlag='" + signFlag + '\'' +
                ", paymentReceiptDt='" + paymentReceiptDt + '\'' +
                ", cxfVolAvailDt='" + cxfVolAvailDt + '\'' +
                ", piggySwitch='" + piggySwitch + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
