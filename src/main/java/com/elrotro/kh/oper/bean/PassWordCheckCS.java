package com.elrotro.kh.oper.bean;

/**
 * Trading password sent in a password check request.
 */
public class PassWordCheckCS {
	/**
	 * 交易密码
	 */
	public String passWord;

	//加密 公钥加密
}
