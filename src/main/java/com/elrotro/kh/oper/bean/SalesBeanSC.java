package com.elrotro.kh.oper.bean;

/**
 * Branch entry; chargeMode 0 means the fee is charged at account opening, 1 means it is charged by
 * the exchange.
 */
public class SalesBeanSC {
	/**
	 * 营业部编码
	 */
	public String salesNum;
	/**
	 * 营业部名称
	 */
	public String salesName;
	/**
	 *  0 开户收费  1交易所收费
	 */
	public String chargeMode;
	// 0:推荐  1:业务员营业部
	public String yybmode;
	/**
	 * 所属上层营业部
	 */
	public String upperYYB;
	public String province;
	public String city;
	public String area;
}
