/*
 * Holds the seven fields of a bank-query request.
 */
package com.elrotro.kh.oper.bean;

public class QueryBankBeanCS {
	public String sales;
	public String querySales;
	public String moneyCode;
	public String bankCode;
	public String workerCode;
	public String netWorkAddr;
	public String bankStyle;
	
	/**
	 * Copies by position only when the array has exactly seven elements; otherwise the fields keep
	 * their previous values, which are null at first.
	 */
	public void setValues(String[] keys){
		if(keys.length == 7){
			this.sales = keys[0];
			this.querySales = keys[1];
			this.moneyCode = keys[2];
			this.bankCode = keys[3];
			this.workerCode = keys[4];
			this.netWorkAddr = keys[5];
			this.bankStyle = keys[6];
		}
	}
}
