package com.elrotro.kh.oper.bean;

/**
 * 营业部获取返回
 * 
 *
 */
public class SalesSC {
	/**
	 * 营业部类型 0：其他营业部 1：指定营业部 2：非指定营业部
	 */
	public String saleType;
	/**
	 * 营业部类型名称
	 */
	public String saleName;
	/**
	 * 附加信息
	 */
	public String msg;

}
