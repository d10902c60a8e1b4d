package com.elrotro.kh.oper.bean;

/**
 * 银行签到返回
 *
 */
public class BankRegInfoSC {
	/**
	 * 签到内容
	 */
	public String regContent;
	/**
	 * 签到类型
	 */
	public String regType;
}
