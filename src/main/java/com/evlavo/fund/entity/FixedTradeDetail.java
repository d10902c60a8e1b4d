/*
 * Holds one scheduled-investment plan's details as plain strings, with predicates that turn a few
 * coded fields into booleans, and makes the record Parcelable so it can be passed between Android
 * components. Counts, amounts and dates are all kept as strings and are never parsed here.
 * writeToParcel and the Parcel constructor handle the same 37 fields in the same order. CREATOR
 * sends unparceling to that constructor, so any new field must be added to both lists at the same
 * position.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.lib.utils.StringUtils;

/**
 * 定投详情
 * 
 */
public class FixedTradeDetail extends AbsBody  implements Parcelable{
	/** 基金代码 */
	private String	fundCode;
	/**A/C份额标识*/
	private String fundAttr;
	/** 计划ID */
	private String	acctPlanNo;
	/** 基金类型 */
	private String	fundType;
	/** 时间单位1-日定投20-周定投3-月定投4-季定投50-自定义天数定投 */
	private String	tmUnit;
	/** 定投扣款日：月、季定投结果为 天号；周定投结果为 周编号(1-7)；日定投该字段无意义 */
	private String	savingPlanSubsAppDt;

	/** 操作日期 */
	private String	operateDt;
	/** 总期数 */
	private String	totalTimes;
	/** 已成功交易期数 */
	private String	succPmtTimes;
	/** 已成功确认交易期数 */
	private String	succAckTimes;
	/** 下次定投日期 */
	private String	nextAppDt;
	/** 定投金额 */
	private String	amount;
	/** 商户用卡编号 */
	private String	custBankNo;
	/** 银行编号 */
	private String	bankCode;
	/** 银行名称 */
	private String	bankName;
	/** 节假日顺延标识 0-非顺延1-顺延 */
	private String	delayFlag;
	/** 定投状态 0-未生效1-有效2-失效 */
	private String	acctPlanStat;
	/** 备注 */
	private String	memo;
	/** 定投支付方式 0-银行卡1-余额宝3-零钱包4-微信 */
	private String	savingPmtType;
	/** 已成功定投认（申）购金额 */
	private String	totalSuccAmt;
	/** 方案结束类型 */
	private String	scheEndType;
	/** 日线智能定投结束、周线智能定投结束 */
	private String	scheEndTypeDemo;
	/** 方案计划总期数 */
	private String	scheTotalPeriods;
	/** 方案计划总金额 */
	private String	scheTotalAmt;

	/** 最后一次定投金额 */
	private String	lastPlanAmt;
	/** 最后一次定投期数 */
	private String	lastPeriods;
	/** 总的已成功对应的基金交易期数 */
	private String	totalSuccTimes;
	/** 日线智能定投结束来源1-客户主动终止2-系统自动终止 */
	private String	scheEndSrc;
	/** 方案结束日期 */
	private String	scheEndDate;
	/** 默认投入倍率 */
	private String	scheRate;
	/** 倍率最小取值 */
	private String	minScheAmt;
	/** 倍率最大取值 */
	private String	maxScheAmt;
	/** 方案策略名称 */
	private String	scheStrategyName;
	/**定投方案肩部提示信息*/
	private String valuationIndicatorName;
	/**定投方案底部最小提示信息*/
	private String minFloatTimes;
	/**定投方案底部最大提示信息*/
	private String maxFloatTimes;
	/**倍率是否变动(1：是 0:否)*/
	private String scheFloatType;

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

	/**
	 * No setter exists for scheEndType, so inside this class it gets a value only from the Parcel
	 * constructor; the isScheEndType* predicates below test this same string.
	 */
	public String getScheEndType() {
		return scheEndType;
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

	/**
	 * The amount comes back as the raw string; any arithmetic needs the caller to parse it first.
	 */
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

	public String getSavingPmtType() {
		return savingPmtType;
	}

	public void setSavingPmtType(String savingPmtType) {
		this.savingPmtType = savingPmtType;
	}

	/**
	 * From lastPlanAmt through scheFloatType the fields have getters but no setters, so inside
	 * this class they are assigned only by the Parcel constructor.
	 */
	public String getLastPlanAmt() {
		return lastPlanAmt;
	}

	public String getLastPeriods() {
		return lastPeriods;
	}

	public String getTotalSuccTimes() {
		return totalSuccTimes;
	}

	public String getScheEndSrc() {
		return scheEndSrc;
	}

	public String getScheEndDate() {
		return scheEndDate;
	}

	public String getScheRate() {
		return scheRate;
	}

	public String getMinScheAmt() {
		return minScheAmt;
	}

	public String getMaxScheAmt() {
		return maxScheAmt;
	}

	public String getScheStrategyName() {
		return scheStrategyName;
	}

    public String getValuationIndicatorName() {
        return valuationIndicatorName;
    }

    public String getMinFloatTimes() {
        return minFloatTimes;
    }

    public String getMaxFloatTimes() {
        return maxFloatTimes;
    }

    public String getScheFloatType() {
        return scheFloatType;
    }

	/**
	 * Leaves every field null, so each getter on a fresh instance returns null until a setter is
	 * called.
	 */
	public FixedTradeDetail() {
	}

	public String getScheEndTypeDemo() {
		return scheEndTypeDemo;
	}

	/**
	 * 总期数
	 */
	public String getScheTotalPeriods() {
		return scheTotalPeriods;
	}

	/**
	 * 总金额
	 */
	public String getScheTotalAmt() {
		return scheTotalAmt;
	}

	/**
	 * 银行卡支付
	 */
	public boolean isPayModeBank() {
		// True only when savingPmtType is the string "0"; for example "1" or "3" gives false, as
		// does any other code.
		return StringUtils.isEqual("0", savingPmtType);
	}
	/**
	 * 是否系统自动终止
	 */
	public boolean isScheEndSrcXtzz() {
		// Compares scheEndSrc with "2". One string cannot equal both "1" and "2", so at most one
		// of this and isScheEndSrcKhzxzz is true, and any other value makes both false.
		return StringUtils.isEqual("2", scheEndSrc);
	}

	/**
	 * 是否来自客户自主终止
	 */
	public boolean isScheEndSrcKhzxzz() {
		return StringUtils.isEqual("1", scheEndSrc);
	}
	/**
	 * 定投的方案结束条件是否为到达期限终止
	 */
	public boolean isScheEndTypeRqzz() {
		// The three isScheEndType* predicates compare scheEndType with "1", "2" and "3", so at
		// most one of them holds; a value such as "0" makes all three false.
		return StringUtils.isEqual("1", scheEndType);
	}
	/***
	 * 定投的方案结束条件是否为到达金额终止
	 */
	public boolean isScheEndTypeJezz() {
		return StringUtils.isEqual("2", scheEndType);
	}

	/***
	 * 定投的方案结束条件是否为到达止盈点终止
	 */
	public boolean isScheEndTypeQszz() {
		return StringUtils.isEqual("3", scheEndType);
	}
	/**
	 * 倍率是否变动
	 */
	public boolean isScheFloatType(){
		// Only "1" yields true; "0" or any other value yields false.
		return  StringUtils.isEqual("1", scheFloatType);
	}
	@Override
	public String toString() {
		// Only the first 18 fields, fundCode through memo, appear in the text; savingPmtType and
		// every scheme field are left out, so logged output cannot be used to check them.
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

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors; every value written is a String.
		return 0;
	}

	/**
	 * 1. Write the object's data to the passed-in Parcel
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is the parcel layout. The Parcel constructor reads the same 37 strings
		// in exactly this sequence, so adding, removing or reordering one line without the
		// matching change there shifts every later field into the wrong slot.
		dest.writeString(this.fundCode);
		dest.writeString(this.fundAttr);
		dest.writeString(this.acctPlanNo);
		dest.writeString(this.fundType);
		dest.writeString(this.tmUnit);
		dest.writeString(this.savingPlanSubsAppDt);
		dest.writeString(this.operateDt);
		dest.writeString(this.totalTimes);
		dest.writeString(this.succPmtTimes);
		dest.writeString(this.succAckTimes);
		dest.writeString(this.nextAppDt);
		dest.writeString(this.amount);
		dest.writeString(this.custBankNo);
		dest.writeString(this.bankCode);
		dest.writeString(this.bankName);
		dest.writeString(this.delayFlag);
		dest.writeString(this.acctPlanStat);
		dest.writeString(this.memo);
		dest.writeString(this.savingPmtType);
		dest.writeString(this.totalSuccAmt);
		dest.writeString(this.scheEndType);
		dest.writeString(this.scheEndTypeDemo);
		dest.writeString(this.scheTotalPeriods);
		dest.writeString(this.scheTotalAmt);
		dest.writeString(this.lastPlanAmt);
		dest.writeString(this.lastPeriods);
		dest.writeString(this.totalSuccTimes);
		dest.writeString(this.scheEndSrc);
		dest.writeString(this.scheEndDate);
		dest.writeString(this.scheRate);
		dest.writeString(this.minScheAmt);
		dest.writeString(this.maxScheAmt);
		dest.writeString(this.scheStrategyName);
        // scheFloatType is the last slot; appending new fields after it here and after its read
        // keeps all earlier positions unchanged.
        dest.writeString(this.valuationIndicatorName);
        dest.writeString(this.minFloatTimes);
        dest.writeString(this.maxFloatTimes);
        dest.writeString(this.scheFloatType);
	}

	/**
	 * 2. Constructor to use when re-constructing the object from a parcel
	 * @param in a parcel from which to read this object
	 */
	protected FixedTradeDetail(Parcel in) {
		// Reads by position, mirroring writeToParcel; readString gives back null where null was
		// written, so fields unset on the sending side stay null here.
		this.fundCode = in.readString();
		this.fundAttr = in.readString();
		this.acctPlanNo = in.readString();
		this.fundType = in.readString();
		this.tmUnit = in.readString();
		this.savingPlanSubsAppDt = in.readString();
		this.operateDt = in.readString();
		this.totalTimes = in.readString();
		this.succPmtTimes = in.readString();
		this.succAckTimes = in.readString();
		this.nextAppDt = in.readString();
		this.amount = in.readString();
		this.custBankNo = in.readString();
		this.bankCode = in.readString();
		this.bankName = in.readString();
		this.delayFlag = in.readString();
		this.acctPlanStat = in.readString();
		this.memo = in.readString();
		this.savingPmtType = in.readString();
		this.totalSuccAmt = in.readString();
		this.scheEndType = in.readString();
		this.scheEndTypeDemo = in.readString();
		this.scheTotalPeriods = in.readString();
		this.scheTotalAmt = in.readString();
		this.lastPlanAmt = in.readString();
		this.lastPeriods = in.readString();
		this.totalSuccTimes = in.readString();
		this.scheEndSrc = in.readString();
		this.scheEndDate = in.readString();
		this.scheRate = in.readString();
		this.minScheAmt = in.readString();
		this.maxScheAmt = in.readString();
		this.scheStrategyName = in.readString();
        this.valuationIndicatorName = in.readString();
        this.minFloatTimes = in.readString();
        this.maxFloatTimes = in.readString();
        this.scheFloatType = in.readString();
	}

	/**
	 * 3. Creator is a public static field that generates instances of your
	 * Parcelable class from a Parcel.
	 */
	public static final Creator<FixedTradeDetail> CREATOR = new Creator<FixedTradeDetail>() {
		@Override
		public FixedTradeDetail createFromParcel(Parcel source) {
			// Delegates to the protected Parcel constructor, which is why that constructor must
			// consume exactly what writeToParcel produced.
			return new FixedTradeDetail(source);
		}

		@Override
		public FixedTradeDetail[] newArray(int size) {
			// Returns an array of the requested size with every slot null, for the Parcel
			// machinery to fill.
			return new FixedTradeDetail[size];
		}
	};
}
