/*
 * Holds a returned key code and a validation code string.
 */
package com.elrotro.kh.oper.bean;

public class ValiCodeSC {
	/***
	 * 
	 * 返回码*/
	public String keyCode;
	/***
	 * 非加密
	 * 加密Key，之后所有请求均需要使用此key进行加密码，如需重新获取此key，需要重新刷新此请求
	 */
	public String valiCode;
}
