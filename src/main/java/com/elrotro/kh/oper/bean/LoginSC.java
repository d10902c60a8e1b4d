package com.elrotro.kh.oper.bean;

/**
 * 登陆返回
 * 
 *
 */
public class LoginSC {
	/**
	 * 登记号
	 */
	public String regisitID;
	/**
	 * 状态
	 */
	public String mobile_step;
	/**
	 * 客户号
	 */
	public String customID;
	/**
	 * 营业部代码
	 */
	public String branch_code;
	/**
	 * 营业部名称
	 */
	public String branch_name;
	
	/**
	 * 客户信息
	 */
	public String cust_info;
	
	/**
	 * 登录后显示
	 */
	public String encryptKey;
	
	/**
	 * 特殊认证方式：（0 不需要认证 1 密码认证 2 短信认证 3快速重启应用）
	 */
	public String specmode;
}
