/*
 * Describes one fixed-amount saving plan as returned to the client: its fund, schedule, deduction
 * counts, next date, amount, bank card, status and mode, plus a running income total. Every value,
 * including counts and amounts, is held as a string, so any arithmetic or comparison needs parsing
 * by the caller. The class extends AbsBody and implements Parcelable. writeToParcel and the
 * protected parcel constructor carry twenty strings in one shared order, with totalSuccAmt last,
 * and CREATOR wraps that constructor for the platform.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class FixedTradeDetail extends AbsBody implements Parcelable {
    /**
     * Filled only by its setter or the parcel constructor here. No member formats it, so the unit
     * conversion and thousands separators described in the trailing note are not applied in this
     * class.
     */
    private String totalSuccAmt ; //微盈账户理财金累计收益	单位：万元,接口返回数值单位为元，保留两位小数，千分位逗号分隔
    private String fundCode ; //否	varchar(6)	基金代码
    private String fundAttr ; //否	int(1)	基金属性，1：贝宝，2：公募，3：私募
    private String acctPlanNo ; //否	varchar(32)	计划编号
    private String fundType ; //否	varchar(1)	基金类型，1：公募，2：私募
    private String tmUnit ; //否	int(2)	扣款周期单位：1：1周，2：2周，4：月,9:天,3:季度
    private String savingPlanSubsAppDt ; //否	int(2)	扣款日期，6:自定义 7:每月天
    private String operateDt ; //否	varchar(6)	操作日期
    private String totalTimes ; //否	int(4)	总扣款次数
    private String succPmtTimes ; //否	int(4)	成功扣款次数
    private String succAckTimes ; //否	int(4)	成功确认次数
    private String nextAppDt ; //否	varchar(8)	下个扣款日期
    /**
     * Stored as the text received, so the two decimal places survive parcelling unchanged; parse
     * it before doing sums.
     */
    private String amount ; //否	decimal(15,2)	定期定额金额
    private String custBankNo ; //否	int(12)	银行卡编号
    private String bankCode ; //否	varchar(8)	银行代码
    private String bankName ; //否	varchar(200)	银行名称
    /**
     * Only the raw Y or N is stored; no member here reads it.
     */
    private String delayFlag ; //否	varchar(1)	延期标志 Y需区分补款照常下期扣款。 N 需区分补款顺延下期扣款
    /**
     * No member here compares this code, so the display rules in the note are not enforced by this
     * class.
     */
    private String acctPlanStat ; //否	varchar(2)	账户状态,01-终止；等于01，置灰，04-可进行修改、暂停、终止操作; 等于04，修改、暂停、终止按钮正常显示，00－暂停;01-终止;02-执行中;04-有效;05-新建;06-延期;07-确认失败;08-过期（未补款到期失效）
    private String memo ; //否	varchar(1024)	备注

    /**
     * Sits after memo in both parcel methods, so its place in the stream is second to last.
     */
    private String savingPmtType; //String(1) 否 定投模式  1 固定金额；2 智能定投

    public String getTotalSuccAmt() {
        return totalSuccAmt;
    }

    public void setTotalSuccAmt(String totalSuccAmt) {
        this.totalSuccAmt = totalSuccAmt;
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

    public String getAcctPlanNo() {
        return acctPlanNo;
    }

    public void setAcctPlanNo(String acctPlanNo) {
        this.acctPlanNo = acctPlanNo;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getTmUnit() {
        return tmUnit;
    }

    public void setTmUnit(String tmUnit) {
        this.tmUnit = tmUnit;
    }

    public String getSavingPlanSubsAppDt() {
        return savingPlanSubsAppDt;
    }

    public void setSavingPlanSubsAppDt(String savingPlanSubsAppDt) {
        this.savingPlanSubsAppDt = savingPlanSubsAppDt;
    }

    public String getOperateDt() {
        return operateDt;
    }

    public void setOperateDt(String operateDt) {
        this.operateDt = operateDt;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    public String getSuccPmtTimes() {
        return succPmtTimes;
    }

    public void setSuccPmtTimes(String succPmtTimes) {
        this.succPmtTimes = succPmtTimes;
    }

    public String getSuccAckTimes() {
        return succAckTimes;
    }

    public void setSuccAckTimes(String succAckTimes) {
        this.succAckTimes = succAckTimes;
    }

    public String getNextAppDt() {
        return nextAppDt;
    }

    public void setNextAppDt(String nextAppDt) {
        this.nextAppDt = nextAppDt;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCustBankNo() {
        return custBankNo;
    }

    public void setCustBankNo(String custBankNo) {
        this.custBankNo = custBankNo;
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

    public String getDelayFlag() {
        return delayFlag;
    }

    public void setDelayFlag(String delayFlag) {
        this.delayFlag = delayFlag;
    }

    public String getAcctPlanStat() {
        return acctPlanStat;
    }

    public void setAcctPlanStat(String acctPlanStat) {
        this.acctPlanStat = acctPlanStat;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getSavingPmtType(){
        return this.savingPmtType;
    }

    public void setSavingPmtType(String savingPmtType){
        this.savingPmtType=savingPmtType;
    }

    /**
     * Creates an empty instance to be filled through the setters; the parcel path uses the
     * protected constructor instead.
     */
    public FixedTradeDetail(){}

    @Override
    public String toString() {
        // Prints fundCode through memo in declaration order. savingPmtType and totalSuccAmt are
        // not part of the text, so they will not appear in log output.
        return "FixedTradeDetail{" +
                "fundCode='" + fundCode + '\'' +
                ", fundAttr='" + fundAttr + '\'' +
                ", acctPlanNo='" + acctPlanNo + '\'' +
                ", fundType='" + fundType + '\'' +
                ", tmUnit='" + tmUnit + '\'' +
                ", savingPlanSubsAppDt='" + savingPlanSubsAppDt + '\'' +
                ", operateDt='" + operateDt + '\'' +
                ", totalTimes='" + totalTimes + '\'' +
                ", succPmtTimes='" + succPmtTimes + '\'' +
                ", succAckTimes='" + succAckTimes + '\'' +
                ", nextAppDt='" + nextAppDt + '\'' +
                ", amount='" + amount + '\'' +
                ", custBankNo='" + custBankNo + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", bankName='" + bankName + '\'' +
                ", delayFlag='" + delayFlag + '\'' +
                ", acctPlanStat='" + acctPlanStat + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }

    /**
     * Reads twenty strings in the same order that writeToParcel writes them: fundCode first, then
     * the plan fields and savingPmtType, with totalSuccAmt last even though that field is declared
     * first. For example, dropping the savingPmtType read would leave totalSuccAmt holding the
     * savingPmtType text.
     */
    protected FixedTradeDetail(Parcel in) {
        fundCode = in.readString();
        fundAttr = in.readString();
        acctPlanNo = in.readString();
        fundType = in.readString();
        tmUnit = in.readString();
        savingPlanSubsAppDt = in.readString();
        operateDt = in.readString();
        totalTimes = in.readString();
        succPmtTimes = in.readString();
        succAckTimes = in.readString();
        nextAppDt = in.readString();
        amount = in.readString();
        custBankNo = in.readString();
        bankCode = in.readString();
        bankName = in.readString();
        delayFlag = in.readString();
        acctPlanStat = in.readString();
        memo = in.readString();
        savingPmtType = in.readString();
        totalSuccAmt = in.readString();
    }

    /**
     * Lets the platform rebuild instances from a Parcel; createFromParcel delegates to the
     * protected constructor and newArray only allocates.
     */
    public static final Creator<FixedTradeDetail> CREATOR = new Creator<FixedTradeDetail>() {
        @Override
        public FixedTradeDetail createFromParcel(Parcel in) {
            return new FixedTradeDetail(in);
        }

        @Override
        public FixedTradeDetail[] newArray(int size) {
            return new FixedTradeDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. Any field added to the class must be written here and
        // read at the same position in the parcel constructor, otherwise every later value shifts
        // by one.
        dest.writeString(fundCode);
        dest.writeString(fundAttr);
        dest.writeString(acctPlanNo);
        dest.writeString(fundType);
        dest.writeString(tmUnit);
        dest.writeString(savingPlanSubsAppDt);
        dest.writeString(operateDt);
        dest.writeString(totalTimes);
        dest.writeString(succPmtTimes);
        dest.writeString(succAckTimes);
        dest.writeString(nextAppDt);
        dest.writeString(amount);
        dest.writeString(custBankNo);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(delayFlag);
        dest.writeString(acctPlanStat);
        dest.writeString(memo);
        // savingPmtType and totalSuccAmt close the stream, matching the last two reads in the
        // parcel constructor.
        dest.writeString(savingPmtType);
        dest.writeString(totalSuccAmt);
    }
}
