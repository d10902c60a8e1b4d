/*
 * Holds one fund holding for a customer: fund attributes, NAV, volume limits, signing and receipt
 * dates, a switch state, and the per-bank-card positions as FinanceHoldBankItem objects. It
 * extends AbsBody and is a Parcelable, so it can be passed between Android components. The parcel
 * constructor reads the fields back in the exact order that writeToParcel writes them. The nested
 * list is parcelled through FinanceHoldBankItem's own writeToParcel and CREATOR, so a change to
 * that class's field order is picked up here without edits.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 基金持仓---银行卡和余额等等信息
 *
 */

public class FinanceHoldDetail extends AbsBody implements Parcelable {

    /**
     * fundAttr : 1
     * fundType : 1
     * currentNav : 1
     * maxVol : 50000000
     * navDt : 20151216
     * minAppVol : 0
     * minTransVol : 1
     * wfsy : 2
     * qrsy : 3
     * fundBalDtlList : [{"totalAmt":"20","balanceVol":28.22,"availVol":29.14,"currentIncome":33.88,"custBankId":"4","bankAcct":"45454","bankName":"招商","bankCode":"5","canRedeemFlag":"0"}]
     */

    private String fundAttr;
    private String fundType;
    private String currentNav;
    private String maxVol;
    private String navDt;
    private String minAppVol;
    //9个以上追加金额
    private String minTransVol;
    private String wfsy;
    private String qrsy;
    /**
     * Per-card positions, which may be null. Both parcel methods preserve null, because
     * writeTypedList writes a null list as a negative length and createTypedArrayList returns null
     * for it.
     */
    private List<FinanceHoldBankItem> fundBalDtlList;
    /**
     * signFlag : Y
     * paymentReceiptDt : 20190225
     * cxfVolAvailDt : 20191225
     * piggySwitch  :  0/1/2
     */

    private String signFlag;
    private String paymentReceiptDt;
    private String cxfVolAvailDt;
    /**
     * Kept as the raw code string; the getter's comment lists the meanings of 0, 1 and 2, and no
     * member here checks the value.
     */
    private String piggySwitch;

    /**
     *  0 未开启开关（显示开通按钮）
     *  1 未充值（显示去充值按钮）
     *  2 已开通（已享受）
     */
    public String getPiggySwitch() {
        return piggySwitch;
    }

    public void setPiggySwitch(String piggySwitch) {
        this.piggySwitch = piggySwitch;
    }

    public String getCurrentNav() {
        return currentNav;
    }

    public void setCurrentNav(String currentNav) {
        this.currentNav = currentNav;
    }

    public String getCxfVolAvailDt() {
        return cxfVolAvailDt;
    }

    public void setCxfVolAvailDt(String cxfVolAvailDt) {
        this.cxfVolAvailDt = cxfVolAvailDt;
    }

    public String getFundAttr() {
        return fundAttr;
    }

    public void setFundAttr(String fundAttr) {
        this.fundAttr = fundAttr;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made by a caller are seen by
     * this object and by the next writeToParcel.
     */
    public List<FinanceHoldBankItem> getFundBalDtlList() {
        return fundBalDtlList;
    }

    public void setFundBalDtlList(List<FinanceHoldBankItem> fundBalDtlList) {
        this.fundBalDtlList = fundBalDtlList;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getMaxVol() {
        return maxVol;
    }

    public void setMaxVol(String maxVol) {
        this.maxVol = maxVol;
    }

    public String getMinAppVol() {
        return minAppVol;
    }

    public void setMinAppVol(String minAppVol) {
        this.minAppVol = minAppVol;
    }

    public String getMinTransVol() {
        return minTransVol;
    }

    public void setMinTransVol(String minTransVol) {
        this.minTransVol = minTransVol;
    }

    public String getNavDt() {
        return navDt;
    }

    public void setNavDt(String navDt) {
        this.navDt = navDt;
    }

    public String getPaymentReceiptDt() {
        return paymentReceiptDt;
    }

    public void setPaymentReceiptDt(String paymentReceiptDt) {
        this.paymentReceiptDt = paymentReceiptDt;
    }

    public String getQrsy() {
        return qrsy;
    }

    public void setQrsy(String qrsy) {
        this.qrsy = qrsy;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public String getWfsy() {
        return wfsy;
    }

    public void setWfsy(String wfsy) {
        this.wfsy = wfsy;
    }

    /**
     * Sits alongside the protected parcel constructor so that other code can create an empty
     * instance and fill it through the setters.
     */
    public FinanceHoldDetail() {
    }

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
        // The list sits between qrsy and signFlag in the stream. The constructor must call
        // createTypedArrayList at the same position, or every later string is read from the wrong
        // offset.
        dest.writeTypedList(fundBalDtlList);
        dest.writeString(signFlag);
        dest.writeString(paymentReceiptDt);
        dest.writeString(cxfVolAvailDt);
        dest.writeString(piggySwitch);
    }

    /**
     * Protected, so only CREATOR, subclasses and the package can call it. It reads the fourteen
     * entries in write order and rebuilds the typed list through FinanceHoldBankItem.CREATOR.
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
        fundBalDtlList = in.createTypedArrayList(FinanceHoldBankItem.CREATOR);
        signFlag = in.readString();
        paymentReceiptDt = in.readString();
        cxfVolAvailDt = in.readString();
        piggySwitch = in.readString();
    }

    /**
     * Delegates to the parcel constructor; newArray only allocates an empty typed array for the
     * platform to fill.
     */
    public static final Creator<FinanceHoldDetail> CREATOR = new Creator<FinanceHoldDetail>() {
        @Override
        public FinanceHoldDetail createFromParcel(Parcel in) {
            return new FinanceHoldDetail(in);
        }

        @Override
        public FinanceHoldDetail[] newArray(int size) {
            return new FinanceHoldDetail[size];
        }
    };

    @Override
    public String toString() {
        // List elements are rendered through FinanceHoldBankItem.toString, so each card appears
        // under that class's own label inside this text.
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
        // No file descriptors are written, so zero is returned.
        return 0;
    }
}
