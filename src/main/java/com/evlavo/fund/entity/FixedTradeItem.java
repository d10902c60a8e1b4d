/*
 * Holds one entry of a plan list as plain strings and is Parcelable so that lists of it, as in
 * FixedTradeInfo, can be passed between Android components. Two convenience constructors fill only
 * the identifier fields and leave the rest null. The tagFlag code drives the isZY, isTargetZY,
 * isMoveZY and isGroup predicates. writeToParcel and the Parcel constructor move the same 29
 * fields in one fixed order, which must stay identical on both sides.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

/**
 * 定投项
 * 
 */
public class FixedTradeItem implements Parcelable {
	/** 计划号 */
	private String	acctPlanNo;
	/** 计划号 */
	private String	acctPlanId;
	/** 基金代码 */
	private String	fundCode;
	/**A/C份额标识   （A）(C)    默认为C*/
	private String	fundAttr;
	/** 定投金额 */
	private String	amount;
	/** 定投日 */
	private String	savingPlanSubsAppDt;
	/** 定投时间：月定投结果为 天号；周定投结果为 周编号(1-7)；日定投该字段无意义 */
	private String	tmUnit;
	/** 备注 */
	private String	memo;
	/** 计划状态 */
	private String	acctPlanStat;
	/** 定投支付方式 0-银行卡，1-余额宝，3-零钱包，4-微众 */
	private String	savingPmtType;
	/**定投方案状态 0-未生效 1-生效 2-失效*/
	private String scheStatus;
	/**智能定投  1-是 0-否*/
	private String isSche;
	/**创建时间  yyyyMMdd*/
	private String createTime;
	/**定投类型  1-基金  2-可转债*/
	private String scheType;
	/**可转债定投协议号*/
	private String protocolNo;
	/**方案名称 */
	private String scheName;

	/**
	 * Category code tested by the predicates below: "1" for isGroup, "3" for isTargetZY, "4" for
	 * isMoveZY. It has no setter, so only the three-argument constructor or the Parcel constructor
	 * assigns it.
	 */
	private String tagFlag;
	/** 新版方案h5链接url*/
	private String h5ScheUrlKey;
	/** 新版方案h5链接param*/
	private String h5ScheParam;
	/**倍率值*/
	private String scheRate;
	/** 1是已告知2 否*/
	private String isNextEndFlag;
	/**结束类型说明*/
	private String scheEndTypeDesc;
	/**结束展示内容*/
	private String scheEndTypeDemo;
	/**结束类型*/
	private String endType;
	/**目标止盈率*/
	private String targetYield;
	/**主动移仓止盈比率*/
	private String retracementYield;
	/**可转债止盈比率*/
	private String yieldDesc;
	/**新版tag 3-目标止盈  4-移仓回撤*/
	private String tagFlagDesc;
	/***下次定投日期*/
	private String nextAppDt;

	/**
	 * scheName, like nextAppDt and the fields from h5ScheUrlKey through tagFlagDesc, has a getter
	 * but no setter, so inside this class it is assigned only from a parcel.
	 */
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
	public String getNextAppDt() {
		return nextAppDt;
	}

	public FixedTradeItem() {
	}
	/**
	 * Sets fundCode, acctPlanId, acctPlanNo and scheType and leaves the other 25 fields null. Note
	 * the argument order: acctPlanId comes before acctPlanNo, the reverse of the field
	 * declarations, so swapped arguments compile without any warning.
	 */
	public FixedTradeItem(String fundCode,String acctPlanId,String acctPlanNo,String scheType) {
		this.fundCode = fundCode;
		this.acctPlanId = acctPlanId;
		this.scheType = scheType;
		this.acctPlanNo = acctPlanNo;
	}
	/**
	 * Sets only acctPlanId, tagFlag and scheType; fundCode and acctPlanNo stay null, so their
	 * getters return null on instances built this way.
	 */
	public FixedTradeItem(String acctPlanId, String tagFlag,String scheType) {
		this.acctPlanId = acctPlanId;
		this.scheType = scheType;
		this.tagFlag = tagFlag;
	}

	public String getScheRate() {
		return scheRate;
	}

	/**
	 * 目标 2  组合3 ，移仓回撤4 ,stop结束，stop_target 目标止盈 stop_move 移仓回撤
	 */
	public String getEndType() {
		return endType;
	}

	public String getIsNextEndFlag() {
		return isNextEndFlag;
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
		return savingPmtType;
	}

	public void setSavingPmtType(String savingPmtType) {
		this.savingPmtType = savingPmtType;
	}
	public String getTagFlag() {
		return tagFlag;
	}

	public String getScheEndTypeDesc() {
		return scheEndTypeDesc;
	}

	/**
	 * 目标止盈率
	 */
	public String getTargetYield() {
		return targetYield;
	}

	public String getRetracementYield() {
		return retracementYield;
	}

	public String getScheEndTypeDemo() {
		return scheEndTypeDemo;
	}

	public String getYieldDesc() {
		return yieldDesc;
	}

	public String getTagFlagDesc() {
		return tagFlagDesc;
	}

	@Override
	public String toString() {
		// Covers only the first nine fields, acctPlanNo through acctPlanStat; the scheme, tag,
		// yield and date fields are omitted from the text.
		return "FixedTradeItem [acctPlanNo=" + acctPlanNo + ", acctPlanId=" + acctPlanId + ", fundCode=" + fundCode
				+ ", fundAttr=" + fundAttr + ", amount=" + amount + ", savingPlanSubsAppDt=" + savingPlanSubsAppDt
				+ ", tmUnit=" + tmUnit + ", memo=" + memo + ", acctPlanStat=" + acctPlanStat + "]";
	}

	public String getH5ScheUrlKey() {
		return h5ScheUrlKey;
	}

	public String getH5ScheParam() {
		return h5ScheParam;
	}
	public boolean isZY(){
		// True when tagFlag is "3" or "4", so it holds exactly when isTargetZY or isMoveZY does.
		// For example "4" gives true here and in isMoveZY, and false in isTargetZY.
		return  StringUtils.isEqual("3",tagFlag) || StringUtils.isEqual("4",tagFlag);
	}

	public boolean isTargetZY(){
		return  StringUtils.isEqual("3",tagFlag);
	}
	public boolean isMoveZY(){
		return  StringUtils.isEqual("4",tagFlag);
	}
	public boolean isGroup(){
		// Tests for "1"; isZY accepts only "3" or "4", so isGroup and isZY are never both true.
		return  StringUtils.isEqual("1",tagFlag);
	}

	@Override
	public int describeContents() {
		// Zero: the item writes only strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel layout the Parcel constructor reads back field by field, 29
		// strings from acctPlanNo to nextAppDt. Both lists must change together, or every later
		// field shifts.
		dest.writeString(this.acctPlanNo);
		dest.writeString(this.acctPlanId);
		dest.writeString(this.fundCode);
		dest.writeString(this.fundAttr);
		dest.writeString(this.amount);
		dest.writeString(this.savingPlanSubsAppDt);
		dest.writeString(this.tmUnit);
		dest.writeString(this.memo);
		dest.writeString(this.acctPlanStat);
		dest.writeString(this.savingPmtType);
		dest.writeString(this.scheStatus);
		dest.writeString(this.isSche);
		dest.writeString(this.createTime);
		dest.writeString(this.scheType);
		dest.writeString(this.protocolNo);
		dest.writeString(this.scheName);
		dest.writeString(this.tagFlag);
		dest.writeString(this.h5ScheUrlKey);
		dest.writeString(this.h5ScheParam);
		dest.writeString(this.scheRate);
		dest.writeString(this.isNextEndFlag);
		dest.writeString(this.scheEndTypeDesc);
		dest.writeString(this.scheEndTypeDemo);
		dest.writeString(this.endType);
		dest.writeString(this.targetYield);
		dest.writeString(this.retracementYield);
		dest.writeString(this.yieldDesc);
		dest.writeString(this.tagFlagDesc);
		dest.writeString(this.nextAppDt);
	}

	protected FixedTradeItem(Parcel in) {
		// Mirrors writeToParcel position by position; a null written for an unset field reads back
		// as null.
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
		this.tagFlag = in.readString();
		this.h5ScheUrlKey = in.readString();
		this.h5ScheParam = in.readString();
		this.scheRate = in.readString();
		this.isNextEndFlag = in.readString();
		this.scheEndTypeDesc = in.readString();
		this.scheEndTypeDemo = in.readString();
		this.endType = in.readString();
		this.targetYield = in.readString();
		this.retracementYield = in.readString();
		this.yieldDesc = in.readString();
		this.tagFlagDesc = in.readString();
		this.nextAppDt = in.readString();
	}

	public static final Creator<FixedTradeItem> CREATOR = new Creator<FixedTradeItem>() {
		@Override
		public FixedTradeItem createFromParcel(Parcel source) {
			// Used for single items and also, through createTypedArrayList in FixedTradeInfo, for
			// every element of its two lists.
			return new FixedTradeItem(source);
		}

		@Override
		public FixedTradeItem[] newArray(int size) {
			// Returns an array of the given size with every slot null, for the Parcel machinery to
			// fill.
			return new FixedTradeItem[size];
		}
	};
}
