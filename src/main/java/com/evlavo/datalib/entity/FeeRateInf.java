/*
 * Describes one fee-rate rule for a fund purchase. It covers how the rate is chosen, the amount
 * range it applies to, the rate and outlet rate, the fee floor and ceiling, the bank code and
 * discount rates, and a list of per-bank BankFeeRateInfo entries. Every value is a string, so
 * nothing here parses or compares them. The Parcel layout is eleven strings, then the typed bank
 * list, then cxgDiscountFeeRate last. The private Parcel constructor, reached only through
 * CREATOR, reads in exactly that order.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 费率信息 包含网点信息
 */
public class FeeRateInf implements Parcelable {

	/**
	 * Mode codes per the comment are "0" regular, "1" one-time purchase rate, "2" tiered and "3"
	 * reward. The value is kept as the code string, and no branch on it appears in this class.
	 */
	private String getFeeRateMethod ;// 取费率方式。0:常规费率  1：一次性申购费率  2：阶梯费率  3：奖励费率
	private String constantFee ;// 固定金额 定投未用
	/**
	 * Per their comments, minFeeAmt and maxFeeAmt bound the purchase amount range this rate
	 * covers. No check here compares the two.
	 */
	private String minFeeAmt ;// 最小区间
	private String maxFeeAmt ;// 最大区间
	private String feeRate ;// 费率
	private String agentFeeRate ;// 网点费率
	private String minFee ;// 最小交易费用
	private String maxFee ;// 最大交易费用
	private String bankCode;//银行编号

	private String bankDiscountFeeRate ;// 开通费率
	private String cxgDiscountFeeRate ;// 存星馆优惠费率
	private String minAgentFeeRate ;// 最小网点费率



	/**
	 * The Parcel constructor always sets this to a non-null ArrayList. Only the setter or the
	 * no-argument constructor can leave it null.
	 */
	private List<BankFeeRateInfo> bankFeeRateList;
	public String getGetFeeRateMethod() {
		return getFeeRateMethod;
	}
	public void setGetFeeRateMethod(String getFeeRateMethod) {
		this.getFeeRateMethod = getFeeRateMethod;
	}

	/**
	 * bankCode and bankDiscountFeeRate have getters but no setters. Within this class they are
	 * assigned only by the Parcel constructor.
	 */
	public String getBankCode() {
		return bankCode;
	}

	public String getBankDiscountFeeRate() {
		return bankDiscountFeeRate;
	}

	public String getConstantFee() {
		return constantFee;
	}
	public void setConstantFee(String constantFee) {
		this.constantFee = constantFee;
	}
	public String getMinFeeAmt() {
		return minFeeAmt;
	}
	public void setMinFeeAmt(String minFeeAmt) {
		this.minFeeAmt = minFeeAmt;
	}
	public String getMaxFeeAmt() {
		return maxFeeAmt;
	}
	public void setMaxFeeAmt(String maxFeeAmt) {
		this.maxFeeAmt = maxFeeAmt;
	}
	public String getFeeRate() {
		return feeRate;
	}
	public void setFeeRate(String feeRate) {
		this.feeRate = feeRate;
	}
	public String getAgentFeeRate() {
		return agentFeeRate;
	}
	public void setAgentFeeRate(String agentFeeRate) {
		this.agentFeeRate = agentFeeRate;
	}
	public String getMinFee() {
		return minFee;
	}
	public void setMinFee(String minFee) {
		this.minFee = minFee;
	}
	public String getMaxFee() {
		return maxFee;
	}
	public void setMaxFee(String maxFee) {
		this.maxFee = maxFee;
	}
	public List<BankFeeRateInfo> getBankFeeRateList() {
		return bankFeeRateList;
	}
	public void setBankFeeRateList(List<BankFeeRateInfo> bankFeeRateList) {
		this.bankFeeRateList = bankFeeRateList;
	}
	public String getMinAgentFeeRate() {
		return minAgentFeeRate;
	}
	public void setMinAgentFeeRate(String minAgentFeeRate) {
		this.minAgentFeeRate = minAgentFeeRate;
	}


	@Override
	public String toString() {
		return "FeeRateInf [getFeeRateMethod=" + getFeeRateMethod + ", constantFee=" + constantFee + ", minFeeAmt=" + minFeeAmt + ", maxFeeAmt=" + maxFeeAmt
				+ ", feeRate=" + feeRate + ", agentFeeRate=" + agentFeeRate + ", minFee=" + minFee + ", maxFee=" + maxFee + ", bankFeeRateList=" + bankFeeRateList
				+ "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.getFeeRateMethod);
		dest.writeString(this.constantFee);
		dest.writeString(this.minFeeAmt);
		dest.writeString(this.maxFeeAmt);
		dest.writeString(this.feeRate);
		dest.writeString(this.agentFeeRate);
		dest.writeString(this.minFee);
		dest.writeString(this.maxFee);
		dest.writeString(this.bankCode);
		dest.writeString(this.bankDiscountFeeRate);
		dest.writeString(this.minAgentFeeRate);
		// The list sits between minAgentFeeRate and cxgDiscountFeeRate in the Parcel. A null list
		// is written as a count of -1.
		dest.writeTypedList(this.bankFeeRateList);
		dest.writeString(this.cxgDiscountFeeRate);
	}

	public FeeRateInf() {
	}

	private FeeRateInf(Parcel in) {
		this.getFeeRateMethod = in.readString();
		this.constantFee = in.readString();
		this.minFeeAmt = in.readString();
		this.maxFeeAmt = in.readString();
		this.feeRate = in.readString();
		this.agentFeeRate = in.readString();
		this.minFee = in.readString();
		this.maxFee = in.readString();
		this.bankCode = in.readString();
		this.bankDiscountFeeRate = in.readString();
		this.minAgentFeeRate = in.readString();
		// readTypedList fills an existing list, so one is created first. A count of -1 adds
		// nothing, which turns a written null into an empty list.
		this.bankFeeRateList = new ArrayList<BankFeeRateInfo>();
		in.readTypedList(this.bankFeeRateList, BankFeeRateInfo.CREATOR);
		// Read after the list to match writeToParcel, which appends cxgDiscountFeeRate last.
		this.cxgDiscountFeeRate = in.readString();
	}

	public static final Creator<FeeRateInf> CREATOR = new Creator<FeeRateInf>() {
		@Override
		public FeeRateInf createFromParcel(Parcel source) {
			return new FeeRateInf(source);
		}

		@Override
		public FeeRateInf[] newArray(int size) {
			return new FeeRateInf[size];
		}
	};

	public String getCxgDiscountFeeRate() {
		return cxgDiscountFeeRate;
	}

	public void setCxgDiscountFeeRate(String cxgDiscountFeeRate) {
		this.cxgDiscountFeeRate = cxgDiscountFeeRate;
	}
}
