/*
 * Holds the customer number and internal order number for account opening.
 */
package com.elrotro.kh.oper.bean;

public class ClientOpenAccountBeanSC {

	/**
	 * 客户号
	 */
	public String customerID ;
	
	/**
	 * 内部单号
	 */
	public String serialID ;
}
