package com.elrotro.kh.oper.bean;

/**
 * Account state reply; imageStatus 2 means the images must be uploaded again.
 */
public class CustomeStateBeanSC {
	/**
	 * 客户资金账号
	 */
	public String account;
	
	/**
	 * 营业部代码
	 */
	public String branch_code;
	
	/**
	 * 影像图片状态 1: 审核完毕 2:需要更新
	 */
	public String imageStatus;
}
