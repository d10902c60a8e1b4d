/*
 * Holds one entry of a list of saving plans, either single-fund or portfolio plans as marked by
 * scheType, together with schedule status, creation time and the portfolio protocol number. It is
 * a Parcelable whose writeToParcel and protected parcel constructor pass sixteen strings in one
 * shared order. That order follows the declarations except that scheName moves to the very end,
 * after protocolNo.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FixedTradeItem implements Parcelable {
    private String acctPlanNo;
    private String acctPlanId;
    private String fundCode;
    private String fundAttr;
    private String amount;
    private String savingPlanSubsAppDt;
    private String tmUnit;
    private String memo;
    private String acctPlanStat;
    private String savingPmtType;

    /**
     * Stored as the raw code; nothing here maps 0, 1 or 2 to a state.
     */
    private String scheStatus;//0 未生效 1 已生效 2 失效

    private String isSche;//0，1，2
    /**
     * Has a getter but no setter here, so within this class scheName is filled only from a parcel.
     */
    private String scheName;
    private String createTime;
    private String scheType;//计划类型 0定投计划 1 组合定投计划

    private String protocolNo;//组合协议号

    public String getScheName() {
        return scheName;
    }

    public String getScheType() {
        return scheType;
    }

    public void setScheType(String scheType) {
        this.scheType = scheType;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public String getScheStatus() {
        return scheStatus;
    }

    public void setScheStatus(String scheStatus) {
        this.scheStatus = scheStatus;
    }

    public String getIsSche() {
        return isSche;
    }

    public void setIsSche(String isSche) {
        this.isSche = isSche;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Creates an empty instance to be filled through the setters.
     */
    public FixedTradeItem() {
    }

    public String getAcctPlanStat() {
        return acctPlanStat;
    }

    public void setAcctPlanStat(String acctPlanStat) {
        this.acctPlanStat = acctPlanStat;
    }

    public String getAcctPlanNo() {
        return acctPlanNo;
    }

    public void setAcctPlanNo(String acctPlanNo) {
        this.acctPlanNo = acctPlanNo;
    }

    public String getAcctPlanId() {
        return acctPlanId;
    }

    public void setAcctPlanId(String acctPlanId) {
        this.acctPlanId = acctPlanId;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundAttr() {
        return fundAttr;
    }

    public void setFundAttr(String fundAttr) {
        this.fundAttr = fundAttr;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSavingPlanSubsAppDt() {
        return savingPlanSubsAppDt;
    }

    public void setSavingPlanSubsAppDt(String savingPlanSubsAppDt) {
        this.savingPlanSubsAppDt = savingPlanSubsAppDt;
    }

    public String getTmUnit() {
        return tmUnit;
    }

    public void setTmUnit(String tmUnit) {
        this.tmUnit = tmUnit;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getSavingPmtType() {
        return this.savingPmtType;
    }

    public void setSavingPmtType(String savingPmtType) {
        this.savingPmtType = savingPmtType;
    }

    @Override
    public String toString() {
        // Covers only the nine fields from acctPlanNo to acctPlanStat; the mode, schedule and
        // protocol fields are not printed.
        return "FixedTradeItem [acctPlanNo=" + acctPlanNo + ", acctPlanId="
                + acctPlanId + ", fundCode=" + fundCode + ", fundAttr="
                + fundAttr + ", amount=" + amount + ", savingPlanSubsAppDt="
                + savingPlanSubsAppDt + ", tmUnit=" + tmUnit + ", memo=" + memo
                + ", acctPlanStat=" + acctPlanStat + "]";
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declared order except scheName, which goes to the end. The parcel
        // constructor mirrors this order, so any new field must go into both methods at the same
        // position.
        dest.writeString(acctPlanNo);
        dest.writeString(acctPlanId);
        dest.writeString(fundCode);
        dest.writeString(fundAttr);
        dest.writeString(amount);
        dest.writeString(savingPlanSubsAppDt);
        dest.writeString(tmUnit);
        dest.writeString(memo);
        dest.writeString(acctPlanStat);
        dest.writeString(savingPmtType);
        dest.writeString(scheStatus);
        dest.writeString(isSche);
        dest.writeString(createTime);
        dest.writeString(scheType);
        dest.writeString(protocolNo);
        // This is the last position; reading scheName anywhere else in the constructor would shift
        // createTime, scheType and protocolNo by one.
        dest.writeString(scheName);
    }

    /**
     * Platform entry point for unparcelling; createFromParcel delegates to the protected
     * constructor, and newArray only allocates.
     */
    public static final Creator<FixedTradeItem> CREATOR = new Creator<FixedTradeItem>() {
        @Override
        public FixedTradeItem createFromParcel(Parcel in) {
            return new FixedTradeItem(in);
        }

        @Override
        public FixedTradeItem[] newArray(int size) {
            return new FixedTradeItem[size];
        }
    };

    /**
     * Reads the sixteen strings in write order. For example, if scheName were read right after
     * isSche, as the declarations suggest, it would receive the createTime text. Every later field
     * would then be one slot off, ending with protocolNo holding the scheName text.
     */
    protected FixedTradeItem(Parcel in) {
        this.acctPlanNo = in.readString();
        this.acctPlanId = in.readString();
        this.fundCode = in.readString();
        this.fundAttr = in.readString();
        this.amount = in.readString();
        this.savingPlanSubsAppDt = in.readString();
        this.tmUnit = in.readString();
        this.memo = in.readString();
        this.acctPlanStat = in.readString();
        this.savingPmtType = in.readString();
        this.scheStatus = in.readString();
        this.isSche = in.readString();
        this.createTime = in.readString();
        this.scheType = in.readString();
        this.protocolNo = in.readString();
        this.scheName = in.readString();
    }
}
