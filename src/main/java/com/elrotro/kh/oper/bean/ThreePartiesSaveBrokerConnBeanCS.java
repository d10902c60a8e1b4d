/*
 * Builds a bank-broker link request when setValues copies saved view entries and fixed defaults
 * into its fields. Entries 33 and 7 are the same ones the account-open request uses for its branch
 * and ID number.
 */
package com.elrotro.kh.oper.bean;

import com.elrotro.kh.db.StoreViewDatas;

public class ThreePartiesSaveBrokerConnBeanCS {
	public String bankCode;// 银行代码
	public String bankAccount;// 银行帐号
	public String currency;// 币种
	public String requestType;// 申请类型 0-签约 1-解约 3-立即签约确认
	public String customerProfile;// 客户类型
	public String customerID;// 交易编号
	public String bankPwd; // 绑定方式
	public String bankBalance; // 卡内金额
	public String workerCode;// 柜员
	public String salesNum;// 营业部
	public String papersStyle; // 证件类型
	public String papersNumber; // 身份证号
	public String reviewStaff;// 复核柜员
	
	/**
	 * Reads the store at call time. Currency and customer profile are always "01", and balance,
	 * teller, ID type and reviewer are always sent blank.
	 */
	public void setValues(){
		this.bankCode = StoreViewDatas.getEntryData(71);
		this.bankAccount = StoreViewDatas.getEntryData(72);
		this.currency = "01";
		this.requestType = StoreViewDatas.getEntryData(74);
		this.customerProfile = "01";
		this.customerID = StoreViewDatas.getEntryData(69);
		this.bankPwd = StoreViewDatas.getEntryData(64);
		this.bankBalance = ""; // 卡内金额
		this.workerCode = ""; // 柜员
		this.salesNum = StoreViewDatas.getEntryData(33); 
		this.papersStyle = ""; // 证件类型
		this.papersNumber = StoreViewDatas.getEntryData(7); 
		this.reviewStaff = ""; // 复核柜员
	}
}
