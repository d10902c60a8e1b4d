package com.elrotro.kh.oper.bean;

/**
 * Holds one row of account-style data; the charge flag is not taken from the input array and is
 * always set to "0".
 */
public class AccountStyleBeanCS {
	public String papersNumber;
	public String varietyNum;//品种代码
	public String varietyName;//品种名称
	public String checkSign;//登记标志
	public String chargeSigh;//收费标识 0 开户收费 1交易所收费， 如果为0，则直接取开户时输入的费率
	public String yrdhSigh;//有融担标志 1有融担，2无融担  注意，如果为1，不需要填写一下联系电话字段，
//			如果为2，这只需要填写联系电话字段，不需要填写一下字段。
	public void setValues(String[] keys){
		// Arrays of any length other than five are ignored silently, leaving every field at its
		// previous value.
		if(keys.length == 5){
			this.papersNumber = keys[0];
			this.varietyNum = keys[1];
			this.varietyName = keys[2];
			this.checkSign = keys[3];
			this.yrdhSigh = keys[4];
			this.chargeSigh = "0";
		}
	}
}
